/*
 * An activity for recording how a record, identified by the "id" extra, was handled: the user
 * writes the handling content, can attach up to 8 images and 1 video, then taps a radio button to
 * submit status "1" or "2". For status "1", the attachments upload through PutObjectUtils first.
 * All images start at once and are counted with imgCount against imgSize. The video uploads after
 * the last image succeeds. Only after the final upload succeeds does findDeal post to
 * /f/portApp/findDeal with the joined image URLs and the video URL. Status "2" posts without
 * uploading anything.
 */
package com.android.hjxx.huanbao.ui.my.detials;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.ImageSelectGridAdapter;
import com.android.hjxx.huanbao.adapter.VideoSelectGridAdapter;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.utils.MyUtils;
import com.android.hjxx.huanbao.utils.cosconfig.PutObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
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

import pub.devrel.easypermissions.EasyPermissions;

public class MyFindDetialsResolve extends AppCompatActivity {
    EditText EditTextVerifyContent;
    RecyclerView recyclerView;
    RecyclerView recyclerView1;
    RadioButton radioButton1;
    RadioButton radioButton2;

    FindCommonView findCommonView;
    /**
     * Read from the intent extra "id" and sent as "findId" in the post.
     */
    private String findId = "";
    /**
     * Defaults to "1", but each radio tap overwrites it before savePost runs.
     */
    private String status = "1";
    private String verifyContent = "";
    private String videoUrl = "";
    /**
     * videoUrl and imgsUrl are filled only by the upload callbacks, so they stay empty when
     * nothing was uploaded.
     */
    private String imgsUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfind_detials_resolve);
        findId = getIntent().getStringExtra("id");
        findCommonView = new FindCommonView(this, findId, "1", "3");
        findCommonView.initView(savedInstanceState);
        initViewListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
        return true;
    }

    private void initViewListener() {
        EditTextVerifyContent = findViewById(R.id.EditText_verifyContent);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView1 = findViewById(R.id.recycler_view1);
        radioButton1 = findViewById(R.id.RadioButton_item1);
        radioButton2 = findViewById(R.id.RadioButton_item2);
        // The adapters must exist before any result arrives, because onActivityResult calls them.
        initUpload();
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "1";
                savePost();
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "2";
                savePost();
            }
        });
    }

    private void initUpload() {
//上传图片
        // 创建一个GridLayoutManager实例，参数四个，分别是上下文context、一行展示的个数spanCount、布局方向orientation、是否反转显示reverseLayout
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        //第二个参数是 ：一行显示4个
        mAdapterUp = new ImageSelectGridAdapter(this, onAddPicClickListener);
        //给RecyclerView设置布局管理器，一行4个，竖排滚动
        recyclerView.setLayoutManager(manager);
        //设置RecyclerView的适配器
        recyclerView.setAdapter(mAdapterUp);
        // The adapter is given the list object; case 188 replaces mSelectListUp, so it calls
        // setSelectList again there.
        mAdapterUp.setSelectList(mSelectListUp);
        // Image grid allows 8 items; the video grid below allows 1.
        mAdapterUp.setSelectMax(8);
        //设置Item点击监听器
        mAdapterUp.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
        // 创建一个GridLayoutManager实例，参数四个，分别是上下文context、一行展示的个数spanCount、布局方向orientation、是否反转显示reverseLayout
        GridLayoutManager manager1 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        //第二个参数是 ：一行显示4个
        mAdapter1Up = new VideoSelectGridAdapter(this, onAddVideoClickListener);
        //给RecyclerView设置布局管理器，一行4个，竖排滚动
        recyclerView1.setLayoutManager(manager1);
        //设置RecyclerView的适配器
        recyclerView1.setAdapter(mAdapter1Up);
        mAdapter1Up.setSelectList(mSelectList1Up);
        mAdapter1Up.setSelectMax(1);
        //设置Item点击监听器
        mAdapter1Up.setOnItemClickListener(new VideoSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }

    private VideoSelectGridAdapter mAdapter1Up;
    private ImageSelectGridAdapter mAdapterUp;

    /**
     * mSelectListUp holds images and is replaced as a whole by picker results; mSelectList1Up
     * holds video and is added to.
     */
    private List<LocalMedia> mSelectListUp = new ArrayList<>();
    private List<LocalMedia> mSelectList1Up = new ArrayList<>();

    /**
     * Adding a video opens a bottom sheet to choose the source; adding an image goes straight to
     * the picker.
     */
    final VideoSelectGridAdapter.OnAddVideoClickListener onAddVideoClickListener = new VideoSelectGridAdapter.OnAddVideoClickListener() {
        @Override
        public void onAddPicClick() {
            showSimpleBottomSheetList();
        }
    };

    ImageSelectGridAdapter.OnAddPicClickListener onAddPicClickListener = new ImageSelectGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            onStartPic();
        }
    };

    private void showSimpleBottomSheetList() {

        new BottomSheet.BottomListSheetBuilder(this)
                .setTitle("请选择视频")
                .addItem("相册")
                .addItem("拍摄")
                .setIsCenter(true)
                .setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(BottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Item 0 ("相册") opens the system video picker, and item 1 ("拍摄") opens the
                        // recorder.
                        if (position == 0) {
                            startVideo2();
                        } else if (position == 1) {
                            onStartVideo();
                        }
                    }
                })
                .build()
                .show();
    }

    private void startVideo2() {
        // All three media paths need the same two permissions; if they are missing, only the
        // permission request is made in this call.
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // ACTION_PICK on the external video store returns the chosen video under request code
            // 10007.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI); // 视频
            startActivityForResult(intent, 10007);
        } else {
            EasyPermissions.requestPermissions(this, "需要权限：1.读写存储 2.相机", 1000, perms);
        }
    }

    private void onStartPic() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The current image list is passed as the already-selected media, and the result comes
            // back under 188.
            MyUtils.getPictureSelector(this).selectionMedia(mSelectListUp)
                    .forResult(188);
        } else {
            EasyPermissions.requestPermissions(this, "需要权限：1.读写存储 2.相机", 1000, perms);
        }
    }

    private void onStartVideo() {
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The recording comes back under REQUEST_CODE_VIDEO (100) with the video and
            // screenshot URIs in the extras.
            XVideo.startVideoRecorder(this, new MediaRecorderConfig.Builder()
                    .fullScreen(true)
                    .videoWidth(360)
                    .videoHeight(480)
                    .recordTimeMax(10000)
                    .recordTimeMin(2000)
                    .maxFrameRate(20)
                    .videoBitrate(580000)
                    .captureThumbnailsTime(1)
                    .build(), REQUEST_CODE_VIDEO);
        } else {
            // The recorder asks for permissions with request code 1001, while the pickers use
            // 1000.
            EasyPermissions.requestPermissions(this, "需要权限：1.读写存储 2.相机", 1001, perms);
        }
    }

    private static final int REQUEST_CODE_VIDEO = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or recorder returns here and leaves both lists unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10007://系统相册
                if (data != null) {
                    LocalMedia baseMedia = MyUtils.getLocalMedia(this, data);
                    // The picked video is appended, then the adapter is given the list again and
                    // told to redraw.
                    mSelectList1Up.add(baseMedia);
                    mAdapter1Up.setSelectList(mSelectList1Up);
                    mAdapter1Up.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_VIDEO:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The recorder returns the video under "video_uri", and the screenshot is
                    // stored as the compress path.
                    String videoUri = bundle.getString("video_uri");
                    String screenUri = bundle.getString("video_screenshot");
                    LocalMedia baseMedia = new LocalMedia();
                    baseMedia.setPath(videoUri);
                    baseMedia.setCompressPath(screenUri);
                    mSelectList1Up.add(baseMedia);
                    mAdapter1Up.setSelectList(mSelectList1Up);
                    mAdapter1Up.notifyDataSetChanged();
                }
                break;
            case 188://图片选择结果回调
                // The picker result replaces the whole list, so images the user deselected drop
                // out.
                mSelectListUp = PictureSelector.obtainMultipleResult(data);
                mAdapterUp.setSelectList(mSelectListUp);
                mAdapterUp.notifyDataSetChanged();
                break;
        }
    }

    private void savePost() {
        // Trimmed content is required for both statuses; a toast stops the submit if it is empty.
        verifyContent = EditTextVerifyContent.getText().toString().trim();
        if (StringUtils.isEmpty(verifyContent)) {
            ToastUtils.showShort("处理意见不能为空");
            return;
        }
        // Only status "1" uploads attachments; status "2" calls findDeal at once.
        if ("1".equalsIgnoreCase(status)) {
            App.getInstance().showProgressDialog(this);
            // A new submit starts the image list and count again, after a failed one too.
            imgUrl = "";
            imgCount = 0;
            // There are three paths: images first (the video follows in the image callback), video
            // alone, or no attachments.
            if (mSelectListUp.size() > 0) {
                imgSize = mSelectListUp.size();
                // Every image upload starts together, and URLs are joined in the order the success
                // callbacks arrive, not the order of selection.
                for (int i = 0; i < imgSize; i++) {
                    String path = mSelectListUp.get(i).getPath();
                    PutObjectUtils.getInstance().startAsync(path, cosXmlResultListener);
                }
            } else if (mSelectList1Up.size() > 0) {
                // Only the first video in the list is uploaded.
                String path = mSelectList1Up.get(0).getPath();
                PutObjectUtils.getInstance().startAsync(path, cosXmlResultListener1);
            } else {
                findDeal();
            }
        } else {
            findDeal();
        }
    }

    /**
     * imgUrl collects "url;" for each image that succeeds; imgSize is how many were started, and
     * imgCount is how many have succeeded so far.
     */
    private String imgUrl = "";
    private int imgSize = 0;
    private int imgCount = 0;

    CosXmlResultListener cosXmlResultListener = new CosXmlResultListener() {

        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            String accessUrl = result.accessUrl;
            // For example, with two images a and b, imgUrl becomes "a;b;" after both succeed.
            imgUrl += accessUrl + ";";
            imgCount++;
            // Only the last success moves on; a failed image never raises imgCount, so that run
            // never reaches the post.
            if (imgCount == imgSize) {
                if (mSelectList1Up.size() > 0) {
                    String path = mSelectList1Up.get(0).getPath();
                    PutObjectUtils.getInstance().startAsync(path, cosXmlResultListener1);
                } else {
                    // 只有图片时，去掉末尾的分号后提交
                    imgsUrl = imgUrl.substring(0, imgUrl.length() - 1);
                    findDeal();
                }
            }
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            // A failure hides the progress dialog and shows a toast; this callback makes no post.
            App.getInstance().dismissProgressDialog();
            ToastUtils.showShort("上传失败");
        }
    };

    CosXmlResultListener cosXmlResultListener1 = new CosXmlResultListener() {

        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            String accessUrl = result.accessUrl;
            // 只有视频时没有图片地址
            if (imgUrl.length() > 0) {
                imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
            }
            imgsUrl = imgUrl;
            videoUrl = accessUrl;
            findDeal();
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            App.getInstance().dismissProgressDialog();
            ToastUtils.showShort("上传失败");
        }
    };

    private void findDeal() {
        String url = MyConst.baseURL + "/f/portApp/findDeal";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.getInstance().getString("userId"));
        params.put("findId", findId);
        params.put("status", status);
        params.put("verifyContent", verifyContent);
        params.put("videoUrl", videoUrl);
        params.put("imgsUrl", imgsUrl);
        // The tag "findDeal" routes the response to the branches in netPostInterface.
        NetPostFilter.getInstance().postParam(url, params, "findDeal", netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            if (tag.equalsIgnoreCase("findDeal")) {
                // The progress dialog is hidden before closing, and the caller receives RESULT_OK.
                App.getInstance().dismissProgressDialog();
                ToastUtils.showShort("处理成功");
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String result) {
            // A failed post only hides the progress dialog, so the screen stays open and the user
            // can submit again.
            if (tag.equalsIgnoreCase("findDeal")) {
                App.getInstance().dismissProgressDialog();
            }
        }
    };
}
