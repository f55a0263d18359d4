/*
 * Lists the logged-in user's finds, one of three find types at a time. The type is picked by radio
 * buttons that set findType to 1, 2 or 3. initView wires mList, the adapter and the click listener
 * and loads the default type 1; each radio click sets findType and reloads through findMyList.
 * netPostInterface keeps only the reply tagged with the current type, replaces mList and notifies
 * the adapter. Tapping an item opens "/my/MyFindDetials" with its id.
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
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.mode.MyFindBean;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFind extends BaseActivity {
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
     * Starts at 1, matching the first radio button; it is sent as the "findType" parameter and
     * also appended to the request tag.
     */
    private int findType=1;

    private List<MyFindBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfindlist;
    }

    @Override
    protected void initView(Bundle data) {
        mAdapter = new MyFindAdapter(MyFind.this, R.layout.adapter_my_find, mList, myItemOnClickListener);
        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(MyFind.this));
        recycleview.setAdapter(mAdapter);

        findMyList();
    }

    private void findMyList() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", 1);
        param.put("pageSize", 100);
        param.put("findType",findType);
        // userId is read from the default SPUtils preferences on every request, so it follows
        // whatever was last saved there.
        param.put("userId", SPUtils.getInstance().getString("userId"));

        // Same endpoint as MyDistribute, but filtered by findType and userId instead of
        // status and region.
        String url = MyConst.baseURL + "/f/portApp/findMyList";
        // The tag carries the type, so a late reply for an earlier type is ignored.
        NetPostFilter.getInstance().postParam(url, param, "findMyList" + findType, netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String json) {
            // With findType 3, only a reply tagged "findMyList3" passes; a count of 0 leaves mList
            // cleared with nothing added.
            if (tag.equalsIgnoreCase("findMyList" + findType)) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                String str = jsonObject.getString("list");
                int count = jsonObject.getInteger("count");
                mList.clear();
                // A positive count with a null or empty parsed list still ends with no rows, since
                // only a non-empty result is added.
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
            // The rows of the type chosen before are not this type's.
            mList.clear();
            // The tag is not checked on this path, so a failure of any request made through this
            // listener empties the list.
            mAdapter.notifyDataSetChanged();
        }
    };

    MyItemOnClickListener myItemOnClickListener = new MyItemOnClickListener() {
        @Override
        public void setDefalut(Object item) {
            MyFindBean bean = (MyFindBean) item;
            // Unlike in MyDistribute, every item opens the same detail route, with no status
            // extra.
            ARouter.getInstance().build("/my/MyFindDetials")
                    .withString("id", bean.getId())
                    .navigation();
        }

        @Override
        public void setDelete(Object item) {

        }

        @Override
        public void setEdit(Object item) {
        }
    };

    @OnClick({R.id.RadioButton_type1, R.id.RadioButton_type2, R.id.RadioButton_type3})
    public void onViewClicked(View view) {
        // The list reloads even when the button that is already selected is tapped again.
        switch (view.getId()) {
            case R.id.RadioButton_type1:
                findType = 1;
                findMyList();
                break;
            case R.id.RadioButton_type2:
                findType = 2;
                findMyList();
                break;
            case R.id.RadioButton_type3:
                findType = 3;
                findMyList();
                break;
        }
    }

}
