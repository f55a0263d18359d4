/*
 * Shows picked videos as a grid in which every entry gets the same video icon rather than a frame
 * from the file. Lists arrive through setSelectList, which does not refresh the view, or through
 * update, which does. Both hold the list by reference, so a removal in the delete handler also
 * shrinks the caller's list. A tap on a cell passes that cell's LocalMedia to OnItemClickListener.
 */
package com.android.hjxx.huanbao.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class VideoViewGridAdapter extends RecyclerView.Adapter<VideoViewGridAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private List<LocalMedia> mList = new ArrayList<>();
    private int mSelectMax = 9;

    public VideoViewGridAdapter(Context context, OnItemClickListener mItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * 设置选择的最大数
     *
     */
    public void setSelectMax(int selectMax) {
        this.mSelectMax = selectMax;
    }

    public void setSelectList(List<LocalMedia> list) {
        this.mList = list;
    }

    public void update(List<LocalMedia> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_select_image_grid_item,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mList.size() > 0) {
            // media is read only for the click callback; the picture ignores it and loads the
            // shared video icon drawable.
            LocalMedia media = mList.get(position);
            // 统一显示视频图标
            Glide.with(holder.itemView.getContext())
                    .load(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ic_item_video)).into(holder.ivSelectPic);
            holder.llDelete.setVisibility(View.INVISIBLE);
            holder.llDelete.setOnClickListener( v-> {
                // The position is read at click time rather than taken from the bind, so earlier
                // removals cannot point it at the wrong entry; NO_POSITION means the row is
                // already leaving the list, and nothing is removed.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mList.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    // Rebinds the rows from the removed slot onward, so their captured media and
                    // positions match the shorter list: deleting index 0 of three entries calls
                    // notifyItemRangeChanged(0, 2).
                    notifyItemRangeChanged(adapterPosition, mList.size());
                }
            });
            if (mItemClickListener != null) {
                // media is the entry captured at this bind; the range refresh after a delete
                // rebinds later rows, so each reports its new entry.
                holder.itemView.setOnClickListener(v->{
                    mItemClickListener.onItemClick(media);
                });
            }
        } else {
            holder.ivSelectPic.setImageResource(R.drawable.ic_add_image);
            holder.llDelete.setVisibility(View.INVISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivSelectPic;
        LinearLayout llDelete;

        public ViewHolder(View view) {
            super(view);
            ivSelectPic = view.findViewById(R.id.iv_select_pic);
            llDelete = view.findViewById(R.id.ll_delete);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LocalMedia media);
    }
}
