/*
 * Runs a join application form: the user types name, ID number and mobile, picks sex from two
 * fixed entries and province, city and area from lists fetched level by level from the server, and
 * attaches one ID-card picture and one personal photo. Taps on the add-picture slots go through
 * onStartPic to the picture selector, and its results come back in onActivityResult keyed by
 * request code. On submit, savePost checks the form and fills joinBean. The ID picture is
 * uploaded, then the personal photo, each access URL is stored in joinBean, and joinAdd posts it
 * as JSON. Area replies and the final reply share netPostInterface and are routed by tag.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.ImageSelectGridAdapter;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.AreaBean;
import com.android.hjxx.huanbao.bean.MyJoinBean;
import com.android.hjxx.huanbao.utils.MyUtils;
import com.android.hjxx.huanbao.utils.cosconfig.PutObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class JiaruActivity extends BaseActivity {

    @BindView(R.id.TextView_userName)
    EditText TextViewUserName;
    @BindView(R.id.TextView_identification)
    EditText TextViewIdentification;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView1;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_mobile)
    EditText TextViewMobile;
    @BindView(R.id.Button_submit)
    Button ButtonSubmit;
    @BindView(R.id.TextView_sex)
    TextView TextViewSex;
    @BindView(R.id.TextView_provinceId)
    TextView TextViewProvinceId;
    @BindView(R.id.TextView_cityId)
    TextView TextViewCityId;
    @BindView(R.id.TextView_areaId)
    TextView TextViewAreaId;
    /**
     * Filled in stages: savePost sets the typed fields and codes, the first upload callback adds
     * identificationImg, the second adds certificateImg, and only then does joinAdd serialize it.
     * The same object is reused if the user submits again.
     */
    private MyJoinBean joinBean = new MyJoinBean();

    /**
     * Holds the two fixed sex entries, with codes "0" and "1", added in initData.
     */
    private List<AreaBean> mList0 = new ArrayList<>();
    /**
     * Latest province reply; mList2 and mList3 hold the latest city and area replies. Each list is
     * replaced, not appended to, by every reply carrying its tag.
     */
    private List<AreaBean> mList1 = new ArrayList<>();
    private List<AreaBean> mList2 = new ArrayList<>();
    private List<AreaBean> mList3 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jiaru;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        AreaBean bean0 = new AreaBean("0", "男");
        AreaBean bean1 = new AreaBean("1", "女");
        mList0.add(bean0);
        mList0.add(bean1);

        // Each picture grid uses four columns, and setSelectMax(1) limits it to a single picture,
        // which matches savePost reading only index 0.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mAdapter = new ImageSelectGridAdapter(this, onAddPicClickListener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // The adapter gets this list now, but onActivityResult assigns a new list to mSelectList,
        // so it must call setSelectList again or the grid would keep showing the old list.
        mAdapter.setSelectList(mSelectList);
        mAdapter.setSelectMax(1);
        // Taps on a picture already in the grid are ignored; choosing is started through
        // onAddPicClickListener.
        mAdapter.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
        GridLayoutManager manager1 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mAdapter1 = new ImageSelectGridAdapter(this, onAddPicClickListener1);
        recyclerView1.setLayoutManager(manager1);
        recyclerView1.setAdapter(mAdapter1);
        mAdapter1.setSelectList(mSelectList1);
        mAdapter1.setSelectMax(1);
        mAdapter1.setOnItemClickListener(new ImageSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }

    /**
     * ID-card picture; request code 2000 ties the selector's result back to this list and
     * mAdapter.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter;
    ImageSelectGridAdapter.OnAddPicClickListener onAddPicClickListener = new ImageSelectGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            onStartPic(mSelectList, 2000);
        }
    };

    /**
     * Personal photo; request code 2001 ties the selector's result back to this list and
     * mAdapter1.
     */
    private List<LocalMedia> mSelectList1 = new ArrayList<>();
    private ImageSelectGridAdapter mAdapter1;
    ImageSelectGridAdapter.OnAddPicClickListener onAddPicClickListener1 = new ImageSelectGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            onStartPic(mSelectList1, 2001);
        }
    };

    /**
     * Opens the picture selector with the current list preselected, and its result returns to
     * onActivityResult under REQUEST_CODE. Without both storage-write and camera permission it
     * only asks for them, with request code 1000, and no selector opens on this call, so the user
     * taps again after granting.
     */
    private void onStartPic(List<LocalMedia> list, int REQUEST_CODE) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            MyUtils.getPictureSelector(this).selectionMedia(list).forResult(REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(this, "需要权限：1.读写存储 2.相机", 1000, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave both lists as they were; request codes other than 2000 and 2001
        // are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);

                    mAdapter.setSelectList(mSelectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 2001:
                    // 图片选择结果回调
                    mSelectList1 = PictureSelector.obtainMultipleResult(data);

                    mAdapter1.setSelectList(mSelectList1);
                    mAdapter1.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Asks the server for the children of parentCode ("0" for the province level). The tag goes
     * out with the request and comes back to netPostInterface, which uses it to choose which list
     * and which field the reply fills.
     */
    private void areaList(String tag, String parentCode) {
        String url = MyConst.baseURL + "/f/portApp/areaList";
        Map<String, Object> map = new HashMap<>();
        map.put("parentCode", parentCode);
        NetPostFilter.getInstance().postParam(url, map, tag, netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            if (tag.equalsIgnoreCase("sheng")) {
                mList1 = JSONObject.parseArray(result, AreaBean.class);
                // A new province takes the city and area chosen under the old one away.
                TextViewCityId.setText("");
                TextViewAreaId.setText("");
                // The picker writes the choice into this view; the city lookup and savePost later
                // read its code back from the view's tag, not its text.
                MyUtils.showPickerView(JiaruActivity.this, "请选择", mList1, TextViewProvinceId);
            } else if (tag.equalsIgnoreCase("shi")) {
                // A new city leaves the province alone but clears the area chosen under the old
                // city.
                mList2 = JSONObject.parseArray(result, AreaBean.class);
                TextViewAreaId.setText("");
                MyUtils.showPickerView(JiaruActivity.this, "请选择", mList2, TextViewCityId);
            } else if (tag.equalsIgnoreCase("qu")) {
                mList3 = JSONObject.parseArray(result, AreaBean.class);
                MyUtils.showPickerView(JiaruActivity.this, "请选择", mList3, TextViewAreaId);
            } else if (tag.equalsIgnoreCase("joinAdd")) {
                App.getInstance().dismissProgressDialog();
                ToastUtils.showShort("申请成功");
                JiaruActivity.this.finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String errorMsg) {
            // The error is already shown as a toast; the form stays open to submit again.
            if (tag.equalsIgnoreCase("joinAdd")) {
                App.getInstance().dismissProgressDialog();
            }
        }
    };

    /**
     * Each bound view routes here. Any exception thrown inside, for example from
     * getTag().toString() on a view whose tag is null, is printed, and that click otherwise does
     * nothing.
     */
    @OnClick({R.id.TextView_sex, R.id.TextView_provinceId, R.id.TextView_cityId, R.id.TextView_areaId, R.id.Button_submit})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.TextView_sex:
                    if (mList0.size() > 0) {
                        MyUtils.showPickerView(JiaruActivity.this, "请选择性别", mList0, TextViewSex);
                    }
                    break;
                case R.id.TextView_provinceId:
                    areaList("sheng", "0");
                    break;
                case R.id.TextView_cityId:
                    // The city list needs a chosen province: the check is on the province text,
                    // but the parent code sent is the province view's tag. The area branch below
                    // does the same one level down.
                    if (!StringUtils.isEmpty(TextViewProvinceId.getText().toString().trim())) {
                        areaList("shi", TextViewProvinceId.getTag().toString().trim());
                    } else {
                        ToastUtils.showShort("请选择省份");
                    }
                    break;
                case R.id.TextView_areaId:
                    if (!StringUtils.isEmpty(TextViewCityId.getText().toString().trim())) {
                        areaList("qu", TextViewCityId.getTag().toString().trim());
                    } else {
                        ToastUtils.showShort("请选择城市");
                    }
                    break;
                case R.id.Button_submit:
                    savePost();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: all seven text fields, then the ID-card picture, then the personal
     * photo. The first missing item is reported by toast and stops the submit before any dialog or
     * upload starts.
     */
    private void savePost() {
        String userName = TextViewUserName.getText().toString().trim();
        String sex = TextViewSex.getText().toString().trim();
        String identification = TextViewIdentification.getText().toString().trim();
        String provinceId = TextViewProvinceId.getText().toString().trim();
        String cityId = TextViewCityId.getText().toString().trim();
        String areaId = TextViewAreaId.getText().toString().trim();
        String mobile = TextViewMobile.getText().toString().trim();

        if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(sex) || StringUtils.isEmpty(areaId)
                || StringUtils.isEmpty(identification) || StringUtils.isEmpty(mobile)
                || StringUtils.isEmpty(provinceId) || StringUtils.isEmpty(cityId)) {
            ToastUtils.showShort("请完善信息");
            return;
        }

        if (mSelectList.size() == 0) {
            ToastUtils.showShort("请上传身份证");
            return;
        }
        if (mSelectList1.size() == 0) {
            ToastUtils.showShort("请上传本人照片");
            return;
        }

        // The server gets the codes held in the views' tags, while the checks above looked only at
        // their text.
        String sexCode = TextViewSex.getTag().toString().trim();

        String provinceCode = TextViewProvinceId.getTag().toString().trim();
        String cityCode = TextViewCityId.getTag().toString().trim();
        String areaCode = TextViewAreaId.getTag().toString().trim();

        // This dialog is dismissed by the joinAdd reply or a failed upload.
        App.getInstance().showProgressDialog(this);

        // 身份证，证件照上传

        joinBean.setUserName(userName);
        joinBean.setSex(sexCode);
        joinBean.setIdentification(identification);
        joinBean.setMobile(mobile);
        joinBean.setProvinceId(provinceCode);
        joinBean.setCityId(cityCode);
        joinBean.setAreaId(areaCode);
        // App.userBean must already hold the signed-in user at this point.
        joinBean.setUserId(App.userBean.getId());
        // Only the first picture of each list is uploaded, and the personal photo waits until this
        // upload succeeds, in cosXmlResultListener.
        String idCardPath = mSelectList.get(0).getPath();
        PutObjectUtils.getInstance().startAsync(idCardPath, cosXmlResultListener);
    }

    /**
     * First step of the upload chain: on success it stores the ID picture's access URL and starts
     * the personal photo upload. On failure it closes the dialog, and the chain stops with
     * joinBean only partly filled and nothing posted.
     */
    CosXmlResultListener cosXmlResultListener = new CosXmlResultListener() {
        @Override
        public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
            joinBean.setIdentificationImg(cosXmlResult.accessUrl);
            String urlPathPerson = mSelectList1.get(0).getPath();
            PutObjectUtils.getInstance().startAsync(urlPathPerson, cosXmlResultListener1);
        }

        @Override
        public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
            App.getInstance().dismissProgressDialog();
            ToastUtils.showShort("上传失败");
        }
    };

    /**
     * Second step: records the personal photo's access URL as certificateImg and, only once both
     * uploads have succeeded, calls joinAdd.
     */
    CosXmlResultListener cosXmlResultListener1 = new CosXmlResultListener() {
        @Override
        public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
            joinBean.setCertificateImg(cosXmlResult.accessUrl);
            joinAdd();
        }

        @Override
        public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
            App.getInstance().dismissProgressDialog();
            ToastUtils.showShort("上传失败");
        }
    };

    /**
     * Posts the whole joinBean as a fastjson JSON body. The reply arrives in netPostInterface
     * under tag "joinAdd", which closes the dialog and, on success, the activity.
     */
    private void joinAdd() {
        String url = MyConst.baseURL + "/f/portApp/joinAdd";
        String beanStr = JSONObject.toJSONString(joinBean);
        NetPostFilter.getInstance().postBean(url, beanStr, "joinAdd", netPostInterface);
    }
}
