/*
 * Lists messages: convert casts each item to MessageBean and shows its title and time. It also
 * makes the row container clickable, so a tap passes the item to the MyItemOnClickListener through
 * setDefalut.
 */
package com.android.hjxx.huanbao.adapter.baseadapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.MyItemOnClickListener;
import com.android.hjxx.huanbao.bean.mode.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MessageAdapter<T, H> extends BaseQuickAdapter {

    private Context mContext;

    private MyItemOnClickListener mItemOnClickListener;

    private List<MessageBean> list;

    public MessageAdapter(Context context, int layoutId, List data, MyItemOnClickListener myItemOnClickListener) {
        super(layoutId, data);
        this.mContext = context;
        this.mItemOnClickListener = myItemOnClickListener;
        this.list = data;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holde, Object item) {
        try {
            MessageBean messageBean = (MessageBean) item;
            // The title and time go into views with the ids TextView_manageDep and
            // TextView_mobile, so the row layout must declare those ids.
            final TextView titleTV = (TextView) holde.findView(R.id.TextView_manageDep);
            final TextView timeTV = (TextView) holde.findView(R.id.TextView_mobile);
            // The view with id RelativeLayout_item is cast to LinearLayout; if it is not one, the
            // cast fails, the error is printed below and no click listener is set.
            final LinearLayout itemLL = (LinearLayout) holde.findView(R.id.RelativeLayout_item);

            titleTV.setText(messageBean.getMessageTitle());
            timeTV.setText(messageBean.getMessageTime());

            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.setDefalut(item);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
