/*
 * Asks the server for the city ranking of one find type and lists the rows. initView reads the
 * type, hooks the adapter to mList and calls findRanking, which posts the type under the tag
 * "findRanking". The reply reaches netPostInterface, which parses it into PaihangBean rows,
 * refills mList and tells the adapter to redraw.
 */
package com.android.hjxx.huanbao.ui.home.mode;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.WrapContentLinearLayoutManager;
import com.android.hjxx.huanbao.adapter.baseadapter.PaihangbangAdapter;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.mode.PaihangBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ranking of cities by their finds of one find type, given as the "findType" extra ("1" to "3").
 */
public class PaihangbangActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recycleview;

    private PaihangbangAdapter mAdapter;
    private List<PaihangBean> mList = new ArrayList<>();
    /**
     * Replaced in initView; if the extra is absent, getStringExtra returns null and that null goes
     * into the request.
     */
    private String findType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paihangbang;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findType = getIntent().getStringExtra("findType");
        // The adapter keeps mList, so it is refilled in place.
        mAdapter = new PaihangbangAdapter(PaihangbangActivity.this, R.layout.adapter_paihangbang, mList, null);
        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(PaihangbangActivity.this));
        recycleview.setAdapter(mAdapter);
        // Runs last, once mAdapter is set and attached, because the success callback uses
        // mAdapter.
        findRanking();
    }

    private void findRanking() {
        Map<String, Object> params = new HashMap<>();
        params.put("findType", findType);
        String url = MyConst.baseURL + "/f/portApp/findRanking";
        // The tag passed here must match the one postOnSuccess checks, or the reply is ignored.
        NetPostFilter.getInstance().postParam(url, params, "findRanking", netPostInterface);
    }

    /**
     * Created as a field initializer, so it already exists when initView calls findRanking.
     */
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            if (tag.equalsIgnoreCase("findRanking")) {
                // The body is the array of rows, already in ranking order.
                List<PaihangBean> list = JSONObject.parseArray(result, PaihangBean.class);
                // Clearing first makes each reply replace the rows instead of adding to them;
                // notifyDataSetChanged then runs even for an empty result, so old rows disappear.
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void postOnFaile(String tag, String msg) {

        }
    };
}
