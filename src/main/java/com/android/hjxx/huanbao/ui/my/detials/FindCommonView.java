/*
 * Shows the details of one reported finding, loaded from the server by its id, inside a host
 * activity whose layout already holds all the views. initView binds the widgets, sets up the
 * toolbar, map and share button, and then posts the findDetail request. The success callback
 * parses the JSON into bean, and initData fills in the texts, the status colour, the media grids,
 * the map marker and the click listeners. The bean field is shared by the network callback and
 * every click handler, and it stays null until a response arrives.
 */
package com.android.hjxx.huanbao.ui.my.detials;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.baseadapter.ImageViewGridAdapter;
import com.android.hjxx.huanbao.adapter.baseadapter.VideoViewGridAdapter;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.mode.FindeDetialsBean;
import com.android.hjxx.huanbao.utils.MyUtils;
import com.android.hjxx.huanbao.utils.mapUtil.MapUtil;
import com.android.hjxx.huanbao.utils.wxshare.WXShareUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Not a View itself: a helper that reaches into the activity passed as context, so that context
 * must be an Activity (an AppCompatActivity for the toolbar) whose content view is already
 * inflated.
 */
public class FindCommonView {
    TextView textViewShare;
    Toolbar mToolbar;
    TextView TextViewToolbarTitle;

    TextView TextViewFindType;
    RelativeLayout RelativeLayoutItemFindType;
    TextView TextViewToolType;
    RelativeLayout RelativeLayoutItemToolType;
    TextView TextViewToolsName;
    RelativeLayout RelativeLayoutItemToolsName;
    TextView TextViewFindAddress;
    RelativeLayout RelativeLayoutItemFindAddress;
    TextView TextViewDealStatus;
    RelativeLayout RelativeLayoutItemDealStatus;
    RecyclerView recyclerVedio;
    RecyclerView recyclerPicter;
    TextView TextViewRemarks;
    TextView TextViewCheckSucc;
    TextView TextViewCheckFail;
    TextView TextViewUserMobile;
    LinearLayout LinearLayoutGroupShenhe;
    RecyclerView recyclerVedio2;
    RecyclerView recyclerPicter2;
    TextView TextViewDealOpinion;
    TextView TextViewStatusOpinion;
    TextView TextViewStatusTime;
    TextView TextViewDealTime;
    LinearLayout LinearLayoutGroupChuli;

    RelativeLayout RelativeLayout_item_userMobile;
    /**
     * Stays null when the layout has no map view; addMarkers uses it without checking.
     */
    protected AMap aMap;

    protected TextureMapView textureMapView;
    /**
     * The same id feeds both the detail request and the share URL.
     */
    private String id = "";
    /**
     * Null until a findDetail response is parsed; the share button ignores taps while it is null.
     */
    FindeDetialsBean bean;
    private Context mContext;
    private String mType;//1显示审核和处理信息，2都不显示，3只显示审核信息
    /**
     * Only the four-argument constructor sets this, so with the three-argument one it is null and
     * the mobile row stays visible.
     */
    private String mDealStatus;
    /**
     * Package-private constructors only store the arguments; nothing is bound or requested until
     * initView is called.
     */
    FindCommonView(Context context, String id, String type) {
        this.mContext = context;
        this.id = id;
        this.mType = type;
    }
    FindCommonView(Context context, String id, String type,String dealStatus) {
        this.mContext = context;
        this.id = id;
        this.mType = type;
        this.mDealStatus = dealStatus;
    }

    /**
     * Returns quietly when the layout has no toolbar, and then none of the action-bar setup below
     * runs.
     */
    private void initToolBar() {
        mToolbar = ((Activity) mContext).findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        ((AppCompatActivity) mContext).setSupportActionBar(mToolbar);
        ((AppCompatActivity) mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) mContext).getSupportActionBar().setTitle("");

