/*
 * Lets the user report a find at their current location, with a type and tool choice, up to eight
 * images, one video and a remark. Permissions are checked first, then an AMap location fix fills
 * the region ids and coordinates on the shared FindPointBean and enables the submit button. The
 * type list is loaded from the server when the screen opens, and each type click loads that type's
 * tools from the same endpoint. On submit the form is checked and every image is uploaded; when
 * the count of successful image uploads equals the number of images, the first video is uploaded,
 * and its success posts the bean as JSON to findAdd. All server replies come back on one
 * NetPostInterface and are routed by their string tag.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.ImageSelectGridAdapter;
import com.android.hjxx.huanbao.adapter.VideoSelectGridAdapter;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.DicBean;
import com.android.hjxx.huanbao.bean.FindPointBean;
import com.android.hjxx.huanbao.utils.LocationStrUtils;
import com.android.hjxx.huanbao.utils.LocationUtils;
import com.android.hjxx.huanbao.utils.MyUtils;
import com.android.hjxx.huanbao.utils.PermissionUtil;
import com.android.hjxx.huanbao.utils.SystemUtils;
import com.android.hjxx.huanbao.utils.cosconfig.PutObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xvideo.XVideo;
import com.xuexiang.xvideo.model.MediaRecorderConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions reports the result of every permission request made on this screen to the two
 * callbacks below, whatever its request code.
 */
