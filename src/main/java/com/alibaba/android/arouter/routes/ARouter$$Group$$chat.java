/*
 * Registers the chat group's only route. Navigating to /chat/ChatPage opens ChatActivity as an
 * activity route once the router loads this group into its route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import jiguang.chat.activity.ChatActivity;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/ChatPage", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chatpage", "chat", null, -1, Integer.MIN_VALUE));
  }
}