        ((AppCompatActivity) mContext).getSupportActionBar().setElevation(0);
        // View.setElevation exists only from API 21, so the toolbar view's own shadow is cleared
        // only there, while the action bar's elevation is set to zero on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }
    }

    /**
     * The map view gets onCreate with the saved state before getMap is called, and the network
     * request is sent last so that every field is bound before the callback can touch it.
     */
    protected void initView(Bundle savedInstanceState) {
        initToolBar();
        textureMapView = ((Activity) mContext).findViewById(R.id.map);
        if (textureMapView != null) {
            textureMapView.onCreate(savedInstanceState);
            aMap = textureMapView.getMap();
        }
        TextViewToolbarTitle = ((Activity) mContext).findViewById(R.id.TextView_toolbar_title);
        TextViewFindType = ((Activity) mContext).findViewById(R.id.TextView_findType);
        RelativeLayoutItemFindType = ((Activity) mContext).findViewById(R.id.RelativeLayout_item_findType);
        TextViewToolType = ((Activity) mContext).findViewById(R.id.TextView_toolType);
        RelativeLayoutItemToolType = ((Activity) mContext).findViewById(R.id.RelativeLayout_item_toolType);
        TextViewToolsName = ((Activity) mContext).findViewById(R.id.TextView_toolsName);
        RelativeLayoutItemToolsName = ((Activity) mContext).findViewById(R.id.RelativeLayout_item_toolsName);
        TextViewFindAddress = ((Activity) mContext).findViewById(R.id.TextView_findAddress);
        RelativeLayoutItemFindAddress = ((Activity) mContext).findViewById(R.id.RelativeLayout_item_findAddress);
        TextViewDealStatus = ((Activity) mContext).findViewById(R.id.TextView_dealStatus);
        RelativeLayoutItemDealStatus = ((Activity) mContext).findViewById(R.id.RelativeLayout_item_dealStatus);

        recyclerVedio = ((Activity) mContext).findViewById(R.id.recycler_vedio);
        recyclerPicter = ((Activity) mContext).findViewById(R.id.recycler_picter);
        TextViewRemarks = ((Activity) mContext).findViewById(R.id.TextView_remarks);
        TextViewCheckSucc = ((Activity) mContext).findViewById(R.id.TextView_checkSucc);
        TextViewCheckFail = ((Activity) mContext).findViewById(R.id.TextView_checkFail);
        TextViewUserMobile = ((Activity) mContext).findViewById(R.id.TextView_userMobile);
        RelativeLayout_item_userMobile = ((Activity) mContext).findViewById(R.id.RelativeLayout_item_userMobile);
        LinearLayoutGroupShenhe = ((Activity) mContext).findViewById(R.id.LinearLayout_group_shenhe);
        LinearLayoutGroupChuli = ((Activity) mContext).findViewById(R.id.LinearLayout_group_chuli);
        recyclerVedio2 = ((Activity) mContext).findViewById(R.id.recycler_vedio2);
        recyclerPicter2 = ((Activity) mContext).findViewById(R.id.recycler_picter2);
        TextViewDealOpinion = ((Activity) mContext).findViewById(R.id.TextView_dealOpinion);
        TextViewStatusOpinion = ((Activity) mContext).findViewById(R.id.TextView_statusOpinion);
        TextViewStatusTime = ((Activity) mContext).findViewById(R.id.TextView_statusTime);
        TextViewDealTime = ((Activity) mContext).findViewById(R.id.TextView_dealTime);

        textViewShare = ((Activity) mContext).findViewById(R.id.TextView_toolbar_share);
        // The share button is visible only when the logged-in user's isShare flag is exactly "1";
        // App.userBean must already be set.
        if ("1".equals(App.userBean.getIsShare())) {
            textViewShare.setVisibility(View.VISIBLE);
        } else {
            textViewShare.setVisibility(View.GONE);

        }
        textViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the detail response arrives bean is null, so a tap does nothing.
                if (bean != null) {
                    // Shares a server page for this id, with the finding's remarks as the title
                    // and its address as the description.
                    String url = MyConst.baseURL + "/f/portApp/share?id=" + id;
                    String title = bean.getRemarks();
                    String descrip = bean.getFindAddress();
                    WXShareUtils.showDialogShare(mContext, url, title, descrip);
                }

            }
        });
        findDetail(id);


    }

    /**
     * Runs on each successful detail response; if parsing yields null, no view is changed.
     */
    private void initData(String value) {
        bean = JSONObject.parseObject(value, FindeDetialsBean.class);
        if (bean != null) {
            String status = bean.getStatus();//审核状态
            String dealStatus = bean.getDealStatus();//处理状态
            String title = "待审核";
            // Title and colour come from two codes. Review status "0" gives "pending review" in
            // accent colour. Status "1" then looks at the handling status: "0" accent, "1" green,
            // "2" red. Status "2" gives "rejected" in red. For example, status "1" with dealStatus
            // "1" gives "已处理" in green. A status "1" with any other dealStatus keeps the default
            // title and leaves the colour as it was.
            if("0".equalsIgnoreCase(status)){
                title = "待审核";
                TextViewDealStatus.setTextColor(mContext. getResources().getColor(R.color.colorAccent));
            }else if("1".equalsIgnoreCase(status)){
                if("0".equalsIgnoreCase(dealStatus)){
                    title = "待处理";
                    TextViewDealStatus.setTextColor(mContext. getResources().getColor(R.color.colorAccent));
                }else if("1".equalsIgnoreCase(dealStatus)){
                    title = "已处理";
                    TextViewDealStatus.setTextColor(mContext. getResources().getColor(R.color.green0));
                }else if("2".equalsIgnoreCase(dealStatus)){
                    title = "无需处理";
                    TextViewDealStatus.setTextColor(mContext. getResources().getColor(R.color.red));
                }
            }else  if("2".equalsIgnoreCase(status)){
                title = "审核不通过";
                TextViewDealStatus.setTextColor(mContext. getResources().getColor(R.color.red));
            }

            String findTypeValue = bean.getFindType();
            String findTypeDetail = "";
            // Finding types 1 to 3 map to illegal fishing, pollution and wildlife protection; any
            // other value leaves the type text empty.
            if ("1".equalsIgnoreCase(findTypeValue)) {
                findTypeDetail = "非法捕捞";
            } else if ("2".equalsIgnoreCase(findTypeValue)) {
                findTypeDetail = "环境污染";
            } else if ("3".equalsIgnoreCase(findTypeValue)) {
                findTypeDetail = "野生动物保护";
            }


            TextViewFindType.setText(findTypeDetail);
            TextViewToolType.setText(bean.getToolTypeName());
            TextViewToolsName.setText(bean.getToolsName());
            TextViewFindAddress.setText(bean.getFindAddress());
            TextViewDealStatus.setText(title);
            TextViewRemarks.setText(bean.getRemarks());
            TextViewCheckSucc.setText(bean.getCheckSucc());
            TextViewCheckFail.setText(bean.getCheckFail());
            TextViewUserMobile.setText(bean.getUserMobile());
            // These rows are hidden only when the value is null; an empty string still shows an
            // empty row.
            if (bean.getToolTypeName() != null) {
                RelativeLayoutItemToolType.setVisibility(View.VISIBLE);
            } else {
                RelativeLayoutItemToolType.setVisibility(View.GONE);
            }
            if (bean.getToolsName() != null) {
                RelativeLayoutItemToolsName.setVisibility(View.VISIBLE);
            } else {
                RelativeLayoutItemToolsName.setVisibility(View.GONE);
            }

            // These three need bean to be set already, and addMarkers also needs aMap to be
            // non-null.
            initDataMedias();
            addMarkers();
            initsetOnClickListener();


            // Type "1" shows each group only when its opinion text is non-null, and the handling
            // media grids are built only in that case.
            if ("1".equalsIgnoreCase(mType)) {
                if (bean.getStatusOpinion() != null) {
                    TextViewStatusTime.setText(bean.getStatusTime());
                    TextViewStatusOpinion.setText(bean.getStatusOpinion());
                    LinearLayoutGroupShenhe.setVisibility(View.VISIBLE);
                } else {
                    LinearLayoutGroupShenhe.setVisibility(View.GONE);
                }

                if (bean.getDealOpinion() != null) {
                    TextViewDealTime.setText(bean.getDealTime());
                    TextViewDealOpinion.setText(bean.getDealOpinion());
                    initDataMediasResult();
                    LinearLayoutGroupChuli.setVisibility(View.VISIBLE);
                } else {
                    LinearLayoutGroupChuli.setVisibility(View.GONE);
                }
            } else if ("2".equalsIgnoreCase(mType)) {
                LinearLayoutGroupShenhe.setVisibility(View.GONE);
                LinearLayoutGroupChuli.setVisibility(View.GONE);
            } else if ("3".equalsIgnoreCase(mType)) {
                TextViewStatusTime.setText(bean.getStatusTime());
                TextViewStatusOpinion.setText(bean.getStatusOpinion());
                LinearLayoutGroupShenhe.setVisibility(View.VISIBLE);
                LinearLayoutGroupChuli.setVisibility(View.GONE);
            }
            // Only a dealStatus of "3" hides the reporter's phone row; null or any other value
            // shows it.
            if ("3".equalsIgnoreCase(mDealStatus)) {
                RelativeLayout_item_userMobile.setVisibility(View.GONE);
            }else{
                RelativeLayout_item_userMobile.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Both listeners, including the phone-dial one, are attached only when the finding has a
     * non-empty address.
     */
    private void initsetOnClickListener() {

        if (!StringUtils.isEmpty(bean.getFindAddress())) {
            TextViewUserMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the mobile number as it stands in bean when tapped; no check is made
                    // for empty.
                    PhoneUtils.dial(bean.getUserMobile());
                }
            });
            // 依次查找已安装的高德、百度、腾讯地图进行导航
            TextViewFindAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first installed app in this order is offered, behind a confirm
                    // dialog; the coordinate strings are parsed to doubles only when the user
                    // confirms.
                    if (MapUtil.checkMapAppsIsExist(mContext, "com.autonavi.minimap")) {
                        new MaterialDialog.Builder(mContext)
                                .title("是否打开高德地图进行导航？")
                                .positiveText(R.string.lab_submit).negativeText(R.string.lab_cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        MapUtil.openGaoDe(mContext, Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()), bean.getFindAddress());
                                    }
                                }).show();
                    } else if (MapUtil.checkMapAppsIsExist(mContext, "com.baidu.BaiduMap")) {
                        new MaterialDialog.Builder(mContext)
                                .title("是否打开百度地图进行导航？")
                                .positiveText(R.string.lab_submit).negativeText(R.string.lab_cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        MapUtil.openBaidu(mContext, Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()), bean.getFindAddress());
                                    }
                                }).show();
                    } else if (MapUtil.checkMapAppsIsExist(mContext, "com.tencent.map")) {
                        new MaterialDialog.Builder(mContext)
                                .title("是否打开腾讯地图进行导航？")
                                .positiveText(R.string.lab_submit).negativeText(R.string.lab_cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        MapUtil.openTengxun(mContext, Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()), bean.getFindAddress());
                                    }
                                }).show();
                    } else {
                        // Shown when none of the three navigation apps is installed.
                        ToastUtils.showShort("请安装高德,百度或腾讯地图");
                    }
                }
            });
        }
    }

    /**
     * Latitude and longitude arrive as strings and are parsed with Double.valueOf; one marker is
     * placed, and the camera animates to the same point at zoom level 16.
     */
    private void addMarkers() {
        LatLng latLng1 = new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
        MarkerOptions markerOption = new MarkerOptions().position(latLng1);
        aMap.addMarker(markerOption);


        LatLng latLng = new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * Reporter's media: image entries in the first list, and a single video entry in the second.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<LocalMedia> mSelectList1 = new ArrayList<>();
    private VideoViewGridAdapter mAdapter1;
    private ImageViewGridAdapter mAdapter;

    /**
     * imgUrl is a semicolon-separated list, so "a.jpg;b.jpg" gives two grid items. String.split
     * drops trailing empties, so "a.jpg;" gives one item, while an empty string gives a single
     * item with an empty path.
     */
    private void initDataMedias() {
        //图片
        String[] imgUrls = bean.getImgUrl().split(";");
        for (int i = 0; i < imgUrls.length; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgUrls[i]);
            mSelectList.add(localMedia);
        }
        // Both grids use four columns; the image adapter caps at 8 items and the video adapter at
        // 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mAdapter = new ImageViewGridAdapter(mContext,onItemClickListenerImage);
        recyclerPicter.setLayoutManager(manager);
        recyclerPicter.setAdapter(mAdapter);
        mAdapter.setSelectList(mSelectList);
        mAdapter.setSelectMax(8);
        mAdapter.notifyDataSetChanged();
        //视频
        LocalMedia localMedia1 = new LocalMedia();
        localMedia1.setPath(bean.getVideoUrl());
        mSelectList1.add(localMedia1);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mAdapter1 = new  VideoViewGridAdapter(mContext,onItemClickListenerVideo);
        recyclerVedio.setLayoutManager(manager1);
        recyclerVedio.setAdapter(mAdapter1);
        mAdapter1.setSelectList(mSelectList1);
        mAdapter1.setSelectMax(1);
        mAdapter1.notifyDataSetChanged();


    }
    /**
     * A tapped video opens the in-app web view route, passing the stored path as its URL.
     */
    VideoViewGridAdapter.OnItemClickListener onItemClickListenerVideo = new VideoViewGridAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(LocalMedia localMedia) {
            String url=localMedia.getPath();
            ARouter.getInstance().build("/my/MyWebview")
                    .withString("title", "视频详情").withString("url", url).navigation();


        }
    };
    /**
     * A tapped image opens the picture selector's full-screen preview at that position over the
     * whole list; an empty list is ignored.
     */
    ImageViewGridAdapter.OnItemClickListener onItemClickListenerImage = new ImageViewGridAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(int positon, List<LocalMedia> localMedia) {
            if (localMedia.size() > 0) {
                MyUtils.getPictureSelector((Activity) mContext).openExternalPreview(positon, localMedia);
            }
        }
    };


    /**
     * Separate adapters and lists for the handling-result media, so the reporter's grids and the
     * result grids never share state.
     */
    private ImageViewGridAdapter mAdapterD;
    private VideoViewGridAdapter mAdapter1D;
    private List<LocalMedia> mSelectListD = new ArrayList<>();
    private List<LocalMedia> mSelectList1D = new ArrayList<>();

    /**
     * Works like initDataMedias but reads the handling-result URLs. It is called only from
     * initData when type is "1" and a handling opinion exists.
     */
    private void initDataMediasResult() {
        //图片
        // A handling without pictures has no imgsDealUrl.
        String[] imgDealUrls = bean.getImgsDealUrl() == null ? new String[0] : bean.getImgsDealUrl().split(";");
        // With a null URL string the loop is skipped and the grid is shown empty.
        for (int i = 0; i < imgDealUrls.length; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgDealUrls[i]);
            mSelectListD.add(localMedia);
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mAdapterD = new ImageViewGridAdapter(mContext,onItemClickListenerImage);
        recyclerPicter2.setLayoutManager(manager);
        recyclerPicter2.setAdapter(mAdapterD);
        mAdapterD.setSelectList(mSelectListD);
        mAdapterD.setSelectMax(8);
        mAdapterD.notifyDataSetChanged();
        //视频
        LocalMedia localMedia1 = new LocalMedia();
        localMedia1.setPath(bean.getVideoDealUrl());
        mSelectList1D.add(localMedia1);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mAdapter1D = new  VideoViewGridAdapter(mContext,onItemClickListenerVideo);
        recyclerVedio2.setLayoutManager(manager1);
        recyclerVedio2.setAdapter(mAdapter1D);
        mAdapter1D.setSelectList(mSelectList1D);
        mAdapter1D.setSelectMax(1);
        mAdapter1D.notifyDataSetChanged();


    }

    /**
     * Sends the id as a POST form parameter; the tag "findDetail" is how netPostInterface
     * recognises the reply.
     */
    private void findDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = MyConst.baseURL+ "/f/portApp/findDetail";
        NetPostFilter.getInstance().postParam(url, params, "findDetail", netPostInterface);

    }

    /**
     * A success with the "findDetail" tag hands the raw JSON to initData. Failures are swallowed,
     * so the views keep their layout defaults and bean stays null.
     */
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            if (tag.equalsIgnoreCase("findDetail")) {//查询详情
                initData(result);
            }
        }

        @Override
        public void postOnFaile(String tag, String msg) {
        }
    };

}
