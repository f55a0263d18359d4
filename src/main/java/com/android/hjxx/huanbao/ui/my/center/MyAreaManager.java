/*
 * Lists managed areas from the "/f/portApp/manageArea" endpoint. When an item is chosen, it
 * returns that area's id and manageDep to the caller as a RESULT_OK result and closes. initView
 * reads the isSelect and findId extras, wires the adapter to mList and the click listener, then
 * posts the request. netPostInterface refills mList from the JSON reply and notifies the adapter.
 * The launching screen has to start this activity for a result to receive the chosen area.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.MyItemOnClickListener;
import com.android.hjxx.huanbao.adapter.WrapContentLinearLayoutManager;
import com.android.hjxx.huanbao.adapter.baseadapter.AreaManagerAdapter;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.mode.AreaManagerBean;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAreaManager extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    private AreaManagerAdapter mAdapter;
    @BindView(R.id.recycler_view1)
    RecyclerView recycleview;
    private List<AreaManagerBean> mList=new ArrayList<>();
    /**
     * Copied from the "isSelect" extra, defaulting to false when absent, and handed to the adapter
     * unchanged.
     */
    boolean isSelect=false;
    /**
     * initView overwrites the "" start value with getStringExtra, which gives null when the extra
     * is absent; manageArea copes with that through StringUtils.isEmpty.
     */
    String findId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_manager;
    }

    @Override
    protected void initView(Bundle data) {
        isSelect=getIntent().getBooleanExtra("isSelect",false);
        findId=getIntent().getStringExtra("findId");
        mAdapter = new AreaManagerAdapter(MyAreaManager.this,R.layout.adapter_area_manager,mList,myItemOnClickListener,isSelect);
        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(MyAreaManager.this));
        recycleview.setAdapter(mAdapter);
        manageArea();
    }

    private void manageArea(){
        // Only one page is requested: page 1 with up to 100 rows, so areas past the hundredth are
        // not loaded. findId is sent only when non-empty, so null or "" leaves the key out.
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", 1);
        param.put("pageSize", 100);
        if(!StringUtils.isEmpty(findId)) {
            param.put("findId", findId);
        }
        String url = MyConst.baseURL + "/f/portApp/manageArea";
        NetPostFilter.getInstance().postParam(url, param, "manageArea", netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface=new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String json) {
            // Only replies posted under the "manageArea" tag are handled, compared without regard
            // to case.
            if (tag.equalsIgnoreCase("manageArea")){
                JSONObject jsonObject=JSONObject.parseObject(json);
                int count=jsonObject.getInteger("count");
                // Clearing before the count check means a reply with count 0 also wipes the
                // earlier rows, and the toast then tells the user there is nothing.
                mList.clear();
                if (count>0){
                    List<AreaManagerBean> list =
                            JSONObject.parseArray(jsonObject.getString("list"), AreaManagerBean.class);
                    if (list!=null&&list.size()>0){
                        mList.addAll(list);
                    }
                }else {
                    ToastUtils.showShort("暂无数据");
                }
                // Runs for every handled reply, the empty case included, so the rows on screen
                // follow mList.
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void postOnFaile(String tag, String json) {

        }
    };

    MyItemOnClickListener myItemOnClickListener=new MyItemOnClickListener() {
        @Override
        public void setDefalut(Object item) {
            AreaManagerBean bean= (AreaManagerBean) item;
            Intent intent = new Intent();
            intent.putExtra("id",bean.getId());
            intent.putExtra("manageDep",bean.getManageDep());
            // RESULT_OK with the "id" and "manageDep" extras is what the caller reads; finish
            // closes the screen right after.
            setResult(RESULT_OK,intent);
            finish();
        }

        @Override
        public void setDelete(Object item) {

        }

        @Override
        public void setEdit(Object item) {
        }
    };
}
