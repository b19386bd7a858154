/*
 * Registers the cicle group's only route, /cicle/infoListPage, which opens CicleTypeListActivity.
 * ARouter$$Root$$info maps the group name cicle to this class so the router can find it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.info.circle.CicleTypeListActivity;

import java.util.Map;

public class ARouter$$Group$$cicle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cicle/infoListPage", RouteMeta.build(RouteType.ACTIVITY, CicleTypeListActivity.class, "/cicle/infolistpage", "cicle", null, -1, Integer.MIN_VALUE));
  }
}
