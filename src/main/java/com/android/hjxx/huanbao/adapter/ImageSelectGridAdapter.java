/*
 * Feeds a RecyclerView one cell per picked media item, plus a trailing add cell. getItemCount and
 * getItemViewType both compare against mList.size(), so the add cell always sits just past the
 * last item. onBindViewHolder uses that type either to show the add icon and call the add
 * listener, or to load the item's path with Glide and report taps to the item listener.
 */
package com.android.hjxx.huanbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images followed by an add cell, shown while fewer than the max are picked.
 */
public class ImageSelectGridAdapter extends RecyclerView.Adapter<ImageSelectGridAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * With the default of 9, the add cell disappears once 9 items are picked.
     */
    private int mSelectMax = 9;
    private OnAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public ImageSelectGridAdapter(Context context, OnAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 设置选择的最大数
     */
    public void setSelectMax(int selectMax) {
        this.mSelectMax = selectMax;
    }

    /**
     * Keeps the caller's list; the caller refreshes the grid.
     */
    public void setSelectList(List<LocalMedia> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // For example, with a max of 9: 4 picked gives 5 cells, 9 picked gives 9 cells, and an
        // empty list gives only the add cell.
        return mList.size() < mSelectMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full this index is never asked for, because the count stops at the list
        // size.
        return position == mList.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types share one layout; only the bound content differs.
        View view = mInflater.inflate(R.layout.item_select_grid, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivSelectPic.setImageResource(R.drawable.select_add);
            // The add listener is called with no null check, so the constructor needs a non-null
            // one.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        Glide.with(holder.itemView.getContext()).load(mList.get(position).getPath()).into(holder.ivSelectPic);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read at tap time rather than captured at bind time. It stays
                // correct after items are inserted or removed without a rebind.
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivSelectPic;

        public ViewHolder(View view) {
            super(view);
            ivSelectPic = view.findViewById(R.id.iv_select_pic);
        }
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
