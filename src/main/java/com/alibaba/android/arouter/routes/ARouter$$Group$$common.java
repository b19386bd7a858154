/*
 * Registers the common group's only route. Navigating to /common/WebPage opens WebActivity, with
 * no parameter types declared and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.common.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/WebPage", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/common/webpage", "common", null, -1, Integer.MIN_VALUE));
  }
}
