/*
 * Binds MyResolve's title, toolbar, three radio buttons and list, and sends clicks on each radio
 * button to onViewClicked. The clickable views are kept so that unbind can detach their listeners.
 * unbind also nulls every bound field and throws on a second call. With no source view given,
 * binding searches the activity's decor view.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class MyResolve_ViewBinding implements Unbinder {
    private MyResolve target;

    /**
     * Kept only for unbind, which removes the click listeners from these views.
     */
    private View type1ClickView;
    private View type2ClickView;
    private View type3ClickView;

    public MyResolve_ViewBinding(MyResolve target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyResolve_ViewBinding(final MyResolve target, View source) {
        this.target = target;

        target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Each radio button is looked up once and used both for its field and for its click
        // listener.
        view = Utils.findRequiredView(source, R.id.RadioButton_type1, "field 'RadioButtonType1' and method 'onViewClicked'");
        target.RadioButtonType1 = Utils.castView(view, R.id.RadioButton_type1, "field 'RadioButtonType1'", RadioButton.class);
        type1ClickView = view;
        // The debounced listener filters out quick repeated taps, each of which would otherwise
        // start another findMyList request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.RadioButton_type2, "field 'RadioButtonType2' and method 'onViewClicked'");
        target.RadioButtonType2 = Utils.castView(view, R.id.RadioButton_type2, "field 'RadioButtonType2'", RadioButton.class);
        type2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.RadioButton_type3, "field 'RadioButtonType3' and method 'onViewClicked'");
        target.RadioButtonType3 = Utils.castView(view, R.id.RadioButton_type3, "field 'RadioButtonType3'", RadioButton.class);
        type3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list has no click handler, so it is bound by type only and needs no listener cleanup
        // in unbind.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyResolve target = this.target;
        // target is cleared first, so a second call throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TextViewToolbarTitle = null;
        target.toolbar = null;
        target.RadioButtonType1 = null;
        target.RadioButtonType2 = null;
        target.RadioButtonType3 = null;
        target.recycleview = null;

        // Listeners are removed before the view references are dropped, because nothing is left to
        // reach the views after nulling.
        type1ClickView.setOnClickListener(null);
        type1ClickView = null;
        type2ClickView.setOnClickListener(null);
        type2ClickView = null;
        type3ClickView.setOnClickListener(null);
        type3ClickView = null;
    }
}
