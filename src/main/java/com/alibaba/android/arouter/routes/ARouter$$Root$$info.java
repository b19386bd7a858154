/*
 * Maps the group names cicle, info, share and team to their IRouteGroup classes. The router uses
 * these names to find which group class, through loadInto, will add a path's routes to its table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$info implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("cicle", ARouter$$Group$$cicle.class);
    routes.put("info", ARouter$$Group$$info.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("team", ARouter$$Group$$team.class);
  }
}
