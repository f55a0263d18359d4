/*
 * Binds a mobile number to the current user's account after an SMS check. On start, the screen
 * asks for a single location fix, and the resulting region codes are stored in the shared
 * userBean. The code button checks the number's format, locks itself behind a 60-second countdown
 * and posts a request for an SMS code. The submit button adds the app-wide openid, the typed
 * number and the typed code to the same bean, then posts the whole bean. Both requests report to
 * one callback, which acts only on a successful bind.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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

public class BindPhoneActivity extends BaseActivity {


    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.EditText_loginname)
    EditText EditTextLoginname;
    @BindView(R.id.EditText_loginpwd)
    EditText EditTextLoginpwd;
    @BindView(R.id.TextView_item_login)
    Button TextViewItemLogin;
    @BindView(R.id.ImageView_logincode)
    Button ImageViewLogincode;
    /**
     * One bean is kept for the screen's lifetime, so the region codes from the location fix and
     * the typed values end up in the same request map.
     */
    UserBean userBean=new UserBean();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initaMapLocation();
    }
    @OnClick(R.id.TextView_item_login)
    public void onViewClicked() {
        regeditMoblie();
    }
    private void regeditMoblie() {
        String mobile = EditTextLoginname.getText().toString().trim();
        String SmsCode=EditTextLoginpwd.getText().toString().trim();

        // Only emptiness is checked here, not the number's format; format is checked only before
        // sending a code.
        if(!StringUtils.isEmpty(mobile)&&!StringUtils.isEmpty(SmsCode)){
            // Copies the openid from the app-wide user so the server can attach the number to that
            // account.
            userBean.setOpenid(App.userBean.getOpenid());
            userBean.setMobile(mobile);
            userBean.setSmsCode(SmsCode);
            String urlBase = MyConst.baseURL + "/f/portApp/regeditMoblie";
            Map<String, Object> map = MyConst.objectToMap(userBean);
            NetPostFilter.getInstance().postParam(urlBase, map, "regeditMoblie", netPostInterface);
        }else {
            ToastUtils.showShort("请输入手机号或验证码");
        }


    }
    //发送验证码
    @OnClick(R.id.ImageView_logincode)
    void sendSmsMobile() {
        if (RegexUtils.isMobileSimple(EditTextLoginname.getText().toString().trim())) {

            // The countdown starts before the request is sent and is not stopped when the request
            // fails, so the button stays locked for the full minute either way.
            timer.start();
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", EditTextLoginname.getText().toString().trim());
            NetPostFilter.getInstance().postParam(MyConst.baseURL + "/f/portApp/getSmsCode", map, "getSmsCode", netPostInterface);
        } else {
            ToastUtils.showShort("手机号格式不对");
        }
    }
    //计时器
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {



        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown; only
            // onFinish turns it back on.
            ImageViewLogincode.setEnabled(false);
            ImageViewLogincode.setText(millisUntilFinished / 1000 + "秒后可重发");

        }

        public void onFinish() {

            ImageViewLogincode.setEnabled(true);
            ImageViewLogincode.setText("获取验证码");

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and the location client so they no longer reach the screen after
        // it is gone.
        timer.cancel();
        aMapLocationClient.stopLocation();

    }
    //获取当前定位信息
    AMapLocationListener locationSingleListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Region codes come from zeroing trailing digits, e.g. 330106 gives province 330000
            // and city 330100. A failed fix gives no region, so the submit button stays disabled.
            if (aMapLocation.getErrorCode() != 0 || StringUtils.length(aMapLocation.getAdCode()) < 4) {
                return;
            }
            String adCode=aMapLocation.getAdCode();
            // The earlier length check guarantees at least four characters, so both substrings
            // stay in range.
            String provinceCode = adCode.substring(0,2)+"0000";
            String cityCode = adCode.substring(0,4)+"00";
            userBean.setProvince(provinceCode);
            userBean.setCity(cityCode);
            userBean.setCountry(adCode);
            TextViewItemLogin.setEnabled(true);


        }
    };
    private AMapLocationClient aMapLocationClient;
    private void initaMapLocation() {
        //初始化定位
        //创建AMapLocationClient类对象
        aMapLocationClient=new AMapLocationClient(getApplicationContext());

        //创建定位参数AMapLocationClientOption
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();

        // One fix without the cache is enough to fill the region codes once for this screen.
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setLocationCacheEnable(false);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);

        aMapLocationClient.startLocation();  //启动定位
        //设置定位回调监听
        aMapLocationClient.setLocationListener(locationSingleListener);


    }
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {

        @Override
        public void postOnSuccess(String tag, String response) {
            // The SMS-code request shares this callback; its success is ignored and only a
            // completed bind refreshes the stored user and closes the screen.
            if (tag.equalsIgnoreCase("regeditMoblie")) {
                ToastUtils.showShort("绑定手机号成功");
                MyConst.initUserToSelf(response);
                finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String response) {

        }
    };
}
