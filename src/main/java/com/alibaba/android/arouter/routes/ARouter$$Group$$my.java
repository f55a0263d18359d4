/*
 * Fills the caller's route map with the activity destinations of the "my" group, one put per path,
 * each built by RouteMeta.build with the activity's class. The seventeen keys are distinct, so
 * none overwrites another here. If the map already held one of these paths, put replaces its
 * value. ARouter$$Root$$app refers to this class for the group name "my".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.android.hjxx.huanbao.ui.my.LoginActivity;
import com.android.hjxx.huanbao.ui.my.center.MyAreaManager;
import com.android.hjxx.huanbao.ui.my.center.MyDistribute;
import com.android.hjxx.huanbao.ui.my.center.MyFind;
import com.android.hjxx.huanbao.ui.my.center.MyMessage;
import com.android.hjxx.huanbao.ui.my.center.MyPerson;
import com.android.hjxx.huanbao.ui.my.center.MyResolve;
import com.android.hjxx.huanbao.ui.my.center.MySetting;
import com.android.hjxx.huanbao.ui.my.center.MyWebview;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetials;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetialsDistribute;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetialsResolve;
import com.android.hjxx.huanbao.ui.my.detials.MyMessageDetials;
import com.android.hjxx.huanbao.ui.my.mode.BindPhoneActivity;
import com.android.hjxx.huanbao.ui.my.mode.BindWeixinActivity;
import com.android.hjxx.huanbao.ui.my.mode.JiaruActivity;
import com.android.hjxx.huanbao.ui.my.mode.RegisterPhoneActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  /**
   * Only writes to atlas and never reads it, so calling it twice leaves the same keys mapped to
   * the same classes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries run in alphabetical order of key, but each is a separate put, so the order has no
    // effect on lookups by path. Every entry passes null, -1 and Integer.MIN_VALUE as its last
    // three arguments, so entries differ only in path and class.
    atlas.put("/my/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/my/bindphoneactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/BindWeixinActivity", RouteMeta.build(RouteType.ACTIVITY, BindWeixinActivity.class, "/my/bindweixinactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/JiaruActivity", RouteMeta.build(RouteType.ACTIVITY, JiaruActivity.class, "/my/jiaruactivity", "my", null, -1, Integer.MIN_VALUE));
    // LoginActivity's class lives in com.android.hjxx.huanbao.ui.my, while its neighbours come
    // from the center, detials and mode subpackages. The route group is the string "my" passed
    // explicitly, not taken from the package.
    atlas.put("/my/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/my/loginactivity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyAreaManager", RouteMeta.build(RouteType.ACTIVITY, MyAreaManager.class, "/my/myareamanager", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyDistribute", RouteMeta.build(RouteType.ACTIVITY, MyDistribute.class, "/my/mydistribute", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyFind", RouteMeta.build(RouteType.ACTIVITY, MyFind.class, "/my/myfind", "my", null, -1, Integer.MIN_VALUE));
    // Three detail routes for MyFind follow, each under its own key, so a caller picks the screen
    // by the exact suffix, e.g. "/my/MyFindDetialsResolve" versus "/my/MyFindDetialsDistribute".
    atlas.put("/my/MyFindDetials", RouteMeta.build(RouteType.ACTIVITY, MyFindDetials.class, "/my/myfinddetials", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyFindDetialsDistribute", RouteMeta.build(RouteType.ACTIVITY, MyFindDetialsDistribute.class, "/my/myfinddetialsdistribute", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyFindDetialsResolve", RouteMeta.build(RouteType.ACTIVITY, MyFindDetialsResolve.class, "/my/myfinddetialsresolve", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyMessage", RouteMeta.build(RouteType.ACTIVITY, MyMessage.class, "/my/mymessage", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyMessageDetials", RouteMeta.build(RouteType.ACTIVITY, MyMessageDetials.class, "/my/mymessagedetials", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyPerson", RouteMeta.build(RouteType.ACTIVITY, MyPerson.class, "/my/myperson", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyResolve", RouteMeta.build(RouteType.ACTIVITY, MyResolve.class, "/my/myresolve", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MySetting", RouteMeta.build(RouteType.ACTIVITY, MySetting.class, "/my/mysetting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyWebview", RouteMeta.build(RouteType.ACTIVITY, MyWebview.class, "/my/mywebview", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/RegisterPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterPhoneActivity.class, "/my/registerphoneactivity", "my", null, -1, Integer.MIN_VALUE));
  }
}
