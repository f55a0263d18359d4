/*
 * Shows the signed-in user's messages in a list and opens a detail screen for a tapped message.
 * initView connects the adapter to mList and then calls myMessage, which posts one request for the
 * first page of messages. The success callback replaces the contents of mList with the parsed
 * reply and refreshes the adapter. The item listener passes the tapped MessageBean on to
 * MyMessageDetials. mList is the one list shared by the adapter and the callback.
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
import com.android.hjxx.huanbao.adapter.baseadapter.MessageAdapter;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.mode.MessageBean;
import com.android.hjxx.huanbao.ui.my.detials.MyMessageDetials;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessage extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    /**
     * The same list instance is handed to the adapter, and the callback only clears and refills
     * it, so the adapter always reads the current items.
     */
    private List<MessageBean> mList = new ArrayList<>();
    @BindView(R.id.recycler_view1)
    RecyclerView recycleview;
    private MessageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextViewToolbarTitle.setText("我的消息");
        // mAdapter is set here, before the request is sent, so the reply handler finds it in place
        // when it calls notifyDataSetChanged.
        mAdapter = new MessageAdapter(this, R.layout.adapter_area_message, mList, myItemOnClickListener);
        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recycleview.setAdapter(mAdapter);

        myMessage();
    }

    /**
     * 获取消息列表
     */
    private void myMessage() {
        Map<String, Object> params = new HashMap<>();
        // Only page 1 with a page size of 100 is requested, and no later page is ever asked for.
        params.put("pageNo",1);
        params.put("pageSize",100);
        params.put("userId", SPUtils.getInstance().getString("userId"));
        String url = MyConst.baseURL + "/f/portApp/myMessage";
        // The tag "myMessage" is what postOnSuccess checks before it handles a reply.
        NetPostFilter.getInstance().postParam(url, params, "myMessage", netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String response) {
            if (tag.equalsIgnoreCase("myMessage")) {

                JSONObject object = JSONObject.parseObject(response);
                int count = object.getInteger("count");
                // The list is cleared before the count check, so a reply with count 0 leaves the
                // screen empty instead of keeping old items.
                mList.clear();
                if (count > 0) {
                    List<MessageBean> messageBeanList = JSONObject.parseArray(object.getString("list"), MessageBean.class);
                    // The null and size checks skip addAll when the list field yields no items.
                    if (messageBeanList != null && messageBeanList.size() > 0) {
                        mList.addAll(messageBeanList);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void postOnFaile(String tag, String response) {

        }
    };

    MyItemOnClickListener myItemOnClickListener = new MyItemOnClickListener() {

        @Override
        public void setDelete(Object item) {

        }

        @Override
        public void setDefalut(Object item) {

            // The whole bean goes into the intent under the key "MessageBean". Passing an object
            // this way requires MessageBean to be Parcelable or Serializable.
            MessageBean bean = (MessageBean) item;
            Intent intent = new Intent(MyMessage.this, MyMessageDetials.class);
            intent.putExtra("MessageBean", bean);
            startActivity(intent);
        }

        @Override
        public void setEdit(Object item) {

        }
    };
}
