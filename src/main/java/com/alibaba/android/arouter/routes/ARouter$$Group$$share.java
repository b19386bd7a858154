/*
 * Registers the share group's only route, /share/infoListPage, which opens ShareTypeListActivity.
 * The tail infoListPage repeats in other groups, but the group prefix keeps each key distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.info.share.ShareTypeListActivity;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/infoListPage", RouteMeta.build(RouteType.ACTIVITY, ShareTypeListActivity.class, "/share/infolistpage", "share", null, -1, Integer.MIN_VALUE));
  }
}
