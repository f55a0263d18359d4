/*
 * Lets the user edit nickname, sex and avatar, then sends the changes to the server. initData
 * fills the sex choices and shows the values from the UserBean extra. Tapping the sex text opens a
 * picker; tapping the avatar opens a photo picker, and its result is kept as a local path in
 * photos. On submit, checkUser reads the form: if a photo was picked it is uploaded first and
 * updateUser runs from the upload callback, otherwise updateUser runs at once. A successful update
 * closes the screen.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.DicBean;
import com.android.hjxx.huanbao.bean.UserBean;
import com.android.hjxx.huanbao.utils.cosconfig.PutObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

public class MyPerson extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.EditText_nickname)
    EditText EditTextNickname;
    @BindView(R.id.TextView_sex)
    TextView TextViewSex;
    @BindView(R.id.RadiusImageView_avatar)
    RadiusImageView RadiusImageViewAvatar;
    @BindView(R.id.Button_submit)
    Button ButtonSubmit;
    /**
     * Set only by a finished upload; while it is empty, updateUser leaves headimgurl out of the
     * request.
     */
    private String headimgurl = "";
    /**
     * Server code for sex, "1" for 男 and "2" for 女, set by checkUser from the shown text.
     */
    private String sex = "";
    private String nickname = "";
    /**
     * Local path of the picked photo; a non-empty value makes checkUser upload it before updating.
     */
    private String photos = "";
    /**
     * Options for the sex picker; their ids are the same codes that sex takes.
     */
    List<DicBean> mList1 = new ArrayList<>();
    UserBean userBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myperson;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    /**
     * 初始数据
     */
    private void initData() {

        DicBean bean1 = new DicBean("1","男");

        DicBean bean2 = new DicBean("2","女");
        mList1.add(bean1);
        mList1.add(bean2);

        // If the extra is absent the form stays blank. Each field is set only when its value is
        // non-empty.
        userBean = getIntent().getParcelableExtra("userBean");
        if (userBean != null){
            if (!StringUtils.isEmpty(userBean.getNickname())){
                EditTextNickname.setText(userBean.getNickname());
            }
            if (!StringUtils.isEmpty(userBean.getSex())){
               // Any non-empty sex other than "1" shows as 女, so "2" and "0" both display 女.
               if ("1".equalsIgnoreCase(userBean.getSex())) {
                   TextViewSex.setText("男");
               }else {
                   TextViewSex.setText("女");
               }
            }

            if (!StringUtils.isEmpty(userBean.getHeadimgurl())){
                Glide.with(this).load(userBean.getHeadimgurl()).into(RadiusImageViewAvatar);
            }
        }
    }

    private void checkUser(){
        // The code comes from the visible text, not from the tag the picker sets, so a label shown
        // by initData counts as well. If the text matches neither label, sex keeps its previous
        // value, which starts as "".
        String sexStr =  TextViewSex.getText().toString().trim();
        if ("男".equalsIgnoreCase(sexStr)){
            sex = "1";
        }else  if ("女".equalsIgnoreCase(sexStr)){
            sex = "2";
        }
        nickname = EditTextNickname.getText().toString().trim();
        // Example: with a photo picked, submit starts the upload and returns at once; updateUser
        // runs only after onSuccess has stored the URL.
        if (!StringUtils.isEmpty(photos)){
            PutObjectUtils.getInstance().startAsync(photos, cosXmlResultListener);
        }else {
            updateUser();
        }
    }

    /**
     * 获取图片 上传服务器返回URL
     */
    CosXmlResultListener cosXmlResultListener = new CosXmlResultListener() {
        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            // 对象的外网访问地址
            String accessUrl = result.accessUrl;
            // Stored here so that updateUser adds it as headimgurl.
            headimgurl = accessUrl;
            updateUser();
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
            // Nothing is sent; the screen stays open so the user can submit again.
            ToastUtils.showShort("上传失败");
        }
    };

    /**
     * 修改用户 信息介绍
     */
    private void updateUser() {
        String url = MyConst.baseURL + "/f//portApp/updateUser";
        Map<String, Object> params = new HashMap<>();
        // The user id is read from SPUtils under "userId", the same key MyMessage uses.
        params.put("id", SPUtils.getInstance().getString("userId"));
        // Empty fields are left out, so a blank nickname sends only id plus the sex and avatar
        // values that are set.
        if (!StringUtils.isEmpty(nickname)){
            params.put("nickname", nickname);
        }
        if (!StringUtils.isEmpty(sex)){
            params.put("sex", sex);
        }
        if (!StringUtils.isEmpty(headimgurl)){
            params.put("headimgurl", headimgurl);
        }
        NetPostFilter.getInstance().postParam(url, params, "updateUser", netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String response) {
            if (tag.equalsIgnoreCase("updateUser")) {
                ToastUtils.showShort("修改成功");
                // The screen closes only after a successful reply; postOnFaile does nothing, so on
                // failure the form stays open.
                finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String response) {

        }
    };

    @OnClick({R.id.Button_submit, R.id.RadiusImageView_avatar, R.id.TextView_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Button_submit:
                checkUser();
                break;
            case R.id.RadiusImageView_avatar:
                selectHeaderImage();
                break;
            case R.id.TextView_sex:
                // The picker writes its choice back into TextViewSex, and checkUser reads it from
                // there on submit.
                showPickerView(this,"选择性别",mList1,TextViewSex);
                break;
        }
    }

    /**
     * 选择图片 ，一张
     */
    private void selectHeaderImage() {
        // PhotoPicker.REQUEST_CODE must match the check in onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(1)//选择图片的数量
                .setShowCamera(true)//是否显示拍照按钮
                .setShowGif(true)
                .setPreviewEnabled(false)//是否可以预览
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, a result for another request code or a missing intent leaves photos
        // unchanged.
        if (resultCode != Activity.RESULT_OK || requestCode != PhotoPicker.REQUEST_CODE || data == null) {
            return;
        }
        List<String> photos2 = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

        // Only the first path is used, which matches the count of 1 set in selectHeaderImage. The
        // preview shows the local file before any upload.
        photos = photos2.get(0);
        Glide.with(this).load(photos).into(RadiusImageViewAvatar);
    }

    /**
     * 弹出选项选择器
     */
    public void showPickerView(Context context, String title, List<DicBean> list, TextView textView) {

        // The picker needs plain strings, so the names are copied in list order. The chosen index
        // options1 then maps straight back to list. Example: picking the second row gives options1
        // = 1, so the text is "女" and the tag is "2".
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list2.add(list.get(i).getName());
        }
        //条件选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Only the first column is used; option2 and options3 are ignored.
                textView.setText(list.get(options1).getName());
                textView.setTag(list.get(options1).getId());

            }
        })
                .setTitleText(title)
                .build();
        pvNoLinkOptions.setPicker(list2);
        pvNoLinkOptions.show();
    }
}
