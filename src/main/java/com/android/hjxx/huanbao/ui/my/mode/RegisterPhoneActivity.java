/*
 * Registers a user by mobile number and SMS code. The code button checks the number, starts a
 * sixty-second countdown that keeps the button disabled, and asks the server to send a code. The
 * register button checks both fields and the current location, fills userBean with the derived
 * region codes and posts it. A successful registration reply is passed to MyConst.initUserToMain
 * and the screen closes.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.UserBean;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterPhoneActivity extends BaseActivity {

    @BindView(R.id.ImageView_logincode)
    Button ImageViewLogincode;
    @BindView(R.id.EditText_loginname)
    EditText EditTextLoginname;
    @BindView(R.id.EditText_loginpwd)
    EditText EditTextLoginpwd;
    @BindView(R.id.TextView_item_login)
    Button TextViewItemLogin;

    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Reused on every attempt; each call overwrites its region, mobile and code fields.
     */
    UserBean userBean = new UserBean();

    private void regeditMoblie() {
        String loginname = EditTextLoginname.getText().toString().trim();
        String loginpwd = EditTextLoginpwd.getText().toString().trim();

        if (StringUtils.isEmpty(loginname) || StringUtils.isEmpty(loginpwd)) {
            ToastUtils.showShort("请输入手机号或验证码");
            return;
        }

        // Needs App.appMapLocation set and an adCode of at least four characters. For example,
        // "123456" gives province "120000", city "123400" and country "123456". Without them the
        // user is told and nothing is sent.
        if (App.appMapLocation == null || StringUtils.length(App.appMapLocation.getAdCode()) < 4) {
            ToastUtils.showShort("定位失败，无法获取所在地区");
            return;
        }
        String adCode = App.appMapLocation.getAdCode();
        String prefixProvince = adCode.substring(0, 2);
        String prefixCity = adCode.substring(0, 4);

        String provinceCode = prefixProvince + "0000";
        String cityCode = prefixCity + "00";

        userBean.setProvince(provinceCode);
        userBean.setCity(cityCode);
        userBean.setCountry(adCode);

        userBean.setMobile(loginname);
        userBean.setSmsCode(loginpwd);

        String url = MyConst.baseURL + "/f/portApp/regeditMoblie";
        // The bean is sent as a parameter map, not a JSON body, and the reply comes back under tag
        // "regeditMoblie".
        NetPostFilter.getInstance().postParam(url, MyConst.objectToMap(userBean), "regeditMoblie", netPostInterface);
    }

    /**
     * Shared by both requests: only a successful registration is acted on, while the SMS reply and
     * every failure are ignored here.
     */
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            if (tag.equalsIgnoreCase("regeditMoblie")) {
                MyConst.initUserToMain(result);
                RegisterPhoneActivity.this.finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String errorMsg) {

        }
    };

    private void getSmsCode() {
        String phone = EditTextLoginname.getText().toString().trim();

        boolean isPhoneMoblie = RegexUtils.isMobileSimple(phone);
        if (!isPhoneMoblie) {
            ToastUtils.showShort("手机号格式不对");
            return;
        }

        // The countdown starts before the request is sent, so the button stays locked for the full
        // minute even if the request fails.
        timer.start();

        String url = MyConst.baseURL + "/f/portApp/getSmsCode";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        NetPostFilter.getInstance().postParam(url, map, "getSmsCode", netPostInterface);
    }


    /**
     * Sixty seconds in one-second ticks. The label shows whole seconds by integer division, so
     * 59,400 ms left reads as 59. CountDownTimer calls onTick right after start, so the button is
     * disabled at once.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ImageViewLogincode.setEnabled(false);
            ImageViewLogincode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            ImageViewLogincode.setEnabled(true);
            ImageViewLogincode.setText("获取验证码");
        }
    };

    /**
     * Cancelling stops later ticks from updating the button after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消计时功能
        timer.cancel();
    }

    @OnClick({R.id.TextView_item_login, R.id.ImageView_logincode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.TextView_item_login:
                regeditMoblie();
                break;
            case R.id.ImageView_logincode:
                getSmsCode();
                break;
        }
    }
}
