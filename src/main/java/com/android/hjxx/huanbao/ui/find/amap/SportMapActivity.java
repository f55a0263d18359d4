/*
 * Records a patrol track on an AMap map and submits it. Start turns on location updates through
 * LocationUtils; each good fix in updateLocation() is stored in record, smoothed and drawn as a
 * polyline. End runs saveRecord(), which fills linsBean with the endpoints, addresses, times,
 * distance and point string, marks both ends and asks for a map screenshot. The screenshot
 * listener saves a PNG, the COS listener uploads it and posts linsBean as JSON, and the post
 * listener closes the screen on success. ISSTARTUP, linsBean, record and the progress dialog are
 * shared along this chain, and mapView gets every lifecycle call the activity receives.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.amap.commmon.bean.PathRecord;
import com.android.hjxx.huanbao.amap.commmon.utils.LogUtils;
import com.android.hjxx.huanbao.amap.sport_motion.MotionUtils;
import com.android.hjxx.huanbao.amap.sport_motion.PathSmoothTool;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.FindLinsBean;
import com.android.hjxx.huanbao.utils.LocationStrUtils;
import com.android.hjxx.huanbao.utils.LocationUtils;
import com.android.hjxx.huanbao.utils.cosconfig.PutObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SportMapActivity extends BaseActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.TextView_toolbar_shangchuan)
    TextView TextViewToolbarShangchuan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.Button_start)
    Button ButtonStart;
    @BindView(R.id.Button_end)
    Button ButtonEnd;

    private AMap aMap;
    private LocationSource.OnLocationChangedListener mListener = null;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private final long interval = 2000L;
    /**
     * Raw fixes and their addresses build up here for the whole session; saveRecord() reads the
     * first and last entries of each list.
     */
    private PathRecord record = new PathRecord();
    private double distance;
    private Polyline mOriginPolyline;
    private PathSmoothTool mpathSmoothTool = null;
    /**
     * Replaced on each fix by the smoothed form of all raw points; only its last point is added to
     * the drawn line.
     */
    private List<LatLng> mSportLatLngs = new ArrayList<LatLng>(0);
    private PolylineOptions polylineOptions;
    /**
     * True between Start and End; while it is set, onKeyDown() consumes Back, so the screen cannot
     * be left in the middle of a track.
     */
    private boolean ISSTARTUP = false;
    /**
     * Filled in steps: start time on Start, the route fields in saveRecord(), then the image URL
     * and user id once the upload succeeds, just before it is serialized.
     */
    private FindLinsBean linsBean = new FindLinsBean();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 此方法就是让界面一直处于高亮状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData(savedInstanceState);
    }

    public void initData(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        // setUpMap() runs only when aMap is first obtained, so the location-layer settings are
        // applied once per map instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        initPolyline();
        // Centres on the app-wide last known location at zoom 16 before any tracking starts;
        // App.appMapLocation must already be set, or this line throws.
        LatLng cur = new LatLng(App.appMapLocation.getLatitude(), App.appMapLocation.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cur, 16f));
    }

    /**
     * Creates the one PolylineOptions that later fixes are appended to, and the smoother at
     * intensity 4 that updateLocation() runs every raw point through.
     */
    private void initPolyline() {
        polylineOptions = new PolylineOptions();
        polylineOptions.color(this.getResources().getColor(R.color.colorAccent));
        polylineOptions.width(10f);
        polylineOptions.useGradient(true);
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
    }

    private void unBindService() {
        // 结束定位
        LocationUtils.getInstance().unRegistListener(locationListener);
    }

    private void startLocation() {
        // 开始定位
        LocationUtils.getInstance().requestLocation(locationListener);
        LocationStrUtils.initDialogShow();
    }

    @OnClick({R.id.Button_start, R.id.Button_end, R.id.TextView_toolbar_shangchuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Button_start:
                // Nothing in this class shows Start again, so Start works once per screen and End
                // stays visible afterwards.
                ButtonStart.setVisibility(View.GONE);
                ButtonEnd.setVisibility(View.VISIBLE);
                ISSTARTUP = true;
                linsBean.setStartTime(TimeUtils.date2String(new Date()));
                startLocation();
                break;
            case R.id.Button_end:
                // ISSTARTUP is cleared first so Back works again even if saving fails; location
                // updates stop only after saveRecord() has read the record.
                ISSTARTUP = false;
                saveRecord();
                unBindService();
                break;
            case R.id.TextView_toolbar_shangchuan:
                showSimpleBottomSheetList();
                break;
        }
    }

    private void showSimpleBottomSheetList() {
        new BottomSheet.BottomListSheetBuilder(this)
                .setTitle("选择发现类型")
                .addItem("非法捕捞")
                .addItem("环境污染")
                .addItem("野生动物保护")
                .setIsCenter(true)
                .setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(BottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Each row opens the upload screen with findType set to its 1-based
                        // position, so tapping the third entry sends "3".
                        ARouter.getInstance().build("/find/FindAmapUploadActivity")
                                .withString("findType", String.valueOf(position + 1))
                                .navigation();
                    }
                })
                .build()
                .show();
    }

    private void saveRecord() {
        // A record is saved only if it has at least one point; otherwise a toast is shown and
        // nothing is sent. With a single point, start and end are the same point and the distance
        // is 0.
        if (record != null && record.getmPathLinePoints() != null && !record.getmPathLinePoints().isEmpty()) {
            try {
                // This dialog is dismissed in postOnSuccess(), or when the shot, its upload or the
                // post fails.
                App.getInstance().showProgressDialog(this);
                List<LatLng> mPathLinePoints = record.getmPathLinePoints();
                LatLng point1 = mPathLinePoints.get(0);
                LatLng point2 = mPathLinePoints.get(mPathLinePoints.size() - 1);
                // Addresses come from their own list, read at the same first and last indices as
                // the points.
                List<String> recordAddress = record.getmAddress();
                String startAddress = recordAddress.get(0);
                String endAddress = recordAddress.get(recordAddress.size() - 1);
                distance = getDistance(mPathLinePoints);
                // 将里程 数据往后台传输
                linsBean.setEndAddress(endAddress);
                linsBean.setStartAddress(startAddress);
                linsBean.setStartLatitude(String.valueOf(point1.latitude));
                linsBean.setStartLongitude(String.valueOf(point1.longitude));
                linsBean.setEndLatitude(String.valueOf(point2.latitude));
                linsBean.setEndLongitude(String.valueOf(point2.longitude));
                linsBean.setEndTime(TimeUtils.date2String(new Date()));
                // getDistance() returns meters, so dividing by 1000 gives kilometers; for example,
                // 1234 m becomes "1.23". Locale.US keeps a dot as the decimal separator whatever
                // the device locale is.
                linsBean.setRangeAll(String.format(Locale.US, "%.2f", distance / 1000));
                linsBean.setPoints(MotionUtils.getLatLngPathLineString(mPathLinePoints));
                // The markers are added before the screenshot is requested, so the captured map
                // can show both ends.
                setStartEndMarket(point1, point2);
                getMapScreenShot();
            } catch (Exception e) {
                // Failures before the screenshot request are only logged.
                LogUtils.e("保存运动数据失败", e);
            }
        } else {
            ToastUtils.showShort("没有记录到路径!");
        }
    }

    /**
     * Decodes the start and end icons from resources and places one marker at each end point.
     */
    private void setStartEndMarket(LatLng point1, LatLng point2) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_amap_dot_start)));
        markerOptions.position(point1);
        aMap.addMarker(markerOptions);

        MarkerOptions markerOptionsend = new MarkerOptions();
        markerOptionsend.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_amap_dot_end)));
        markerOptionsend.position(point2);
        aMap.addMarker(markerOptionsend);
    }

    public void getMapScreenShot()
    {
        // 截图是异步的，结果在回调中处理
        aMap.getMapScreenShot(onMapScreenShotListener);
    }

    /**
     * Only the two-argument callback does any work; the one-argument form is left empty.
     */
    AMap.OnMapScreenShotListener onMapScreenShotListener = new AMap.OnMapScreenShotListener() {
        @Override
        public void onMapScreenShot(Bitmap bitmap) {

        }

        @Override
        public void onMapScreenShot(Bitmap bitmap, int status) {
            // With a null bitmap it returns at once, so no file is written and no upload starts.
            if (null == bitmap) {
                return;
            }
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyyMMddHHmmss");
                // The file name carries the current time to the second (test_ plus fourteen
                // digits) in DCIM, so shots taken in different seconds do not overwrite each
                // other.
                String imgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/test_" + sdf.format(new Date()) + ".png";
                FileOutputStream fos = new FileOutputStream(imgPath);
                boolean saved;
                // The stream is closed in finally even if compress or flush throws; the upload
                // starts only after the file is closed, and only if compress reported success.
                try {
                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                if (saved) {
                    //上传到腾讯云
                    PutObjectUtils.getInstance().startAsync(imgPath, cosXmlResultListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing was uploaded, so the dialog closes and End can be tapped again.
                App.getInstance().dismissProgressDialog();
                ToastUtils.showShort("保存截图失败");
            }
        }
    };


    CosXmlResultListener cosXmlResultListener = new CosXmlResultListener() {
        @Override
        public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
            // The returned access URL and the stored user id finish linsBean, which is then
            // serialized as JSON and posted.
            String accessUrl = cosXmlResult.accessUrl;
            linsBean.setImgUrl(accessUrl);
            linsBean.setUserId(SPUtils.getInstance().getString("userId"));
            String beanString = JSONObject.toJSONString(linsBean);
            // post请求
            String url = MyConst.baseURL + "/f/portApp/patrolAdd";
            // The tag "patrolAdd" is what netPostInterface checks to recognise this response.
            NetPostFilter.getInstance().postBean(url, beanString, "patrolAdd", netPostInterface);
            // Disabled only after the image upload succeeds, so earlier failures leave End
            // pressable again; a failed post enables it again.
            ButtonEnd.setEnabled(false);
        }

        @Override
        public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
            // An upload failure closes the dialog and leaves End enabled, so the user can tap it
            // again.
            App.getInstance().dismissProgressDialog();
            ToastUtils.showShort("上传失败");
        }
    };
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String response) {
            // Only the patrolAdd response is handled: it closes the dialog, shows a toast and
            // finishes the activity.
            if (tag.equalsIgnoreCase("patrolAdd")) {
                App.getInstance().dismissProgressDialog();
                ToastUtils.showShort("上传巡护轨迹成功!");
                finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String response) {
            // The error is already shown as a toast; End can be tapped again.
            if (tag.equalsIgnoreCase("patrolAdd")) {
                App.getInstance().dismissProgressDialog();
                ButtonEnd.setEnabled(true);
            }
        }
    };

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Every callback, including null or failed ones, is first passed to LocationStrUtils;
            // only fixes with error code 0 extend the track.
            LocationStrUtils.getInstance().getUploadLocationInfo(SportMapActivity.this, amapLocation, "SplashActivity");
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    updateLocation(amapLocation);
                }
            }
        }
    };


    private void setUpMap() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(3);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }


    /**
     * Each fix is added to record, then the whole raw path is smoothed again and only the newest
     * smoothed point is appended to polylineOptions. The camera follows only when smoothing
     * returned points. A polyline is added from the options on every call, so each fix adds one
     * overlay covering the line so far.
     */
    private void updateLocation(AMapLocation amapLocation) {
        String currentAddress = amapLocation.getAddress();
        LatLng currentPosition = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        record.addpoint(currentPosition, currentAddress);
        mSportLatLngs.clear();
        mSportLatLngs = new ArrayList<LatLng>(mpathSmoothTool.pathOptimize(record.getmPathLinePoints()));
        if (!mSportLatLngs.isEmpty()) {
            polylineOptions.add(mSportLatLngs.get(mSportLatLngs.size() - 1));// 画线
            if (null != mListener) {
                mListener.onLocationChanged(amapLocation);
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(amapLocation.getLatitude(),
                            amapLocation.getLongitude()), 16f));
        }
        mOriginPolyline = aMap.addPolyline(polylineOptions);
    }

    /**
     * 此方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The map view is destroyed before location updates are released and before the base class
        // tears down.
        mapView.onDestroy();
        unBindService();
        super.onDestroy();
    }

    /**
     * 此方法必须重写
     */
    @Override
    public void onResume() {
        // The map view follows the activity's resume, pause and state saving only because each of
        // these callbacks is passed to it after super.
        super.onResume();
        mapView.onResume();
    }

    /**
     * 此方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 此方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Adds up the straight-line distances in meters between each pair of neighbouring points; for
     * points A, B and C it returns AB plus BC. A null or empty list returns 0, and a single point
     * also gives 0 because the loop never runs.
     */
    private float getDistance(List<LatLng> list) {
        float distance = 0;
        if (list == null || list.size() == 0) {
            return distance;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            LatLng firstLatLng = list.get(i);
            LatLng secondLatLng = list.get(i + 1);
            float results = AMapUtils.calculateLineDistance(firstLatLng,
                    secondLatLng);
            distance += results;
        }
        return distance;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while tracking and shows a toast asking for End; other keys, and
        // Back after End, go to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按下的如果是BACK
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (ISSTARTUP) {
                        ToastUtils.showShort("请点击结束按钮");
                        return true;
                    }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sportmap;
    }
}
