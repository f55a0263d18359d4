/*
 * Maps each of the four group names to the class whose loadInto adds that group's routes. Each
 * name equals the first path segment of the routes in its group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("find", ARouter$$Group$$find.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("ui", ARouter$$Group$$ui.class);
  }
}
