/*
 * Registers three activity screens under the "find" group by putting one RouteMeta per path into
 * the caller's map. ARouter$$Root$$app names this class for the group key "find".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.android.hjxx.huanbao.ui.find.amap.FindAmapActivity;
import com.android.hjxx.huanbao.ui.find.amap.FindAmapUploadActivity;
import com.android.hjxx.huanbao.ui.find.amap.SportMapActivity;

import java.util.Map;

public class ARouter$$Group$$find implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is the mixed-case path, and the third argument is the same path lowercased, e.g.
    // "/find/FindAmapActivity" becomes "/find/findamapactivity". The group argument repeats the
    // key's first segment.
    atlas.put("/find/FindAmapActivity", RouteMeta.build(RouteType.ACTIVITY, FindAmapActivity.class, "/find/findamapactivity", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/FindAmapUploadActivity", RouteMeta.build(RouteType.ACTIVITY, FindAmapUploadActivity.class, "/find/findamapuploadactivity", "find", null, -1, Integer.MIN_VALUE));
    atlas.put("/find/SportMapActivity", RouteMeta.build(RouteType.ACTIVITY, SportMapActivity.class, "/find/sportmapactivity", "find", null, -1, Integer.MIN_VALUE));
  }
}
