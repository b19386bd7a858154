/*
 * Registers the five activity routes of the main group: about-us, feedback, guide, main and
 * settings pages. When the router calls loadInto with its path-to-RouteMeta map, each put adds one
 * entry. The key is mixed case and the stored path is its lowercased copy.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.personal.aboutUs.AboutUsActivity;
import com.zalravio.personal.feedback.FeedbackActivity;
import com.zalravio.personal.guide.GuideActivity;
import com.zalravio.personal.main.MainActivity;
import com.zalravio.personal.setting.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/AboutUsPage", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/aboutuspage", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FeedbackPage", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/main/feedbackpage", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/GuidePage", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/main/guidepage", "main", null, -1, Integer.MIN_VALUE));
    // MainPage opens MainActivity. Like its siblings, it has priority -1 and no declared parameter
    // types.
    atlas.put("/main/MainPage", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainpage", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SettingPage", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingpage", "main", null, -1, Integer.MIN_VALUE));
  }
}
