/*
 * Fills the router's shared path-to-RouteMeta map with the twenty-two activity routes of the info
 * group. They cover browsing, searching, detail, personal and publish pages. ARouter$$Root$$info
 * maps the name info to this class, so the router can create it and call loadInto when it needs
 * these routes. Every entry uses the same group name, a null parameter-type map, priority -1 and
 * Integer.MIN_VALUE as the extra value. The entries differ only in key, lowercased path and
 * destination activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalravio.info.fleaMarket.FleaMarketActivity;
import com.zalravio.info.house.HouseActivity;
import com.zalravio.info.infoDetail.InfoDetailActivity;
import com.zalravio.info.infoHome.InfoHomeActivity;
import com.zalravio.info.myCollect.MyCollectActivity;
import com.zalravio.info.myHome.MyHomeActivity;
import com.zalravio.info.myPublish.MyPublishActivity;
import com.zalravio.info.publish.begInfo.PublishBegInfoActivity;
import com.zalravio.info.publish.circle.PublishCircleInfoActivity;
import com.zalravio.info.publish.find.PublishFindActivity;
import com.zalravio.info.publish.help.PublishHelpActivity;
import com.zalravio.info.publish.oldGoods.PublishOldGoodsActivity;
import com.zalravio.info.publish.rentGoods.PublishRentGoodsActivity;
import com.zalravio.info.publish.rentHouse.PublishRentHouseActivity;
import com.zalravio.info.publish.runner.PublishRunnerActivity;
import com.zalravio.info.publish.share.PublishShareInfoActivity;
import com.zalravio.info.publish.team.PublishTeamInfoActivity;
import com.zalravio.info.rent.RentActivity;
import com.zalravio.info.searchInfo.SearchCircleActivity;
import com.zalravio.info.searchInfoHistory.SearchInfoHistoryActivity;
import com.zalravio.info.share.ShareActivity;
import com.zalravio.info.team.TeamActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can instantiate it from the class stored under info and
 * have it add all of its routes in one call.
 */
public class ARouter$$Group$$info implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the path argument is the lowercased form, for example
    // /info/CircleSearchPage against /info/circlesearchpage. The destination is
    // SearchCircleActivity, whose name reverses the words of the key.
    atlas.put("/info/CircleSearchPage", RouteMeta.build(RouteType.ACTIVITY, SearchCircleActivity.class, "/info/circlesearchpage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/FleaMarketPage", RouteMeta.build(RouteType.ACTIVITY, FleaMarketActivity.class, "/info/fleamarketpage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/HouseHomePage", RouteMeta.build(RouteType.ACTIVITY, HouseActivity.class, "/info/househomepage", "info", null, -1, Integer.MIN_VALUE));
    // Like every entry here, this one passes null for the parameter-type map, so the route
    // declares no typed parameters. Arguments reach the activity only through whatever the caller
    // puts on the navigation request.
    atlas.put("/info/InfoDetailPage", RouteMeta.build(RouteType.ACTIVITY, InfoDetailActivity.class, "/info/infodetailpage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/InfoHomePage", RouteMeta.build(RouteType.ACTIVITY, InfoHomeActivity.class, "/info/infohomepage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/MyCollectPage", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/info/mycollectpage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/MyHomePage", RouteMeta.build(RouteType.ACTIVITY, MyHomeActivity.class, "/info/myhomepage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/MyPublishPage", RouteMeta.build(RouteType.ACTIVITY, MyPublishActivity.class, "/info/mypublishpage", "info", null, -1, Integer.MIN_VALUE));
    // From here to PublishTeamInfoPage, each of the ten Publish keys maps to its own activity.
    // Adding a new kind of post means one more put with a distinct key. Under Map.put, a repeated
    // key would silently replace the earlier entry.
    atlas.put("/info/PublishBegInfoPage", RouteMeta.build(RouteType.ACTIVITY, PublishBegInfoActivity.class, "/info/publishbeginfopage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishCircleInfoPage", RouteMeta.build(RouteType.ACTIVITY, PublishCircleInfoActivity.class, "/info/publishcircleinfopage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishFindPage", RouteMeta.build(RouteType.ACTIVITY, PublishFindActivity.class, "/info/publishfindpage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishHelpPage", RouteMeta.build(RouteType.ACTIVITY, PublishHelpActivity.class, "/info/publishhelppage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishOldGoodsPage", RouteMeta.build(RouteType.ACTIVITY, PublishOldGoodsActivity.class, "/info/publisholdgoodspage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishRentGoodsPage", RouteMeta.build(RouteType.ACTIVITY, PublishRentGoodsActivity.class, "/info/publishrentgoodspage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishRentHousePage", RouteMeta.build(RouteType.ACTIVITY, PublishRentHouseActivity.class, "/info/publishrenthousepage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishRunnerPage", RouteMeta.build(RouteType.ACTIVITY, PublishRunnerActivity.class, "/info/publishrunnerpage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishShareInfoPage", RouteMeta.build(RouteType.ACTIVITY, PublishShareInfoActivity.class, "/info/publishshareinfopage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/PublishTeamInfoPage", RouteMeta.build(RouteType.ACTIVITY, PublishTeamInfoActivity.class, "/info/publishteaminfopage", "info", null, -1, Integer.MIN_VALUE));
    // RentHomePage opens RentActivity, and HouseHomePage above opens HouseActivity. The keys do
    // not mirror the class names exactly, so trace a route by its key rather than by guessing the
    // class.
    atlas.put("/info/RentHomePage", RouteMeta.build(RouteType.ACTIVITY, RentActivity.class, "/info/renthomepage", "info", null, -1, Integer.MIN_VALUE));
    // SearchHistoryPage opens SearchInfoHistoryActivity, a route separate from CircleSearchPage
    // even though both belong to searching.
    atlas.put("/info/SearchHistoryPage", RouteMeta.build(RouteType.ACTIVITY, SearchInfoHistoryActivity.class, "/info/searchhistorypage", "info", null, -1, Integer.MIN_VALUE));
    atlas.put("/info/SharePage", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/info/sharepage", "info", null, -1, Integer.MIN_VALUE));
    // Lookup does not depend on the order of these puts, because every key is distinct. The
    // alphabetical order only keeps the list easy to scan when adding entries.
    atlas.put("/info/TeamPage", RouteMeta.build(RouteType.ACTIVITY, TeamActivity.class, "/info/teampage", "info", null, -1, Integer.MIN_VALUE));
  }
}
