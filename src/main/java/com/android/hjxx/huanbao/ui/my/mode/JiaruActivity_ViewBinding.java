/*
 * Connects JiaruActivity's fields to views found under a root view and sends clicks on the sex,
 * province, city, area and submit views to its onViewClicked; unbind undoes both. The constructor
 * must run before any bound field is used, and unbind may run only once.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class JiaruActivity_ViewBinding implements Unbinder {
  private JiaruActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View viewSex;
  private View viewProvince;
  private View viewCity;
  private View viewArea;
  private View viewSubmit;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public JiaruActivity_ViewBinding(JiaruActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaruActivity_ViewBinding(final JiaruActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.TextViewUserName = Utils.findRequiredViewAsType(source, R.id.TextView_userName, "field 'TextViewUserName'", EditText.class);
    View view;
    // Found once and then cast, because the same view is both stored in a field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.TextView_sex, "field 'TextViewSex' and method 'onViewClicked'");
    target.TextViewSex = Utils.castView(view, R.id.TextView_sex, "field 'TextViewSex'", TextView.class);
    viewSex = view;
    // The debouncing listener drops further clicks that arrive before the main thread has moved
    // past the first, so a quick double tap on a bound view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextViewIdentification = Utils.findRequiredViewAsType(source, R.id.TextView_identification, "field 'TextViewIdentification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.TextView_provinceId, "field 'TextViewProvinceId' and method 'onViewClicked'");
    target.TextViewProvinceId = Utils.castView(view, R.id.TextView_provinceId, "field 'TextViewProvinceId'", TextView.class);
    viewProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_cityId, "field 'TextViewCityId' and method 'onViewClicked'");
    target.TextViewCityId = Utils.castView(view, R.id.TextView_cityId, "field 'TextViewCityId'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_areaId, "field 'TextViewAreaId' and method 'onViewClicked'");
    target.TextViewAreaId = Utils.castView(view, R.id.TextView_areaId, "field 'TextViewAreaId'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Button_submit, "field 'ButtonSubmit' and method 'onViewClicked'");
    target.ButtonSubmit = Utils.castView(view, R.id.Button_submit, "field 'ButtonSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextViewMobile = Utils.findRequiredViewAsType(source, R.id.TextView_mobile, "field 'TextViewMobile'", EditText.class);
  }

  /**
   * A second call throws because target is cleared first; the activity's fields are nulled before
   * the listeners are taken off.
   */
  @Override
  public void unbind() {
    JiaruActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.TextViewUserName = null;
    target.TextViewSex = null;
    target.TextViewIdentification = null;
    target.TextViewProvinceId = null;
    target.TextViewCityId = null;
    target.TextViewAreaId = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.ButtonSubmit = null;
    target.TextViewMobile = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