public class FindAmapUploadActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_shangchuan)
    TextView TextViewToolbarShangchuan;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.RadioGroup_item)
    RadioGroup RadioGroupItem;
    @BindView(R.id.RadioGroup_item2)
    RadioGroup RadioGroupItem2;
    @BindView(R.id.EditText_remarks)
    EditText EditTextRemarks;
    @BindView(R.id.LinearLayout_item_tooltype)
    LinearLayout LinearLayoutItemTooltype;
    @BindView(R.id.LinearLayout_item_tools)
    LinearLayout LinearLayoutItemTools;
    @BindView(R.id.Button_submit)
    Button ButtonSubmit;

    /**
     * Name of the last clicked type, kept so that a tool click can build the remark as the type
     * name followed by the tool name.
     */
    private String benfenStr;
    /**
     * Request codes for the recorder and the gallery video picker; onActivityResult tells the
     * results apart by these codes, and by 188 for images.
     */
    private static final int REQUEST_CODE_VIDEO = 100;
    private static final int REQUEST_CHOSE_VIDEO = 101;
    /**
     * Picked images, replaced as a whole by each picker result, while the video list below is only
     * appended to.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<LocalMedia> mSelectList1 = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter;
    private VideoSelectGridAdapter mAdapter1;
    /**
     * The one record sent to findAdd, filled in stages: type and time in initData, region and
     * coordinates on a location fix, type, tools and remarks in savePost, then the media URLs and
     * user id after the uploads.
     */
    private FindPointBean findPointBean = new FindPointBean();
    /**
     * Replaced by the intent extra in initData; only the values "1" and "2" make submit require a
     * type and tool.
     */
    private String findType = "1";
    private String toolType = "", remarks = "", tools = "";
    /**
     * True only while the tool group shows at least one tool; savePost then requires a tool id.
     */
    private boolean hasTools = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_amap_upload;
    }

    /**
     * initMedia must run before any picker result can arrive, because onActivityResult writes to
     * both adapters it creates.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        initAMapData();
        initMedia();
        initData();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any granted request, including the camera ones from the pickers, restarts the location
        // check; if not all four location and storage permissions are held, initAMapData asks
        // again.
        initAMapData();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showLong("请开启定位和存储权限");
        // Any denial sends the user to the settings screen with code 10006, and onActivityResult
        // then runs initAMapData again on return.
        PermissionUtil.gotoPermissionForResult(this, 10006);
    }

    /**
     * The annotation makes EasyPermissions call this method again once request 10004 is fully
     * granted, so the location check starts without another user action.
     */
    @AfterPermissionGranted(10004)
    private void initAMapData() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The check reports to systemUtilsInterface, whose success callback starts the
            // location request.
            SystemUtils.getInstance().checkConnectAndLocation(this, systemUtilsInterface);
        } else {
            EasyPermissions.requestPermissions(this, "需要权限 1.存储 2.定位", 10004, perms);
        }
    }

    private void initData() {
        // With no "findType" extra this is null, and then the type and tool checks in savePost are
        // skipped because neither "1" nor "2" equals null.
        findType = getIntent().getStringExtra("findType");
        findPointBean.setFindType(findType);
        // The find time is taken when the screen opens, not when the user submits.
        findPointBean.setFindTime(TimeUtils.getNowDate());
        LinearLayoutItemTooltype.setVisibility(View.VISIBLE);
        LinearLayoutItemTools.setVisibility(View.GONE);

        // Parent id "0" asks for the top-level types; the reply comes back tagged findToolType and
        // is built by addRadioGroupView.
        findToolType("0");
    }

    private void addRadioGroupView(String str, RadioGroup group) {

        // Parses the reply as a JSON array of DicBean; each button keeps the item's id as its tag
        // and the item itself in its click handler. This runs once per screen, so it adds buttons
        // without clearing the group first.
        List<DicBean> items = JSONObject.parseArray(str, DicBean.class);
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                DicBean dicBean = items.get(i);
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(dicBean.getName());
                radioButton.setTag(dicBean.getId());
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toolType = dicBean.getId();
                        // A tool chosen under the type before does not belong to this one.
                        tools = "";
                        benfenStr = dicBean.getName();
                        // Overwrites any remark the user typed with the type name, and the tool
                        // click later appends the tool name to it.
                        EditTextRemarks.setText(benfenStr);
                        findToolType2(toolType);
                    }
                });
                group.addView(radioButton);
            }
        } else {
            // With a null or empty list the whole type row is hidden, so no type can be chosen and
            // toolType stays empty.
            group.removeAllViews();
            LinearLayoutItemTooltype.setVisibility(View.GONE);
        }

    }

    private void addRadioGroupView2(String str, RadioGroup group) {
        List<DicBean> items = JSONObject.parseArray(str, DicBean.class);
        if (items != null && items.size() > 0) {
            // Called after every type click, so the buttons of the previously clicked type are
            // removed before the new tools are added.
            group.removeAllViews();

            for (int i = 0; i < items.size(); i++) {
                DicBean dicBean = items.get(i);
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(dicBean.getName());
                radioButton.setTag(dicBean.getId());
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tools = dicBean.getId();
                        // Appends to the type's name, so type "A" and tool "B" give the remark "AB".
                        EditTextRemarks.setText(benfenStr + dicBean.getName());
                    }
                });
                group.addView(radioButton);
            }
            hasTools = true;
            LinearLayoutItemTools.setVisibility(View.VISIBLE);
        } else {
            // A type without tools hides the tool row and drops the tool requirement, so submit
            // goes ahead with tools as an empty string.
            hasTools = false;
            group.removeAllViews();
            LinearLayoutItemTools.setVisibility(View.GONE);
        }
    }

    // 请求工具、分类
    private void findToolType(String parentId) {
        String url = MyConst.baseURL + "/f/portApp/findType";

        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("findType", findType);

        // Both requests hit the same endpoint; the tag alone decides which handler receives
        // the reply.
        NetPostFilter.getInstance().postParam(url, map, "findToolType", netPostInterface);
    }

    // 请求工具
    private void findToolType2(String parentId) {
        String url = MyConst.baseURL + "/f/portApp/findType";

        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("findType", findType);

        // The reply, tagged findToolType2, holds the tools under parentId and is handled by
        // addRadioGroupView2.
        NetPostFilter.getInstance().postParam(url, map, "findToolType2", netPostInterface);
    }


    /**
     * Success of the connection and location check starts the location request; failure does
     * nothing, so no location is set and the submit button is not enabled from here.
     */
    SystemUtils.SystemUtilsInterface systemUtilsInterface = new SystemUtils.SystemUtilsInterface() {
        @Override
        public void postOnSuccess(int requestCode, String response) {
            initLocation();
        }

        @Override
        public void postOnFaile(int requestCode, String response) {

        }
    };

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String response) {
            // Tags are compared ignoring case; only findAdd also closes the progress dialog opened
            // in savePost.
            if (tag.equalsIgnoreCase("findAdd")) {
                App.getInstance().dismissProgressDialog();
                ToastUtils.showShort("上传发现成功");
                // Closing the screen after the post succeeds means a find cannot be sent twice
                // from the same screen.
                finish();
            } else if (tag.equalsIgnoreCase("findToolType")) {
                addRadioGroupView(response, RadioGroupItem);
            } else if (tag.equalsIgnoreCase("findToolType2")) {
                addRadioGroupView2(response, RadioGroupItem2);
            }
        }

        @Override
        public void postOnFaile(String tag, String response) {
            // The error is already shown as a toast; the screen stays open to submit again.
            if (tag.equalsIgnoreCase("findAdd")) {
                App.getInstance().dismissProgressDialog();
            }
        }
    };

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Every callback, including failed ones, is passed to LocationStrUtils before the
            // error code is checked.
            LocationStrUtils.getInstance().getUploadLocationInfo(FindAmapUploadActivity.this, aMapLocation, "FindAmapUploadActivity");
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // The listener is removed on the first good fix, so only that fix fills the bean.
                destroyLocation();
                String areaId = aMapLocation.getAdCode();
                // The adcode's leading digits are padded with zeros: adcode "110105" gives city
                // "110100" and province "110000".
                String cityId = areaId.substring(0, 4) + "00";
                String provinceId = areaId.substring(0, 2) + "0000";
                findPointBean.setProvinceId(provinceId);
                findPointBean.setCityId(cityId);
                findPointBean.setAreaId(areaId);

                findPointBean.setFindAddress(aMapLocation.getAddress());
                // Concatenating with "" stores the coordinates as strings on the bean.
                findPointBean.setLatitude("" + aMapLocation.getLatitude());
                findPointBean.setLongitude("" + aMapLocation.getLongitude());

                // Submit is enabled here, after the bean has its region and coordinates.
                ButtonSubmit.setEnabled(true);
            }
        }
    };

    private void initLocation() {
        // The listener is registered before the LocationStrUtils dialog is shown.
        LocationUtils.getInstance().requestLocation(locationListener);
        LocationStrUtils.initDialogShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener so location results no longer reach this screen after it is
        // destroyed.
        destroyLocation();
    }

    private void destroyLocation() {
        LocationUtils.getInstance().unRegistListener(locationListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These two codes are handled before the result code is checked, so returning from
        // settings reruns the checks however the user left them.
        if (requestCode == 10006) {
            initAMapData();
        } else if (requestCode == 10005) {
            SystemUtils.getInstance().checkConnectAndLocation(this, systemUtilsInterface);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the code used by onStartPic. The picker starts from the current list
                // through selectionMedia, so replacing the list with its result keeps earlier
                // picks the user did not remove.
                case 188:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);

                    mAdapter.setSelectList(mSelectList);
                    mAdapter.notifyDataSetChanged();

                    break;
                case REQUEST_CHOSE_VIDEO:
                    // The picked content URI is resolved to a file path by querying its data
                    // column, and that path is what submit later uploads.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualVideoCursor = getContentResolver().query(uri, proj, null, null, null);
                    actualVideoCursor.moveToFirst();
                    String actualVideoPath = actualVideoCursor.getString(actualVideoCursor.getColumnIndex(proj[0]));
                    actualVideoCursor.close();

                    LocalMedia item = new LocalMedia();
                    item.setPath(actualVideoPath);
                    // Picked videos are appended; submit uploads only the first entry of this
                    // list.
                    mSelectList1.add(item);

                    mAdapter1.setSelectList(mSelectList1);
                    mAdapter1.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_VIDEO:
                    // The recorder returns the video path and a thumbnail path in its extras; the
                    // thumbnail is kept in the compress path field.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // 视频地址
                        String videoUri = bundle.getString("video_uri");
                        // 视频缩略图地址
                        String videoScreenshot = bundle.getString("video_screenshot");

                        LocalMedia item2 = new LocalMedia();
                        item2.setPath(videoUri);
                        item2.setCompressPath(videoScreenshot);
                        mSelectList1.add(item2);

                        mAdapter1.setSelectList(mSelectList1);
                        mAdapter1.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void showSimpleBottomSheetList() {
        new BottomSheet.BottomListSheetBuilder(this)
                .setTitle("请选择视频来源")
                .addItem("相册")
                .addItem("拍摄")
                .setIsCenter(true)
                .setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(BottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // The sheet item is matched by its text, so renaming an item also needs
                        // the comparison here changed.
                        if (tag.equalsIgnoreCase("相册")) {
                            choiceVideo();
                        } else if (tag.equalsIgnoreCase("拍摄")) {
                            onStartVideo();
                        }
                    }
                })
                .build()
                .show();

    }

    //选择相机、相册
    private void onStartPic() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picker result returns to onActivityResult with code 188. If permissions are
            // missing, the grant callback only restarts the location check, so the user taps add
            // again to open the picker.
            MyUtils.getPictureSelector(this).selectionMedia(mSelectList).forResult(188);
        } else {
            EasyPermissions.requestPermissions(this, "需要权限：1.读写存储 2.相机", 1000, perms);
        }
    }

    //相册
    private void choiceVideo() {
        // Gallery video picking asks for no permission here; its result returns with
        // REQUEST_CHOSE_VIDEO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CHOSE_VIDEO);
    }

    //拍摄视频
    private void onStartVideo() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The recorder's result comes back with REQUEST_CODE_VIDEO and is read in
            // onActivityResult.
            MediaRecorderConfig config = new MediaRecorderConfig.Builder()
                    // 是否全屏
                    .fullScreen(true)
                    // 视频宽度
                    .videoWidth(360)
                    // 视频高度
                    .videoHeight(480)
                    // 录制最长时间
                    .recordTimeMax(10000)
                    // 录制最短时间
                    .recordTimeMin(2000)
                    // 帧率
                    .maxFrameRate(20)
                    // 比特率
                    .videoBitrate(580000)
                    // 缩略图的第几秒
                    .captureThumbnailsTime(1)
                    .build();
            XVideo.startVideoRecorder(this, config, REQUEST_CODE_VIDEO);
        } else {
            EasyPermissions.requestPermissions(this, "需要权限：1.读写存储 2.相机", 1001, perms);
        }
    }

    private void initMedia() {
        // 图片
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mAdapter = new ImageSelectGridAdapter(this, onAddPicClickListener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSelectList(mSelectList);
        // Up to eight images in the image grid and one video in the video grid.
        mAdapter.setSelectMax(8);
        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });

        // 视频
        GridLayoutManager manager1 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mAdapter1 = new VideoSelectGridAdapter(this, onAddVideoClickListener);
        recyclerView1.setLayoutManager(manager1);
        recyclerView1.setAdapter(mAdapter1);
        mAdapter1.setSelectList(mSelectList1);
        mAdapter1.setSelectMax(1);
        mAdapter1.setOnItemClickListener(new VideoSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });


    }

    ImageSelectGridAdapter.OnAddPicClickListener onAddPicClickListener = new ImageSelectGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image picker, or asks for storage and camera permission first.
            onStartPic();
        }
    };
    /**
     * The video add button opens the source choice sheet: the gallery or recording.
     */
    final VideoSelectGridAdapter.OnAddVideoClickListener onAddVideoClickListener = new VideoSelectGridAdapter.OnAddVideoClickListener() {
        @Override
        public void onAddPicClick() {
            // The gallery or recorder result arrives in onActivityResult.
            showSimpleBottomSheetList();
        }
    };

    @OnClick(R.id.Button_submit)
    public void onViewClicked() {
        savePost();
    }

    private void savePost() {
        // 保存帖子
        remarks = EditTextRemarks.getText().toString().trim();
        if (StringUtils.isEmpty(remarks)) {
            ToastUtils.showShort("请填写备注信息");
            return;
        } else if (mSelectList.size() == 0) {
            ToastUtils.showShort("请上传图片");
            return;
        } else if (mSelectList1.size() == 0) {
            ToastUtils.showShort("请上传视频");
            return;
        }
        if ("1".equalsIgnoreCase(findType) || "2".equalsIgnoreCase(findType)) {
            if (StringUtils.isEmpty(toolType)) {
                ToastUtils.showShort("请选择类型");
                return;
            }

            if (hasTools && StringUtils.isEmpty(tools)) {
                ToastUtils.showShort("请选择工具类型");
                return;
            }
        }

        App.getInstance().showProgressDialog(this);
        // The ids are taken from the last clicked buttons, not read back from the radio groups.
        findPointBean.setToolType(toolType);
        findPointBean.setTools(tools);
        findPointBean.setRemarks(remarks);
        // imgSize is stored before any upload starts so each success callback can tell when the
        // last image is done.
        imgSize = mSelectList.size();
        // A new submit starts the image list and count again, after a failed one too.
        imgUrl = "";
        imgCount = 0;
        for (int i = 0; i < imgSize; i++) {
            LocalMedia mdeia = mSelectList.get(i);
            String picUrl = mdeia.getPath();
            // All image uploads start at once, so the order of URLs in imgUrl follows the order in
            // which the success callbacks arrive.
            PutObjectUtils.getInstance().startAsync(picUrl, cosXmlResultListener);
        }
    }

    /**
     * Shared by savePost and the upload callbacks: the joined image URLs, the number of images and
     * the number uploaded so far.
     */
    private String imgUrl = "";
    private int imgSize = 0, imgCount = 0;
    CosXmlResultListener cosXmlResultListener = new CosXmlResultListener() {

        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            String picUrl = result.accessUrl;
            // Each URL is followed by ";": images a and b give "a;b;" after both succeed.
            imgUrl += picUrl + ";";
            imgCount++;
            // The video upload starts only after every image succeeds; a failed image closes the
            // dialog instead, and the video upload and the post never start.
            if (imgCount == imgSize) {
                // Only the first entry of the video list is uploaded.
                LocalMedia mdeia = mSelectList1.get(0);
                String videoUrl = mdeia.getPath();
                PutObjectUtils.getInstance().startAsync(videoUrl, cosXmlResultListener1);
            }
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
            App.getInstance().dismissProgressDialog();
            ToastUtils.showShort("上传失败");
        }
    };
    CosXmlResultListener cosXmlResultListener1 = new CosXmlResultListener() {

        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            String videoUrl = result.accessUrl;
            // Drops the trailing separator, so "a;b;" becomes "a;b"; savePost requires at least
            // one image, so the string is never empty here.
            imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
            findPointBean.setImgUrl(imgUrl);
            findPointBean.setVideoUrl(videoUrl);
            // The user id is read from SharedPreferences through SPUtils under the key "userId".
            findPointBean.setUserId(SPUtils.getInstance().getString("userId"));
            String url = MyConst.baseURL + "/f/portApp/findAdd";

            String beanStr = JSONObject.toJSONString(findPointBean);

            // The bean is sent as JSON; the reply comes back tagged findAdd, which closes the
            // dialog and then the screen.
            NetPostFilter.getInstance().postBean(url, beanStr, "findAdd", netPostInterface);

        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
            // The images are already uploaded at this point, but a new submit uploads them all
            // again and rebuilds imgUrl.
            App.getInstance().dismissProgressDialog();
            ToastUtils.showShort("上传失败");
        }
    };
}
