/*
 * Assigns MyMessage's three view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the activity's whole window. unbind can run only once, because
 * it nulls target and a second call throws IllegalStateException.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class MyMessage_ViewBinding implements Unbinder {
    private MyMessage target;

    public MyMessage_ViewBinding(MyMessage target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMessage_ViewBinding(MyMessage target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // binding stops here for a layout without these views.
        target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyMessage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TextViewToolbarTitle = null;
        target.toolbar = null;
        target.recycleview = null;
    }
}
