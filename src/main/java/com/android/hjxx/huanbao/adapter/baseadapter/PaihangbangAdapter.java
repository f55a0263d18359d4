/*
 * Lists a ranking by city: convert casts each item to PaihangBean and writes its city name, find
 * count and status count into three text views. Rows are display-only; convert sets no click
 * listener.
 */
package com.android.hjxx.huanbao.adapter.baseadapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.MyItemOnClickListener;
import com.android.hjxx.huanbao.bean.mode.PaihangBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PaihangbangAdapter<T, H> extends BaseQuickAdapter {

    private Context mContext;

    private MyItemOnClickListener mItemOnClickListener;

    private List<PaihangBean> list;

    public PaihangbangAdapter(Context context, int layoutId, List data, MyItemOnClickListener myItemOnClickListener) {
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
            PaihangBean paihangBean = (PaihangBean) item;
            final TextView cityNameTV = (TextView) holde.findView(R.id.TextView_cityName);
            final TextView findCountTV = (TextView) holde.findView(R.id.TextView_findCount);
            final TextView statusCountTV = (TextView) holde.findView(R.id.TextView_statusCount);

            // Values are shown exactly as the bean returns them, without the labels that the other
            // list adapters here add.
            cityNameTV.setText(paihangBean.getCityName());
            findCountTV.setText(paihangBean.getFindCount());
            statusCountTV.setText(paihangBean.getStatusCount());

        } catch (Exception e) {
            // An item of another type fails the cast and is only printed, leaving the row's
            // previous text in place.
            e.printStackTrace();
        }
    }

}
