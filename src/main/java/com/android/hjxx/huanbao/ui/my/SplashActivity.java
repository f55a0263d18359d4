/*
 * Shows a start screen that first obtains storage and location permissions, then runs a connection
 * and location check, then waits for a successful location fix. Control goes from initView to
 * initAMapData. Once the permissions are held, SystemUtils reports through systemUtilsInterface,
 * whose success calls initLocation, and locationListener completes the chain. A good fix stores
 * the location in App, shows the city text and reveals LinearLayoutItemBody, whose five entries
 * lead to the main or login screen through startActivity. A denial opens PermissionUtil's screen
 * with request code 10006, and returning from it starts the permission step again.
 */
package com.android.hjxx.huanbao.ui.my;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.bean.UserBean;
import com.android.hjxx.huanbao.utils.LocationStrUtils;
import com.android.hjxx.huanbao.utils.LocationUtils;
import com.android.hjxx.huanbao.utils.PermissionUtil;
import com.android.hjxx.huanbao.utils.SystemUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts the permission, check and location chain as soon as the views are set up.
        initAMapData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * A partial grant (fewer than the four asked for) asks again instead of going ahead; a full
     * grant is left to the annotated initAMapData, which EasyPermissions runs itself.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (perms.size() < 4) {
            initAMapData();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, even of one of the four permissions, shows a toast and leaves for
        // PermissionUtil's screen with code 10006, which onActivityResult handles.
        ToastUtils.showLong("请开启定位和存储权限");
        PermissionUtil.gotoPermissionForResult(this,10006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the 10006 screen reruns initAMapData, which rechecks all four permissions
        // and asks again if any is still missing.
        if (requestCode == 10006){
            initAMapData();
        }else if (requestCode == 10005){
            // Code 10005 is not started in this class. On that result the connection and location
            // check runs again with the same callback.
            SystemUtils.getInstance().checkConnectAndLocation(this,systemUtilsInterface);
        }
    }

    /**
     * EasyPermissions calls this method again by itself when the request made below with code
     * 10004 ends with all permissions granted. The code in the annotation and the code in the
     * request must therefore match.
     */
    @AfterPermissionGranted(10004)
    private void initAMapData() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // When all four permissions are already held, the request is skipped and the flow goes
        // straight to the connection and location check.
        if (EasyPermissions.hasPermissions(this, perms)) {
            SystemUtils.getInstance().checkConnectAndLocation(this,systemUtilsInterface);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要权限 1.存储 2.定位", 10004, perms);
        }
    }

    /**
     * Callback for checkConnectAndLocation. Success starts location. Failure does nothing, so no
     * location is requested and the body keeps its current visibility.
     */
    SystemUtils.SystemUtilsInterface systemUtilsInterface = new SystemUtils.SystemUtilsInterface() {
        @Override
        public void postOnSuccess(int order, String desc) {
            initLocation();
        }

        @Override
        public void postOnFaile(int order, String desc) {

        }
    };

    private void initLocation(){
        LocationUtils.getInstance().requestLocation(locationListener);
        LocationStrUtils.initDialogShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener here as well, for the case where no successful fix arrived, so
        // it is not left registered after the activity is destroyed.
        destroyLocation();
    }

    private void destroyLocation(){
        LocationUtils.getInstance().unRegistListener(locationListener);
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Every callback, whether failed or null, is passed to LocationStrUtils before the
            // result is checked.
            LocationStrUtils.getInstance().getUploadLocationInfo(SplashActivity.this, aMapLocation,"SplashActivity");
            // An error code of 0 marks a successful AMap fix, and only then is the listener
            // removed. After a failed callback the listener stays registered.
            if(aMapLocation!=null && aMapLocation.getErrorCode()==0){
                destroyLocation();
                App.appMapLocation = aMapLocation;
                // City and district are joined with no separator: a city "Xc" and a district "Yd"
                // show as "XcYd".
                TextViewItemChengshi.setText( aMapLocation.getCity() + aMapLocation.getDistrict());
                LinearLayoutItemBody.setVisibility(View.VISIBLE);
            }else{
                // A failed callback hides the body, so none of the five entries can be tapped
                // until a later good fix.
                LinearLayoutItemBody.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    @BindView(R.id.LinearLayout_item_yu)
    LinearLayout LinearLayoutItemYu;
    @BindView(R.id.LinearLayout_item_huanjing)
    LinearLayout LinearLayoutItemHuanjing;
    @BindView(R.id.LinearLayout_item_dongwu)
    LinearLayout LinearLayoutItemDongwu;
    @BindView(R.id.LinearLayout_item_xunhu)
    LinearLayout LinearLayoutItemXunhu;
    @BindView(R.id.LinearLayout_item_wode)
    LinearLayout LinearLayoutItemWode;
    @BindView(R.id.LinearLayout_item_body)
    LinearLayout LinearLayoutItemBody;
    @BindView(R.id.TextView_item_chengshi)
    TextView TextViewItemChengshi;

    /**
     * Overloads Activity.startActivity with a String. A non-empty stored userId counts as logged
     * in: the saved UserBean JSON is parsed into App.userBean and index is saved in App.index
     * before routing to /ui/MainActivity. Otherwise the user goes to /my/LoginActivity and index
     * is not kept. In both cases the splash screen finishes.
     */
    public void startActivity(String index){
        String userId = SPUtils.getInstance().getString("userId");
        if(!StringUtils.isEmpty(userId)){
            String userBeanJson = SPUtils.getInstance().getString("userBeanJson");
            App.userBean = JSONObject.parseObject(userBeanJson, UserBean.class);
            App.index = index;
            ARouter.getInstance().build("/ui/MainActivity").navigation();
            finish();
        }else{
            ARouter.getInstance().build("/my/LoginActivity").navigation();
            finish();
        }
    }

    /**
     * Each entry maps to a fixed index string; for example, LinearLayout_item_xunhu passes "find".
     * The binding class routes all five clicks here.
     */
    @OnClick({R.id.LinearLayout_item_yu, R.id.LinearLayout_item_huanjing, R.id.LinearLayout_item_dongwu, R.id.LinearLayout_item_xunhu, R.id.LinearLayout_item_wode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout_item_yu:
                startActivity("home1");
                break;
            case R.id.LinearLayout_item_huanjing:
                startActivity("home2");
                break;
            case R.id.LinearLayout_item_dongwu:
                startActivity("home3");
                break;
            case R.id.LinearLayout_item_xunhu:
                startActivity("find");
                break;
            case R.id.LinearLayout_item_wode:
                startActivity("wode");
                break;
            default:
                break;
        }
    }
}
