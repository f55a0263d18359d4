/*
 * Shows area-management records in a list: convert casts each item to AreaManagerBean, writes its
 * name and address with Chinese labels, and loads its image from the server base address. A select
 * flag given at construction decides whether each row shows a button that hands the row's item to
 * the MyItemOnClickListener through setDefalut.
 */
package com.android.hjxx.huanbao.adapter.baseadapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.adapter.MyItemOnClickListener;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.bean.mode.AreaManagerBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AreaManagerAdapter<T, H> extends BaseQuickAdapter {

    /**
     * Fixed for the adapter's lifetime; convert reads it on every bind to show or hide the select
     * button.
     */
    private Boolean isSelect = false;

    private Context mContext;

    private MyItemOnClickListener mItemOnClickListener;

    private List<AreaManagerBean> list;

    public AreaManagerAdapter(Context context, int layoutId, List data, MyItemOnClickListener myItemOnClickListener, Boolean isSelect) {
        super(layoutId, data);
        this.mContext = context;
        this.mItemOnClickListener = myItemOnClickListener;
        this.list = data;
        this.isSelect = isSelect;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holde, Object item) {
        try {
            AreaManagerBean areaManagerBean = (AreaManagerBean) item;

            final TextView mangeDepTV = (TextView) holde.findView(R.id.TextView_manageDep);
            final TextView addressTV = (TextView) holde.findView(R.id.TextView_mobile);
            final ImageView imgUrlIV = (ImageView) holde.findView(R.id.ImageView_imgUrl);
            final Button defaultBt = (Button) holde.findView(R.id.Button_select);

            mangeDepTV.setText("名称：" + areaManagerBean.getManageDep());
            addressTV.setText("地址：" + areaManagerBean.getAddress());

            // The bean's image path is relative and is appended to MyConst.baseIP, so a path of
            // /img/a.jpg loads from baseIP followed by /img/a.jpg.
            Glide.with(mContext).load(MyConst.baseIP + areaManagerBean.getImgUrl()).into(imgUrlIV);

            if (isSelect){
                defaultBt.setVisibility(View.VISIBLE);
                defaultBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemOnClickListener.setDefalut(item);
                    }
                });
            }else {
                // GONE rather than INVISIBLE, so the button takes no space when selection is off.
                defaultBt.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // Any failure, such as an item that is not an AreaManagerBean, is only printed, and
            // the row keeps whatever was set before the error.
            e.printStackTrace();
        }
    }

}
