/*
 * Registers the team group's only route, /team/infoListPage, which opens TeamTypeListActivity. The
 * group prefix team keeps it apart from the cicle and share routes with the same tail.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.info.team.TeamTypeListActivity;

import java.util.Map;

public class ARouter$$Group$$team implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/team/infoListPage", RouteMeta.build(RouteType.ACTIVITY, TeamTypeListActivity.class, "/team/infolistpage", "team", null, -1, Integer.MIN_VALUE));
  }
}
