/*
 * Gives a list whose rows are empty FrameLayouts with no bound content; the list passed to the
 * constructor is neither stored nor handed to the parent.
 */
package com.android.hjxx.huanbao.adapter.baseadapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Desc 一个没有数据的的空布局
 */
public class DemoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DemoAdapter(List<String> data) {
        // Layout id 0 is never inflated, because onCreateDefViewHolder builds each row view in
        // code.
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        return createBaseViewHolder(frameLayout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
