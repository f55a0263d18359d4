package com.android.hjxx.huanbao.adapter;

import android.content.Context;

/**
 * Grid of the picked video followed by an add cell; Glide shows a frame of the video file.
 */
public class VideoSelectGridAdapter extends ImageSelectGridAdapter {

    public VideoSelectGridAdapter(Context context, OnAddVideoClickListener mOnAddVideoClickListener) {
        super(context, mOnAddVideoClickListener);
    }

    public interface OnAddVideoClickListener extends OnAddPicClickListener {
    }
}
