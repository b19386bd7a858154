/*
 * Registers the message group's two activity routes. One opens NotificationActivity and the other
 * opens SystemMessageActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.message.notification.NotificationActivity;
import com.zalravio.message.system.SystemMessageActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/NotificationPage", RouteMeta.build(RouteType.ACTIVITY, NotificationActivity.class, "/message/notificationpage", "message", null, -1, Integer.MIN_VALUE));
    // The key /message/SystemMessagePage maps to the lowercased path /message/systemmessagepage.
    // Both share the group name message, which matches the key's first segment.
    atlas.put("/message/SystemMessagePage", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/message/systemmessagepage", "message", null, -1, Integer.MIN_VALUE));
  }
}
