package com.android.hjxx.huanbao.base;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.android.hjxx.huanbao.bean.UserBean;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;

/**
 * Application: holds the signed-in user, the last location fix and the main screen part chosen on
 * the splash screen, and one shared progress dialog.
 */
public class App extends Application {

    private static App instance;

    public static UserBean userBean;
    public static AMapLocation appMapLocation;
    /**
     * Part of the main screen to open: "home1", "home2", "home3", "find" or "wode".
     */
    public static String index;

    private ProgressDialog progressDialog;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * Does what ARouter's register plugin does at build time: hands the generated route tables to
     * LogisticsCenter, so navigation works without scanning dex files.
     */
    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$app");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("请稍候...");
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
