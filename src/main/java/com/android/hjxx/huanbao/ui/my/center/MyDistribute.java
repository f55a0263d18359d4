/*
 * Shows finds for the user's city and area, filtered by a status that the three radio buttons set
 * to "0", "1" or "2". initView only wires mList, the adapter and the click listener. onResume and
 * every radio click call findMyList, which posts the filter to "/f/portApp/findMyList" under a tag
 * built from status. netPostInterface accepts only the reply whose tag matches the current status,
 * refills mList and notifies the adapter. Tapping an item opens one of two detail routes,
 * depending on status.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class MyDistribute extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.RadioButton_type1)
    RadioButton RadioButtonType1;
    @BindView(R.id.RadioButton_type2)
    RadioButton RadioButtonType2;
    @BindView(R.id.RadioButton_type3)
    RadioButton RadioButtonType3;
    @BindView(R.id.recycler_view1)
    RecyclerView recycleview;
    private MyFindAdapter mAdapter;
    /**
     * Starts at "0", matching the first radio button; the same value also picks the detail route
     * in setDefalut.
     */
    private String status="0";
    private List<MyFindBean> mList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute;
    }

    @Override
    protected void initView(Bundle data) {
        mAdapter = new MyFindAdapter(MyDistribute.this, R.layout.adapter_my_find, mList, myItemOnClickListener);
        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(MyDistribute.this));
        recycleview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView reloads the list each time the activity returns to
        // the front, such as after a detail screen closes.
        findMyList();
    }

    @OnClick({R.id.RadioButton_type1, R.id.RadioButton_type2, R.id.RadioButton_type3})
    public void onViewClicked(View view) {
        // Each button sets status and reloads in one step, so status names the filter of the
        // request last sent.
        switch (view.getId()) {
            case R.id.RadioButton_type1:
                status = "0";
                findMyList();
                break;
            case R.id.RadioButton_type2:
                status = "1";
                findMyList();
                break;
            case R.id.RadioButton_type3:
                status = "2";
                findMyList();
                break;
        }
    }

    private void findMyList() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", 1);
        param.put("pageSize", 100);
        param.put("status", status);
        // The region comes from App.userBean, with getCity sent as cityId and getCountry as
        // areaId, so App.userBean must be set before this screen loads.
        param.put("cityId", App.userBean.getCity());
        param.put("areaId", App.userBean.getCountry());

        String url = MyConst.baseURL + "/f/portApp/findMyList";
        // The tag carries the filter, so a late reply for an earlier filter is ignored.
        NetPostFilter.getInstance().postParam(url, param, "findMyList" + status, netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String json) {
            // With status "2", only a reply tagged "findMyList2" passes; a count of 0 just leaves
            // mList empty, with no toast on this screen.
            if (tag.equalsIgnoreCase("findMyList" + status)) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                String str = jsonObject.getString("list");
                int count = jsonObject.getInteger("count");
                mList.clear();
                if (count > 0) {
                    List<MyFindBean> list = JSONObject.parseArray(str, MyFindBean.class);
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void postOnFaile(String tag, String json) {
        }
    };

    MyItemOnClickListener myItemOnClickListener = new MyItemOnClickListener() {
        @Override
        public void setDefalut(Object item) {
            MyFindBean bean = (MyFindBean) item;
            // Items under status "0" open "/my/MyFindDetialsDistribute" with the id and the
            // status. Items under "1" and "2" open "/my/MyFindDetials" with the id alone.
            if("0".equalsIgnoreCase(status)){
                ARouter.getInstance().build("/my/MyFindDetialsDistribute")
                        .withString("id", bean.getId())
                        .withString("status",status)
                        .navigation();
            }else {
                ARouter.getInstance().build("/my/MyFindDetials")
                        .withString("id", bean.getId())
                        .navigation();
            }

        }

        @Override
        public void setDelete(Object item) {

        }

        @Override
        public void setEdit(Object item) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
