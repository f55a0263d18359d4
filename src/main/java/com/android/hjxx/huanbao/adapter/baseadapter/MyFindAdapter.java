/*
 * Lists the user's own reports: convert casts each item to MyFindBean and shows its image, remarks
 * and time. It turns the status and dealStatus codes into a Chinese status label with a colour.
 * Tapping the row container passes the item to the MyItemOnClickListener through setDefalut.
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
import com.android.hjxx.huanbao.bean.mode.MyFindBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyFindAdapter<T, H> extends BaseQuickAdapter {
    private Context mContext;

    private MyItemOnClickListener mItemOnClickListener;

    private List<MyFindBean> list;

    public MyFindAdapter(Context context, int layoutId, List data, MyItemOnClickListener myItemOnClickListener) {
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
            MyFindBean myFindBean = (MyFindBean) item;

            final ImageView logoIV = (ImageView) holde.findView(R.id.ImageView_imgUrl);
            final TextView remarksTV = (TextView) holde.findView(R.id.TextView_remarks);
            final TextView statusTV = (TextView) holde.findView(R.id.TextView_status);
            final TextView timeTV = (TextView) holde.findView(R.id.TextView_findTime);
            final LinearLayout itemLL = (LinearLayout) holde.findView(R.id.RelativeLayout_item);

            String statusStr = myFindBean.getStatus();
            String dealStatusStr = myFindBean.getDealStatus();
            // This default label is used when status is "0" or matches no branch; comparing from
            // the string literals also keeps null codes from throwing.
            String showStatusStr = "待审核";
            // Status is checked first, and dealStatus only when status is "1": status "1" with
            // dealStatus "2" gives 无需处理 in red, while status "2" gives 审核不通过 in red whatever
            // dealStatus is.
            if ("0".equalsIgnoreCase(statusStr)) {
                statusTV.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if ("1".equalsIgnoreCase(statusStr)) {
                // A dealStatus other than "0", "1" or "2" keeps the default label and sets no
                // colour.
                if ("0".equalsIgnoreCase(dealStatusStr)) {
                    showStatusStr = "待处理";
                    statusTV.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                } else if ("1".equalsIgnoreCase(dealStatusStr)) {
                    showStatusStr = "已处理";
                    statusTV.setTextColor(mContext.getResources().getColor(R.color.green0));
                } else if ("2".equalsIgnoreCase(dealStatusStr)) {
                    showStatusStr = "无需处理";
                    statusTV.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            } else if ("2".equalsIgnoreCase(statusStr)) {
                showStatusStr = "审核不通过";
                statusTV.setTextColor(mContext.getResources().getColor(R.color.red));
            }


            Glide.with(mContext).load(myFindBean.getImgUrl()).into(logoIV);
            remarksTV.setText(myFindBean.getRemarks());
            // The label is written once, after the branches have settled on it.
            statusTV.setText(showStatusStr);
            timeTV.setText(myFindBean.getFindTimeStr());

            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemOnClickListener.setDefalut(item);
                }
            });

        } catch (Exception e) {
            // Failures are only printed, and the row may be left partly filled.
            e.printStackTrace();
        }
    }

}
