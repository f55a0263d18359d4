/*
 * Binds MyPerson's six view fields and sends clicks on the sex text, the avatar and the submit
 * button to onViewClicked. The three clickable views are kept in fields so that unbind can remove
 * their listeners as well as null the target's fields. By default, binding searches the activity's
 * decor view. unbind throws if it is called twice, because it clears target first.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MyPerson_ViewBinding implements Unbinder {
    private MyPerson target;

    /**
     * Kept only so unbind can remove the listener. Without these fields the views would keep a
     * listener that calls back into the activity.
     */
    private View sexClickView;
    private View avatarClickView;
    private View submitClickView;

    public MyPerson_ViewBinding(MyPerson target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPerson_ViewBinding(final MyPerson target, View source) {
        this.target = target;

        target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.EditTextNickname = Utils.findRequiredViewAsType(source, R.id.EditText_nickname, "field 'EditTextNickname'", EditText.class);
        View view;
        // The lookup and the cast are separate steps here because the same view is both assigned
        // to a field and given a click listener. The description string names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.TextView_sex, "field 'TextViewSex' and method 'onViewClicked'");
        target.TextViewSex = Utils.castView(view, R.id.TextView_sex, "field 'TextViewSex'", TextView.class);
        sexClickView = view;
        // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
        // a fast double tap does not start two submits or open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.RadiusImageView_avatar, "field 'RadiusImageViewAvatar' and method 'onViewClicked'");
        target.RadiusImageViewAvatar = Utils.castView(view, R.id.RadiusImageView_avatar, "field 'RadiusImageViewAvatar'", RadiusImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Button_submit, "field 'ButtonSubmit' and method 'onViewClicked'");
        target.ButtonSubmit = Utils.castView(view, R.id.Button_submit, "field 'ButtonSubmit'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPerson target = this.target;
        // target is checked and cleared before anything else, so a second unbind fails at once
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TextViewToolbarTitle = null;
        target.toolbar = null;
        target.EditTextNickname = null;
        target.TextViewSex = null;
        target.RadiusImageViewAvatar = null;
        target.ButtonSubmit = null;

        // Listeners are removed before the references are dropped, because after nulling there is
        // no handle left to remove them.
        sexClickView.setOnClickListener(null);
        sexClickView = null;
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
