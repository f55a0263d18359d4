/*
 * Shows the user's patrol lines in a pull-to-refresh list and starts new finds. On every resume
 * and every pull-to-refresh, patrolList posts the user id with page 1 and size 100. The shared
 * callback then replaces the contents of mList, shows or hides the empty view and stops the
 * spinner. Tapping a row opens the map screen with that row's id. The find button first requires a
 * bound mobile number and then storage and location permissions before it opens the sport map.
 */
package com.android.hjxx.huanbao.ui.find;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.MyItemOnClickListener;
import com.android.hjxx.huanbao.adapter.WrapContentLinearLayoutManager;
import com.android.hjxx.huanbao.adapter.baseadapter.FindLinesAdapter;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseFragment;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.FindLinsBean;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class FindFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.Button_find)
    Button ButtonFind;
    @BindView(R.id.RelativeLayout_empty)
    RelativeLayout RelativeLayoutEmpty;
    /**
     * mList is handed to the adapter by reference, so it is only cleared and refilled in place;
     * assigning a new list to it would leave the adapter showing the old rows.
     */
    private FindLinesAdapter mAdapter;
    private List<FindLinsBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View view) {
        // myItemOnClickListener is set by a field initializer, so it already exists when initView
        // runs even though it is declared further down.
        mAdapter = new FindLinesAdapter(getContext(), R.layout.adapter_xunhe, mList, myItemOnClickListener);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(mAdapter);
        initRefreshLayout();
    }

    private void initRefreshLayout() {

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                patrolList();
            }
        });
        // With load-more off, only pull-to-refresh and onResume reload the list, and each reload
        // asks for page 1 only.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多


    }

    MyItemOnClickListener myItemOnClickListener = new MyItemOnClickListener() {
        @Override
        public void setEdit(Object object) {

        }

        @Override
        public void setDelete(Object object) {

        }

        @Override
        public void setDefalut(Object object) {
            // The adapter must pass a FindLinsBean here; any other type throws ClassCastException,
            // and null is ignored.
            FindLinsBean findLinsBean = (FindLinsBean) object;
            if (findLinsBean != null) {
                ARouter.getInstance().build("/find/FindAmapActivity").withString("id", findLinsBean.getId()).navigation();
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        patrolList();
    }

    private void patrolList() {
        String url = MyConst.baseURL + "/f/portApp/patrolList";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.getInstance().getString("userId"));
        params.put("pageNo", 1);
        params.put("pageSize", 100);
        // The tag patrolList is what postOnSuccess matches to tell that a response belongs to this
        // list request.
        NetPostFilter.getInstance().postParam(url, params, "patrolList", netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            if (tag.equalsIgnoreCase("patrolList")) {
                JSONObject jsobj = JSONObject.parseObject(result);
                // count must be present in the response, because getInteger returns null for a
                // missing key and unboxing that null to int throws.
                int count = jsobj.getInteger("count");
                // Clearing first makes each response replace the rows rather than add to them, and
                // with count 0 the list ends up empty.
                mList.clear();
                // The empty view follows count, not the parsed list: count 3 with three entries
                // shows three rows and hides it, while count 0 shows it over an empty list.
                if (count > 0) {
                    List<FindLinsBean> findLinsBeans = JSONObject.parseArray(jsobj.getString("list"), FindLinsBean.class);
                    if (findLinsBeans != null && findLinsBeans.size() > 0) {
                        mList.addAll(findLinsBeans);
                    }
                    RelativeLayoutEmpty.setVisibility(View.GONE);
                } else {
                    RelativeLayoutEmpty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
            // The spinner is stopped for every tag, including one that didn't match.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        @Override
        public void postOnFaile(String tag, String msg) {
            // The error is already shown as a toast; the spinner stops as on success.
            refreshLayout.finishLoadMore();
            // mList is left untouched here, so the rows from the last successful load stay on
            // screen.
            refreshLayout.finishRefresh();
        }
    };

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @OnClick(R.id.Button_find)
    public void onViewClicked() {
        // App.userBean must be set before this click. An empty or null mobile sends the user to
        // bind a phone instead of opening the map.
        if (StringUtils.isEmpty(App.userBean.getMobile())) {
            ARouter.getInstance().build("/my/BindPhoneActivity").navigation();
        } else {
            startSportMap();
        }
    }

    private void startSportMap() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // hasPermissions is true only when all four are granted; if even one is missing, the whole
        // set is requested under code 1002.
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            ARouter.getInstance().build("/find/SportMapActivity").navigation();
        } else {
            EasyPermissions.requestPermissions(this, "需要权限:1.读写存储 2.定位", 1002, perms);
        }
    }
}
