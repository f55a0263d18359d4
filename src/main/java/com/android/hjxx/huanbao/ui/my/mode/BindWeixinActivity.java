/*
 * Links a WeChat account to the user who is already signed in by phone. A tap asks WXEntryActivity
 * for the WeChat profile and hands it this screen's listener. The listener parses the profile
 * JSON, re-decodes the nickname, fills userBean and then posts the bean together with the app-wide
 * mobile number. A successful reply refreshes the stored user and closes the screen.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.UserBean;
import com.android.hjxx.huanbao.utils.weixin.Util;
import com.android.hjxx.huanbao.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class BindWeixinActivity extends BaseActivity {


    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_item_login)
    Button TextViewItemLogin;
    UserBean userBean=new UserBean();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_weixin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.TextView_item_login)
    public void onViewClicked() {
        // The profile arrives asynchronously through wxEntryListener; nothing is sent until that
        // callback runs.
        WXEntryActivity.getUserInfo(wxEntryListener);
    }
    WXEntryActivity.WXEntryListener wxEntryListener=new WXEntryActivity.WXEntryListener() {
        @Override
        public void setDefalut(Object object) {
            try {
                // The profile is read from the callback object's string form, so that object must
                // print as a JSON document.
                JSONObject jsonObject = JSONObject.parseObject(object.toString());
                String nickname=jsonObject.getString("nickname");
                //微信获取的信息转码，不转的话会乱码
                String charsetName = Util.getcode(nickname);
                // Takes the nickname's bytes in the charset that Util.getcode reports, then reads
                // those bytes back as UTF-8.
                final String decodedNickname = new String(nickname.getBytes(charsetName),"utf-8");
                userBean.setOpenid(jsonObject.getString("openid"));
                userBean.setNickname(decodedNickname);
                userBean.setSex(jsonObject.getString("sex"));
                userBean.setHeadimgurl(jsonObject.getString("headimgurl"));
                userBean.setUnionid(jsonObject.getString("unionid"));
                // The request is sent only after every profile field is set, so the bean is
                // complete when it is converted to a map.
                regeditWx();

            } catch (UnsupportedEncodingException e) {
                // An unsupported charset name ends up here: the error is printed and no bind
                // request is made.
                e.printStackTrace();
            }

        }
    };

    //手机号绑定微信
    private void regeditWx() {
        // The mobile number of the signed-in user identifies which account the WeChat profile is
        // attached to.
        userBean.setMobile(App.userBean.getMobile());
        String urlBase = MyConst.baseURL+"/f/portApp/regeditWx";
        Map<String,Object> map = MyConst.objectToMap(userBean);
        NetPostFilter.getInstance().postParam(urlBase, map, "regeditWx", netPostInterface);
    }
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {

        @Override
        public void postOnSuccess(String tag, String response) {
            // Only the bind tag is handled, and failures below are ignored.
            if (tag.equalsIgnoreCase("regeditWx")) {
                ToastUtils.showShort("微信绑定成功");
                MyConst.initUserToSelf(response);
                finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String response) {

        }
    };
}
