/*
 * Lists the current manager's items filtered by handling status, chosen with three radio buttons,
 * and opens a detail route for a tapped item. dealStatus is the shared state. Each radio click
 * sets it and reloads, and onResume reloads with the current value. The reply handler accepts only
 * the tag built from it, and the item click chooses the route from it. Accepted replies replace
 * mList and refresh the adapter.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.MyItemOnClickListener;
import com.android.hjxx.huanbao.adapter.WrapContentLinearLayoutManager;
import com.android.hjxx.huanbao.adapter.baseadapter.MyFindAdapter;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.mode.MyFindBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyResolve extends BaseActivity {


    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    /**
     * The radio buttons set "0", "1" or "3". "0" is the start value, so the first load uses the
     * first filter.
     */
    private String dealStatus = "0";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.RadioButton_type1)
    RadioButton RadioButtonType1;
    @BindView(R.id.RadioButton_type2)
    RadioButton RadioButtonType2;
    @BindView(R.id.RadioButton_type3)
    RadioButton RadioButtonType3;
    @BindView(R.id.recycler_view1)
    RecyclerView recycleview;
    private List<MyFindBean> mList = new ArrayList<>();
    private MyFindAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resolve;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new MyFindAdapter(this,R.layout.adapter_my_find,mList,myItemOnClickListener);
        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recycleview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // initView sends no request, so this call makes the first load. It also reloads the list
        // each time the screen comes back into view, for example after a detail screen closes.
        super.onResume();
        findMyList();
    }

    /**
     * 按处理状态查询列表
     */
    private void findMyList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo",1);
        params.put("pageSize",100);
        // status is always 1; only dealStatus changes between requests.
        params.put("status",1);
        params.put("dealStatus",dealStatus);
        // App.userBean must already be set when the screen loads, because its manager id is read
        // on every request.
        params.put("managerId", App.userBean.getManagerId());
        String url = MyConst.baseURL + "/f/portApp/findMyList";
        // The tag carries the filter, so a late reply for an earlier filter is ignored.
        NetPostFilter.getInstance().postParam(url, params, "findMyList" + dealStatus, netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String response) {
            // Only the response for the filter now chosen is handled.
            if (tag.equalsIgnoreCase("findMyList" + dealStatus)) {

                JSONObject object = JSONObject.parseObject(response);
                String list = object.getString("list");
                int count = object.getInteger("count");
                // The list is cleared before the count check, so a count of 0 shows an empty list
                // for the new filter instead of the old items.
                mList.clear();
                if (count > 0){
                    List<MyFindBean> list1 = JSONObject.parseArray(list,MyFindBean.class);
                    if (list1 != null && list1.size() > 0){
                        mList.addAll(list1);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void postOnFaile(String tag, String response) {

        }
    };

    @OnClick({R.id.RadioButton_type1, R.id.RadioButton_type2, R.id.RadioButton_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RadioButton_type1:
                dealStatus = "0";
                findMyList();
                break;
            case R.id.RadioButton_type2:
                dealStatus = "1";
                findMyList();
                break;
            case R.id.RadioButton_type3:
                dealStatus = "3";
                findMyList();
                break;
        }
    }

    MyItemOnClickListener myItemOnClickListener = new MyItemOnClickListener() {
        @Override
        public void setDefalut(Object item) {
            MyFindBean bean = (MyFindBean)item;
            // Items under filter "0" open the resolve detail, and dealStatus is passed along. Any
            // other filter opens the plain detail with the id only. Example: after tapping the
            // third button dealStatus is "3", so "/my/MyFindDetials" is opened.
            if ("0".equalsIgnoreCase(dealStatus)){
                ARouter.getInstance().build("/my/MyFindDetialsResolve")
                    .withString("id",bean.getId())
                    .withString("dealStatus",dealStatus)
                    .navigation();
            }else {
                ARouter.getInstance().build("/my/MyFindDetials").withString("id",bean.getId()).navigation();
            }
        }

        @Override
        public void setDelete(Object item) {

        }

        @Override
        public void setEdit(Object item) {

        }
    };
}
