/*
 * Login screen offering phone-plus-SMS-code login or WeChat login, both ending in a post through
 * NetPostFilter that reports back to the shared netPostInterface callback by tag. Requesting a
 * code checks the phone format, starts a 60 s countdown that locks the code button, and posts the
 * number. The WeChat path hands wxEntryListener a JSON user profile, copies it into userBean and
 * posts it as "regeditWx". A successful "login" or "regeditWx" response is passed to
 * MyConst.initUserToMain and the screen closes; the bound view fields must be filled in onCreate
 * before any click or timer tick reads them.
 */
package com.android.hjxx.huanbao.ui.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.UserBean;
import com.android.hjxx.huanbao.utils.weixin.Util;
import com.android.hjxx.huanbao.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.EditText_loginname)
    EditText EditTextLoginname;
    @BindView(R.id.EditText_loginpwd)
    EditText EditTextLoginpwd;
    @BindView(R.id.CheckBox_read)
    CheckBox CheckBoxRead;
    @BindView(R.id.TextView_read)
    TextView TextViewRead;
    @BindView(R.id.TextView_item_password)
    TextView TextViewItemPassword;
    @BindView(R.id.TextView_item_login)
    Button TextViewItemLogin;
    @BindView(R.id.TextView_item_register)
    TextView TextViewItemRegister;
    @BindView(R.id.TextView_item_login2)
    Button TextViewItemLogin2;
    @BindView(R.id.ImageView_logincode)
    Button ImageViewLogincode;


    /**
     * Filled only by wxEntryListener and sent whole by regeditWx; each WeChat response overwrites
     * the same five fields of this one instance.
     */
    private UserBean userBean = new UserBean();
    /**
     * Refreshed from the checkbox on every login() call; nothing else in this class reads it.
     */
    boolean isChecked = false;


    // 60 second cooldown before another SMS code can be requested
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown, even though
            // start() itself does not disable it.
            ImageViewLogincode.setEnabled(false);
            // millisUntilFinished is the milliseconds left, and integer division drops the fraction,
            // so 45300 shows as 45.
            ImageViewLogincode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // Reached only if the timer runs out uncancelled, which makes codes requestable again.
            ImageViewLogincode.setEnabled(true);
            ImageViewLogincode.setText("获取验证码");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick/onFinish callbacks from touching the button once the activity is
        // gone.
        timer.cancel();
    }

    private void getSmsCode() {

        final String phone = EditTextLoginname.getText().toString().trim();
        // The check comes before timer.start(), so a malformed number neither locks the button nor
        // sends a request.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号格式不对");
            return;
        }
        // The countdown starts before the request and does not depend on its result.
        timer.start();
        String url = MyConst.baseURL + "/f/portApp/getSmsCode";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The "getSmsCode" tag matches neither branch in postOnSuccess, so a successful response
        // changes nothing on screen.
        NetPostFilter.getInstance().postParam(url, map, "getSmsCode", netPostInterface);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click listeners that route to onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * One handler for all five clickable views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.TextView_item_login, R.id.TextView_item_register, R.id.TextView_item_login2,R.id.TextView_read,R.id.ImageView_logincode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ImageView_logincode:
                getSmsCode();
                break;
            case R.id.TextView_item_login:
                login();
                break;
            case R.id.TextView_read:
                String url = MyConst.baseURL + "/f/portApp/agreement";
                // Opens the user agreement in the "/my/MyWebview" route, passing the page title
                // and agreement URL as extras.
                ARouter.getInstance().build("/my/MyWebview").withString("title", "用户协议")
                        .withString("url", url).navigation();
                break;
            case R.id.TextView_item_register:
                ARouter.getInstance().build("/my/RegisterPhoneActivity").navigation();
                break;
            case R.id.TextView_item_login2:
                // The profile comes back through wxEntryListener.setDefalut, which continues the
                // WeChat path.
                WXEntryActivity.getUserInfo(wxEntryListener);
                break;
        }
    }

    private void login() {

        String phone = EditTextLoginname.getText().toString().trim();
        String smsCode = EditTextLoginpwd.getText().toString().trim();
        isChecked =  CheckBoxRead.isChecked();
        // The agreement check runs first, so with the box unticked this toast shows even when both
        // fields are empty.
        if(!isChecked){
            ToastUtils.showShort("请先阅读用户协议");
            return;
        }

        // Only emptiness is checked after trimming, not the phone format; a phone of "  " trims to
        // "" and falls to the else branch.
        if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("smsCode", smsCode);
            String url = MyConst.baseURL + "/f/portApp/login";
            NetPostFilter.getInstance().postParam(url, map, "login", netPostInterface);
        } else {
            ToastUtils.showShort("请输入手机号或验证码");
        }
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String response) {
            // Tags are compared case-insensitively; any other tag, including "getSmsCode", is
            // ignored.
            if (tag.equalsIgnoreCase("login") || tag.equalsIgnoreCase("regeditWx")) {
                // The raw response string is handed on as is, then the login screen closes.
                MyConst.initUserToMain(response);
                finish();
            }

        }

        @Override
        public void postOnFaile(String tag, String error) {

        }
    };


    private void regeditWx() {
        String url = MyConst.baseURL + "/f/portApp/regeditWx";
        // Whatever userBean holds at this moment is converted to the request parameters.
        NetPostFilter.getInstance().postParam(url, MyConst.objectToMap(userBean), "regeditWx", netPostInterface);
    }


    WXEntryActivity.WXEntryListener wxEntryListener = new WXEntryActivity.WXEntryListener() {
        @Override
        public void setDefalut(Object response) {
            try {
                // The response is parsed from its string form; fastjson's getString returns null
                // for any absent key.
                JSONObject dataJson = JSONObject.parseObject(response.toString());
                String name = dataJson.getString("nickname");
                // re-decode the nickname from its detected charset as UTF-8
                String charsetName = Util.getcode(name);
                // If charsetName names a charset the platform lacks, getBytes throws, regeditWx is
                // skipped and nothing is posted.
                String originName = new String(name.getBytes(charsetName), "utf-8");
                // Fields are set only after the nickname conversion succeeds, so on the exception
                // below userBean keeps its earlier values.
                userBean.setOpenid(dataJson.getString("openid"));
                userBean.setNickname(originName);
                userBean.setSex(dataJson.getString("sex"));
                userBean.setHeadimgurl(dataJson.getString("headimgurl"));
                userBean.setUnionid(dataJson.getString("unionid"));
                regeditWx();

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    };
}
