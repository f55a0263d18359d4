/*
 * Connects FindAmapUploadActivity's fields to the views in its layout and sends clicks on the
 * submit button to the activity's onViewClicked(). The constructor finds each view by id under a
 * root view, checks its type and writes it into the matching activity field. unbind() later nulls
 * those same fields and removes the click listener. The two calls must come in that order, and
 * unbind() works only once: the first call clears target, so a second call throws.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class FindAmapUploadActivity_ViewBinding implements Unbinder {
    private FindAmapUploadActivity target;

    private View submitClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below throw.
     */
    public FindAmapUploadActivity_ViewBinding(FindAmapUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindAmapUploadActivity_ViewBinding(final FindAmapUploadActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing under source or the view
        // has a different type; the quoted text names the field in that error.
        target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
        target.TextViewToolbarShangchuan = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_shangchuan, "field 'TextViewToolbarShangchuan'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        // The submit button is kept in submitClickView so unbind() can detach its click listener
        // later.
        view = Utils.findRequiredView(source, R.id.Button_submit, "field 'ButtonSubmit' and method 'onViewClicked'");
        target.ButtonSubmit = Utils.castView(view, R.id.Button_submit, "field 'ButtonSubmit'", Button.class);
        submitClickView = view;
        // The click is debounced, and the callback uses the target captured here, so it keeps
        // reaching the activity until unbind() removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.RadioGroupItem = Utils.findRequiredViewAsType(source, R.id.RadioGroup_item, "field 'RadioGroupItem'", RadioGroup.class);
        target.EditTextRemarks = Utils.findRequiredViewAsType(source, R.id.EditText_remarks, "field 'EditTextRemarks'", EditText.class);
        target.RadioGroupItem2 = Utils.findRequiredViewAsType(source, R.id.RadioGroup_item2, "field 'RadioGroupItem2'", RadioGroup.class);
        target.LinearLayoutItemTooltype = Utils.findRequiredViewAsType(source, R.id.LinearLayout_item_tooltype, "field 'LinearLayoutItemTooltype'", LinearLayout.class);
        target.LinearLayoutItemTools = Utils.findRequiredViewAsType(source, R.id.LinearLayout_item_tools, "field 'LinearLayoutItemTools'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FindAmapUploadActivity target = this.target;
        // The first unbind() clears target, so a repeat call fails here instead of touching the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TextViewToolbarTitle = null;
        target.TextViewToolbarShangchuan = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.recyclerView1 = null;
        target.ButtonSubmit = null;
        target.RadioGroupItem = null;
        target.EditTextRemarks = null;
        target.RadioGroupItem2 = null;
        target.LinearLayoutItemTooltype = null;
        target.LinearLayoutItemTools = null;

        // Detaching the listener drops the button's reference to the anonymous class and, through
        // it, to the activity.
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
