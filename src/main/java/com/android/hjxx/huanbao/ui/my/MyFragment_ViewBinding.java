/*
 * Connects views found under a given root view to the fields of a MyFragment, and sends taps on
 * eleven of those views to the fragment's onViewClicked method. The constructor does every lookup
 * at once, so each listed id must exist in the layout with a compatible view class, or
 * construction fails. Clickable views are also kept in private fields of this object, because
 * unbind needs them to detach listeners after it has already cleared the fragment's fields. unbind
 * may run only once per instance, and it drops every reference so the fragment no longer holds
 * views after teardown.
 */
package com.android.hjxx.huanbao.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each View field below holds one clickable view so that unbind can remove its listener. They
   * are assigned only in the constructor and set to null in unbind.
   */
  private View xiaoxiView;

  private View faxianView;

  private View weixinView;

  private View quyuView;

  private View shezhiView;

  private View jiaruView;

  private View tuichuView;

  private View fenpeiView;

  private View chuliView;

  private View personView;

  private View phoneView;

  /**
   * Looks up views in source by id in a fixed order. ButterKnife uses the description string
   * passed with each id only to name the field or method in the exception it throws when a view is
   * absent or of the wrong class. Because the lookups happen eagerly, a missing view stops
   * construction partway, and the fields already set on target stay set.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Scratch variable that is reused for each clickable view, which is fetched untyped, then
    // cast, then stored and given a listener.
    View view;
    // Views without click handling are fetched and cast in one step by findRequiredViewAsType.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.RadiusImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.RadiusImageView_avatar, "field 'RadiusImageViewAvatar'", RadiusImageView.class);
    target.RelativeLayoutUser = Utils.findRequiredViewAsType(source, R.id.RelativeLayout_user, "field 'RelativeLayoutUser'", RelativeLayout.class);
    // Clickable views use findRequiredView followed by castView, so the same untyped View can be
    // kept in xiaoxiView and can receive the listener. The description names both the field and
    // onViewClicked, so a failure reports both bindings.
    view = Utils.findRequiredView(source, R.id.TextView_item_xiaoxi, "field 'TextViewItemXiaoxi' and method 'onViewClicked'");
    target.TextViewItemXiaoxi = Utils.castView(view, R.id.TextView_item_xiaoxi, "field 'TextViewItemXiaoxi'", TextView.class);
    xiaoxiView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run
    // its posted re-enable step, so a quick double tap reaches the fragment once. Every clickable
    // view below follows this same pattern and calls the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured constructor parameter is called here, not this.target, so the call does not
        // depend on the field that unbind nulls; unbind removes the listener itself instead.
        // onViewClicked must tell the eleven views apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Same sequence for the next clickable TextView, whose View is stored in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.TextView_item_faxian, "field 'TextViewItemFaxian' and method 'onViewClicked'");
    target.TextViewItemFaxian = Utils.castView(view, R.id.TextView_item_faxian, "field 'TextViewItemFaxian'", TextView.class);
    faxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_weixin, "field 'TextViewItemWeixin' and method 'onViewClicked'");
    target.TextViewItemWeixin = Utils.castView(view, R.id.TextView_item_weixin, "field 'TextViewItemWeixin'", TextView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_quyu, "field 'TextViewItemQuyu' and method 'onViewClicked'");
    target.TextViewItemQuyu = Utils.castView(view, R.id.TextView_item_quyu, "field 'TextViewItemQuyu'", TextView.class);
    quyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_shezhi, "field 'TextViewItemShezhi' and method 'onViewClicked'");
    target.TextViewItemShezhi = Utils.castView(view, R.id.TextView_item_shezhi, "field 'TextViewItemShezhi'", TextView.class);
    shezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_jiaru, "field 'TextViewItemJiaru' and method 'onViewClicked'");
    target.TextViewItemJiaru = Utils.castView(view, R.id.TextView_item_jiaru, "field 'TextViewItemJiaru'", TextView.class);
    jiaruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_tuichu, "field 'TextViewItemTuichu' and method 'onViewClicked'");
    target.TextViewItemTuichu = Utils.castView(view, R.id.TextView_item_tuichu, "field 'TextViewItemTuichu'", TextView.class);
    tuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_fenpei, "field 'TextViewItemFenpei' and method 'onViewClicked'");
    target.TextViewItemFenpei = Utils.castView(view, R.id.TextView_item_fenpei, "field 'TextViewItemFenpei'", TextView.class);
    fenpeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_chuli, "field 'TextViewItemChuli' and method 'onViewClicked'");
    target.TextViewItemChuli = Utils.castView(view, R.id.TextView_item_chuli, "field 'TextViewItemChuli'", TextView.class);
    chuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only TextViews include the numbered pairs 1 to 3, and they are fetched without
    // listeners.
    target.TextViewNickname = Utils.findRequiredViewAsType(source, R.id.TextView_nickname, "field 'TextViewNickname'", TextView.class);
    target.TextViewUserType = Utils.findRequiredViewAsType(source, R.id.TextView_userType, "field 'TextViewUserType'", TextView.class);
    target.TextViewLevel = Utils.findRequiredViewAsType(source, R.id.TextView_level, "field 'TextViewLevel'", TextView.class);
    target.TextViewLevelType1 = Utils.findRequiredViewAsType(source, R.id.TextView_levelType1, "field 'TextViewLevelType1'", TextView.class);
    target.TextViewFindCount1 = Utils.findRequiredViewAsType(source, R.id.TextView_findCount1, "field 'TextViewFindCount1'", TextView.class);
    target.TextViewLevelType2 = Utils.findRequiredViewAsType(source, R.id.TextView_levelType2, "field 'TextViewLevelType2'", TextView.class);
    target.TextViewFindCount2 = Utils.findRequiredViewAsType(source, R.id.TextView_findCount2, "field 'TextViewFindCount2'", TextView.class);
    target.TextViewLevelType3 = Utils.findRequiredViewAsType(source, R.id.TextView_levelType3, "field 'TextViewLevelType3'", TextView.class);
    target.TextViewFindCount3 = Utils.findRequiredViewAsType(source, R.id.TextView_findCount3, "field 'TextViewFindCount3'", TextView.class);
    // Here the clickable view is a LinearLayout, so castView checks against LinearLayout.class. A
    // different class at this id in the layout would make construction throw.
    view = Utils.findRequiredView(source, R.id.LinearLayout_person, "field 'LinearLayoutPerson' and method 'onViewClicked'");
    target.LinearLayoutPerson = Utils.castView(view, R.id.LinearLayout_person, "field 'LinearLayoutPerson'", LinearLayout.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are only bound, with no click handling. The clickable TextViews with
    // matching names are separate ids handled above.
    target.LinearLayoutItemFenpei = Utils.findRequiredViewAsType(source, R.id.LinearLayout_item_fenpei, "field 'LinearLayoutItemFenpei'", LinearLayout.class);
    target.LinearLayoutItemChuli = Utils.findRequiredViewAsType(source, R.id.LinearLayout_item_chuli, "field 'LinearLayoutItemChuli'", LinearLayout.class);
    target.LinearLayoutItemWeixin = Utils.findRequiredViewAsType(source, R.id.LinearLayout_item_weixin, "field 'LinearLayoutItemWeixin'", LinearLayout.class);
    // TextViewItemPhone is the last clickable view, and its container LinearLayoutItemPhone is
    // bound next without a listener.
    view = Utils.findRequiredView(source, R.id.TextView_item_phone, "field 'TextViewItemPhone' and method 'onViewClicked'");
    target.TextViewItemPhone = Utils.castView(view, R.id.TextView_item_phone, "field 'TextViewItemPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LinearLayoutItemPhone = Utils.findRequiredViewAsType(source, R.id.LinearLayout_item_phone, "field 'LinearLayoutItemPhone'", LinearLayout.class);
    // The id must resolve to a SmartRefreshLayout, or the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method still has the
    // fragment after this.target becomes null.
    MyFragment target = this.target;
    // A second call finds target null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field set in the constructor, including those for clickable views, so
    // the fragment keeps no view references.
    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.RadiusImageViewAvatar = null;
    target.RelativeLayoutUser = null;
    target.TextViewItemXiaoxi = null;
    target.TextViewItemFaxian = null;
    target.TextViewItemWeixin = null;
    target.TextViewItemQuyu = null;
    target.TextViewItemShezhi = null;
    target.TextViewItemJiaru = null;
    target.TextViewItemTuichu = null;
    target.TextViewItemFenpei = null;
    target.TextViewItemChuli = null;
    target.TextViewNickname = null;
    target.TextViewUserType = null;
    target.TextViewLevel = null;
    target.TextViewLevelType1 = null;
    target.TextViewFindCount1 = null;
    target.TextViewLevelType2 = null;
    target.TextViewFindCount2 = null;
    target.TextViewLevelType3 = null;
    target.TextViewFindCount3 = null;
    target.LinearLayoutPerson = null;
    target.LinearLayoutItemFenpei = null;
    target.LinearLayoutItemChuli = null;
    target.LinearLayoutItemWeixin = null;
    target.TextViewItemPhone = null;
    target.LinearLayoutItemPhone = null;
    target.refreshLayout = null;

    // Listeners are detached through the stored views because the matching target fields are
    // already null at this point. Each stored reference is then dropped.
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;
    faxianView.setOnClickListener(null);
    faxianView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    quyuView.setOnClickListener(null);
    quyuView = null;
    shezhiView.setOnClickListener(null);
    shezhiView = null;
    jiaruView.setOnClickListener(null);
    jiaruView = null;
    tuichuView.setOnClickListener(null);
    tuichuView = null;
    fenpeiView.setOnClickListener(null);
    fenpeiView = null;
    chuliView.setOnClickListener(null);
    chuliView = null;
    personView.setOnClickListener(null);
    personView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
