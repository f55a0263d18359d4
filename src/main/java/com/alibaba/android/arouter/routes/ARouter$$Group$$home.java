/*
 * Adds the single "home" route, mapping "/home/PaihangbangActivity" to that activity's class.
 * ARouter$$Root$$app lists this class under "home".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.android.hjxx.huanbao.ui.home.mode.PaihangbangActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other groups, the stored path is the lowercased key.
    atlas.put("/home/PaihangbangActivity", RouteMeta.build(RouteType.ACTIVITY, PaihangbangActivity.class, "/home/paihangbangactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
