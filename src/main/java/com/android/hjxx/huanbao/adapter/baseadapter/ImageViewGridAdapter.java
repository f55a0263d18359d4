/*
 * Shows a grid of picked LocalMedia thumbnails, one cell per list entry. The list arrives through
 * setSelectList, which does not refresh the view, or through update, which calls
 * notifyDataSetChanged; both keep the caller's list by reference. onBindViewHolder chooses which
 * file of each entry to show (cropped, compressed or original) and draws a placeholder for audio.
 * It forwards taps to OnItemClickListener with the position and the whole list.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageViewGridAdapter extends RecyclerView.Adapter<ImageViewGridAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private List<LocalMedia> mList = new ArrayList<>();
    private int mSelectMax = 9;

    public ImageViewGridAdapter(Context context, OnItemClickListener mItemClickListener) {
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

    /**
     * No notify call here: use it before the list is first shown, or refresh the adapter
     * afterwards.
     */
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
    public ImageViewGridAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_select_image_grid_item,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The delete area is hidden on every bind but still takes its space in the cell.
        holder.llDelete.setVisibility(View.INVISIBLE);
        LocalMedia media = mList.get(position);
        int mimeType = media.getMimeType();
        String path = "";
        // Compressed output wins over cropping: a cropped and compressed entry shows
        // getCompressPath, a cropped-only entry shows getCutPath, and one with neither flag shows
        // getPath.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        // 音频显示占位图,其余加载图片
        if (mimeType == PictureMimeType.ofAudio()) {
            holder.ivSelectPic.setImageResource(R.drawable.pic_audio_placeholder);
        } else {
            // centerCrop fills the cell, the accent colour shows while loading, and ALL keeps both
            // the source and the transformed image in Glide's disk cache.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.colorAccent).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.ivSelectPic);
        }

        if (mItemClickListener != null) {
            // position is the one captured at this bind; update rebinds every cell through
            // notifyDataSetChanged, so it stays in step with the list after a full replace.
            holder.itemView.setOnClickListener(v-> {
                mItemClickListener.onItemClick(position, mList);
            });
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
        void onItemClick(int position, List<LocalMedia> mList);
    }
}
