/*
 * Shows one recorded patrol on an AMap map. initView starts the map, reads the "id" extra and
 * posts it to the getPatrolById endpoint. The shared network callback passes a matching reply to
 * initData, which parses it into a FindLinsBean, fills the summary text views, then calls
 * initMapView to centre the camera on the start, place start and end markers and draw the route
 * from the bean's points. The activity's lifecycle callbacks are passed on to the MapView so the
 * map follows the screen.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.amap.sport_motion.MotionUtils;
import com.android.hjxx.huanbao.amap.sport_motion.PathSmoothTool;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.FindLinsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindAmapActivity extends BaseActivity {

    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.TextView_toolbar_shangchuan)
    TextView TextViewToolbarShangchuan;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.TextView_startAddress)
    TextView TextViewStartAddress;
    @BindView(R.id.TextView_endAddress)
    TextView TextViewEndAddress;
    @BindView(R.id.TextView_endTime)
    TextView TextViewEndTime;
    @BindView(R.id.TextView_startTime)
    TextView TextViewStartTime;
    @BindView(R.id.TextView_rangeAll)
    TextView TextViewRangeAll;
    @BindView(R.id.TextView_timeAll)
    TextView TextViewTimeAll;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    /**
     * Set once in initView and used by every drawing step; it stays null until the MapView has
     * been created.
     */
    private AMap aMap;
    private String id;
    private FindLinsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_amap;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The MapView has to receive onCreate with the saved state before getMap is called, and
        // before the map is drawn on later.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Whatever the extra holds, including null when the caller set none, is sent unchanged as
        // the request id.
        id = getIntent().getStringExtra("id");

        getPatrolById(id);
    }


    private void getPatrolById(String id) {
        String url = MyConst.baseURL + "/f/portApp/getPatrolById";
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The tag string comes back as methodName in the callback, which lets one shared callback
        // tell this reply apart from others.
        NetPostFilter.getInstance().postParam(url, params, "getPatrolById", netPostInterface);
    }

    /**
     * The match on the tag ignores case, so only replies tagged getPatrolById reach initData.
     */
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String methodName, String bodyJson) {
            if (methodName.equalsIgnoreCase("getPatrolById")) {
                initData(bodyJson);
            }
        }

        @Override
        public void postOnFaile(String method, String errorMsg) {

        }
    };


    private void initData(String bodyJson) {
        // When parsing yields null, nothing is shown and the map stays empty apart from its base
        // tiles.
        bean = JSONObject.parseObject(bodyJson, FindLinsBean.class);
        if (bean != null) {
            TextViewStartAddress.setText("起点:" + bean.getStartAddress());
            TextViewEndAddress.setText("终点:" + bean.getEndAddress());
            TextViewStartTime.setText("开始时间:" + bean.getStartTime());
            TextViewEndTime.setText("结束时间:" + bean.getEndTime());
            // The unit is added directly after the value, so a rangeAll of 3.2 is displayed as the
            // label followed by "3.2KM".
            TextViewRangeAll.setText("全程:" + bean.getRangeAll() + "KM");
            TextViewTimeAll.setText("耗时:" + bean.getTimeLong());

            // Drawing waits until bean is set, because initMapView reads its coordinates and
            // points.
            initMapView();
        }

    }


    private PolylineOptions polylineOptions;
    private List<LatLng> mSportLatLngs = new ArrayList<>(0);
    private PathSmoothTool mpathSmoothTool = null;
    private Polyline mOriginPolyline;


    private void initMapView() {
        // Coordinates arrive as strings and are converted with Double.valueOf; LatLng takes
        // latitude first, then longitude.
        LatLng latLngStart = new LatLng(Double.valueOf(bean.getStartLatitude()), Double.valueOf(bean.getStartLongitude()));
        LatLng latLngEnd = new LatLng(Double.valueOf(bean.getEndLatitude()), Double.valueOf(bean.getEndLongitude()));

        // The camera animates to zoom level 18 on the start point and does not fit the whole route
        // into view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngStart, 18));

        setStartEndMarket(latLngStart, latLngEnd);


        // With no points string, the map shows only the two markers.
        if (bean.getPoints() != null) {
            // Draw the recorded route as a gradient polyline
            ArrayList<LatLng> list = MotionUtils.parseLatLngLocations(this.bean.getPoints());
            this.polylineOptions = new PolylineOptions();
            this.polylineOptions.color(getResources().getColor(R.color.colorAccent));
            this.polylineOptions.width(10.0f);

            this.polylineOptions.useGradient(true);
            this.polylineOptions.addAll(list);
            // The returned Polyline is kept so the drawn route can be reached again later.
            this.mOriginPolyline = this.aMap.addPolyline(this.polylineOptions);
        }

    }

    /**
     * Both markers get their own icons, decoded from mipmap resources each time this runs, and are
     * added to the map in start-then-end order.
     */
    private void setStartEndMarket(LatLng latLngStart, LatLng latLngEnd) {
        MarkerOptions startmarkerOptions = new MarkerOptions();
        startmarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_amap_dot_start)));
        startmarkerOptions.position(latLngStart);
        aMap.addMarker(startmarkerOptions);

        MarkerOptions endmarkerOptions = new MarkerOptions();
        endmarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_amap_dot_end)));
        endmarkerOptions.position(latLngEnd);
        aMap.addMarker(endmarkerOptions);
    }

    // The MapView follows the screen's lifecycle, so the map pauses with it and is released at the end.
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is released before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
