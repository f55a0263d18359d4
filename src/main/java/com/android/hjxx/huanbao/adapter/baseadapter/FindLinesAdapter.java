/*
 * Lists route records: convert casts each item to FindLinsBean and fills eight views with labelled
 * start and end points, start and end times, total distance, duration and a logo. It also makes
 * the whole row clickable, so a tap passes the row's item unchanged to the MyItemOnClickListener
 * supplied at construction, through setDefalut.
 */
package com.android.hjxx.huanbao.adapter.baseadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.MyItemOnClickListener;
import com.android.hjxx.huanbao.bean.FindLinsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FindLinesAdapter<T, H> extends BaseQuickAdapter {

    private Context mContext;

    private MyItemOnClickListener mItemOnClickListener;

    private List<FindLinsBean> list;

    public FindLinesAdapter(Context context, int layoutId, List data, MyItemOnClickListener myItemOnClickListener) {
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
            FindLinsBean findLinsBean = (FindLinsBean) item;

            final TextView startAddressTV = (TextView) holde.findView(R.id.TextView_startAddress);
            final TextView endAddressTV = (TextView) holde.findView(R.id.TextView_endAddress);
            final TextView startTimeTV = (TextView) holde.findView(R.id.TextView_startTime);
            final TextView endTimeTV = (TextView) holde.findView(R.id.TextView_endTime);
            final TextView rangeAllTV = (TextView) holde.findView(R.id.TextView_rangeAll);
            final TextView timeLongTV = (TextView) holde.findView(R.id.TextView_timeAll);
            final ImageView logoIV = (ImageView) holde.findView(R.id.ImageView_logo);
            final LinearLayout itemLL = (LinearLayout) holde.findView(R.id.LinearLayout_item);

            // Each value gets a Chinese label and a colon and is shown as the bean returns it,
            // with no formatting.
            startAddressTV.setText("起点:" + findLinsBean.getStartAddress());
            endAddressTV.setText("终点:" + findLinsBean.getEndAddress());
            startTimeTV.setText("开始时间:" + findLinsBean.getStartTime());
            endTimeTV.setText("结束时间:" + findLinsBean.getEndTime());
            // Distance is not converted, only suffixed: a rangeAll of 12.5 shows as 全程:12.5KM.
            rangeAllTV.setText("全程:" + findLinsBean.getRangeAll() + "KM");
            timeLongTV.setText("耗时:" + findLinsBean.getTimeLong());

            // The image URL is loaded as given, without the MyConst.baseIP prefix that
            // AreaManagerAdapter adds.
            Glide.with(mContext).load(findLinsBean.getImgUrl()).into(logoIV);

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.setDefalut(item);
                }
            });

        } catch (Exception e) {
            // An exception here, for example from a wrong item type, is printed and leaves the row
            // partly filled, possibly without a click listener.
            e.printStackTrace();
        }
    }

}
