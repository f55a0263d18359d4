package com.android.hjxx.huanbao.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.bean.UserBean;
import com.blankj.utilcode.util.SPUtils;

import java.util.Map;

/**
 * Server addresses and the handling of the signed-in user.
 */
public class MyConst {

    /**
     * The app posts to baseURL + "/f/portApp/<name>".
     */
    public static String baseURL = "http://127.0.0.1:8080";
    /**
     * Relative image paths such as "/files/m1.png" are appended to baseIP.
     */
    public static String baseIP = "http://127.0.0.1:8080";

    /**
     * Stores the user from a login or registration reply and opens the main screen.
     */
    public static void initUserToMain(String userJson) {
        initUserToSelf(userJson);
        ARouter.getInstance().build("/ui/MainActivity").navigation();
    }

    /**
     * Stores the user from a reply (its id as "userId", the JSON as "userBeanJson") and makes it
     * the current user, without leaving the screen.
     */
    public static void initUserToSelf(String userJson) {
        UserBean userBean = JSONObject.parseObject(userJson, UserBean.class);
        SPUtils.getInstance().put("userId", userBean.getId());
        SPUtils.getInstance().put("userBeanJson", userJson);
        App.userBean = userBean;
    }

    /**
     * Stores an already parsed user and makes it the current user.
     */
    public static void initUserToNy(UserBean userBean) {
        SPUtils.getInstance().put("userId", userBean.getId());
        SPUtils.getInstance().put("userBeanJson", JSONObject.toJSONString(userBean));
        App.userBean = userBean;
    }

    /**
     * The bean's properties as request parameters; null properties are left out.
     */
    public static Map<String, Object> objectToMap(Object object) {
        return JSONObject.parseObject(JSONObject.toJSONString(object));
    }
}
