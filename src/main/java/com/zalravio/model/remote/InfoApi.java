/*
 * Declares Retrofit POST endpoints for publishing, editing, listing, viewing and bookmarking
 * several kinds of posts, plus a student community feed. Every method takes a raw ApiRequest as
 * the JSON body and returns an RxJava Single of ApiResponse. Publish, update, collect and
 * delete-collection calls are typed ApiResponse<Void>, so their outcome comes only from the
 * response header's retcode and message. The "my" and global list calls share GetInfoDTO.Response,
 * parameterised by the post type, and detail calls return that post type directly. Because
 * ApiRequest is used raw, the compiler does not check which body each endpoint receives; the
 * caller must build the matching body.
 */
package com.zalravio.model.remote;

import com.zalravio.model.dto.info.CollectStatusDTO;
import com.zalravio.model.dto.info.GetCollectDTO;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.FindInfo;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.model.vo.RentGoodsInfo;
import com.zalravio.model.vo.RentHouseInfo;
import com.zalravio.model.vo.RunnerInfo;
import com.zalravio.model.vo.ShareInfo;
import com.zalravio.model.vo.TeamInfo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A Retrofit Single does not send its request when the method is called: the HTTP call starts on
 * subscription, and each new subscription sends it again. Paths are written in two forms. Under
 * Retrofit's URL rules, one that starts with a slash, as on the publish, update and community
 * endpoints, resolves from the host root and drops any path on the base URL. One without a slash,
 * as on the list and most detail endpoints, is appended to the base URL's path. The two forms
 * reach the same place only when the base URL has no path of its own, so moving the base URL under
 * a prefix affects them differently.
 */
public interface InfoApi {
    /**
     * 发布信息基本接口
     * 每种信息都有一个或多个对应的发信接口
     * 采用post请求，返回变量为空
     */

    // 信息 - 发布合拼信息
    @POST("/runningman/info/submit_combine_team")
    Single<ApiResponse<Void>> publishTeam(@Body ApiRequest request);

    // 信息 - 发布寻物信息
    @POST("/runningman/info/submit_find_info")
    Single<ApiResponse<Void>> publishFind(@Body ApiRequest request);

    // 信息 - 发布二手物品信息
    @POST("/runningman/info/submit_old_goods")
    Single<ApiResponse<Void>> publishOldGoods(@Body ApiRequest request);

    // 信息 - 发布拼车信息
    @POST("/runningman/info/submit_runner_info")
    Single<ApiResponse<Void>> publishRunner(@Body ApiRequest request);

    // 信息 - 发布租房信息
    @POST("/runningman/info/submit_house_rent")
    Single<ApiResponse<Void>> publishRentHouse(@Body ApiRequest request);

    // 信息 - 发布租物信息
    @POST("/runningman/info/submit_goods_rent")
    Single<ApiResponse<Void>> publishRentGoods(@Body ApiRequest request);

    // 信息 - 发布通用信息
    @POST("/runningman/info/submit_general")
    Single<ApiResponse<Void>> publishHelp(@Body ApiRequest request);

    // 信息 - 发布分享圈信息
    @POST("/runningman/info/submit_share_info")
    Single<ApiResponse<Void>> publishShare(@Body ApiRequest request);

    // 朋友圈 - 发送朋友圈动态 (采用post请求)
    @POST("/runningman/student_community/submit")
    Single<ApiResponse<Void>> publishCircle(@Body ApiRequest request);

    /**
     * 发布信息高级接口
     * 采用post请求，返回变量为空
     */
    // 求租 - 发送求租信息
    @POST("/runningman/info/submit_beg_house_rent_info")
    Single<ApiResponse<Void>> publishBegInfo(@Body ApiRequest request);

    /**
     * 信息修改接口
     * 每种信息都有一个或多个对应的修改接口
     * 采用post请求，返回变量为空
     */
    // 信息 - 修改合拼信息
    @POST("/runningman/info/update_combine_team")
    Single<ApiResponse<Void>> updateMyTeam(@Body ApiRequest request);

    // 信息 - 修改寻物信息
    @POST("/runningman/info/update_find_info")
    Single<ApiResponse<Void>> updateMyFindInfo(@Body ApiRequest request);

    // 信息 - 修改二手物品信息
    @POST("/runningman/info/update_old_goods_rent")
    Single<ApiResponse<Void>> updateMyOldGoodsInfo(@Body ApiRequest request);

    // 信息 - 修改拼车信息
    @POST("/runningman/info/update_runner_info")
    Single<ApiResponse<Void>> updateMyRunnerInfo(@Body ApiRequest request);

    // 信息 - 修改租房信息
    @POST("/runningman/info/edit_house_rent")
    Single<ApiResponse<Void>> updateMyHouseRentInfo(@Body ApiRequest request);

    // 信息 - 修改租物信息
    @POST("/runningman/info/update_goods_rent")
    Single<ApiResponse<Void>> updateMyGoodsRentInfo(@Body ApiRequest request);

    // 信息 - 修改通用信息
    @POST("/runningman/info/update_general_info")
    Single<ApiResponse<Void>> updateMyHelpInfo(@Body ApiRequest request);

    // 信息 - 修改分享圈信息
    @POST("/runningman/info/update_share_info")
    Single<ApiResponse<Void>> updateMyShare(@Body ApiRequest request);

    /**
     * 信息修改高级接口
     * 采用post请求，返回变量为空
     */
    // 求租 - 修改求租信息
    @POST("/runningman/info/update_beg_house_rent_info")
    Single<ApiResponse<Void>> updateMyBegInfo(@Body ApiRequest request);

    // 朋友圈 - 修改朋友圈动态(采用post请求)
    @POST("/runningman/student_community/update")
    Single<ApiResponse<Void>> updateCircle(@Body ApiRequest request);

    /**
     * 展示用户自己发布的信息列表
     * 每种信息都有一个对应的列表接口
     * 采用post请求，返回值为指定类型的列表，TeamInfo...BegInfo...
     */
    // 信息 - 展示我的拼车
    @POST("runningman/info/get_runner_info_list")
    Single<ApiResponse<GetInfoDTO.Response<RunnerInfo>>> getMyRunnerInfo(@Body ApiRequest request);

    // 信息 - 展示我的二手
    @POST("runningman/info/get_old_goods_list")
    Single<ApiResponse<GetInfoDTO.Response<OldGoodsInfo>>> getMyOldGoodsInfo(@Body ApiRequest request);

    // 信息 - 展示我的租房
    @POST("runningman/info/get_house_rent_list")
    Single<ApiResponse<GetInfoDTO.Response<RentHouseInfo>>> getMyHouseRentInfo(@Body ApiRequest request);

    // 信息 - 展示我的租东西
    @POST("runningman/info/get_goods_rent_list")
    Single<ApiResponse<GetInfoDTO.Response<RentGoodsInfo>>> getMyGoodsRentInfo(@Body ApiRequest request);

    // 信息 - 展示我的寻物信息
    @POST("runningman/info/get_find_info_list")
    Single<ApiResponse<GetInfoDTO.Response<FindInfo>>> getMyFindInfo(@Body ApiRequest request);

    // 信息 - 展示我的合拼信息
    @POST("runningman/info/get_combine_team_list")
    Single<ApiResponse<GetInfoDTO.Response<TeamInfo>>> getMyTeamListInfo(@Body ApiRequest request);

    // 信息 - 展示我的分享信息
    @POST("runningman/info/get_share_info_list")
    Single<ApiResponse<GetInfoDTO.Response<ShareInfo>>> getMyShareListInfo(@Body ApiRequest request);

    // 信息 - 展示我的通用信息
    @POST("runningman/info/get_general_info_list")
    Single<ApiResponse<GetInfoDTO.Response<HelpInfo>>> getMyHelpInfo(@Body ApiRequest request);

    // 互助 - 展示我的求租
    @POST("runningman/info/get_beg_house_rent_list")
    Single<ApiResponse<GetInfoDTO.Response<BegInfo>>> getMyBegInfo(@Body ApiRequest request);

    /**
     * 全局信息列表展示
     * 每种信息都有一个对应的列表显示
     * 采用post请求，返回值为指定类型的列表，TeamInfo...BegInfo...
     */
    // 求租 - 全局求租信息列表展示
    @POST("runningman/info/get_beg_house_rent_list_global")
    Single<ApiResponse<GetInfoDTO.Response<BegInfo>>> getBegInfo(@Body ApiRequest request);

    // 信息 - 全局拼车列表展示
    @POST("runningman/info/get_runner_info_list_global")
    Single<ApiResponse<GetInfoDTO.Response<RunnerInfo>>> getRunnerInfo(@Body ApiRequest request);

    // 信息 - 全局二手物品列表展示
    @POST("runningman/info/get_old_goods_list_global")
    Single<ApiResponse<GetInfoDTO.Response<OldGoodsInfo>>> getOldGoodsInfo(@Body ApiRequest request);

    // 信息 - 全局租房列表展示
    @POST("runningman/info/get_house_rent_list_global")
    Single<ApiResponse<GetInfoDTO.Response<RentHouseInfo>>> getHouseRentInfo(@Body ApiRequest request);

    // 信息 - 全局租物列表展示
    @POST("runningman/info/get_goods_rent_list_global")
    Single<ApiResponse<GetInfoDTO.Response<RentGoodsInfo>>> getGoodsRentInfo(@Body ApiRequest request);

    // 信息 - 全局寻物列表展示
    @POST("runningman/info/get_find_info_list_global")
    Single<ApiResponse<GetInfoDTO.Response<FindInfo>>> getFindInfo(@Body ApiRequest request);

    // 信息 - 全局合拼列表展示
    @POST("runningman/info/get_combine_team_list_global")
    Single<ApiResponse<GetInfoDTO.Response<TeamInfo>>> getTeamListGlobalInfo(@Body ApiRequest request);

    // 信息 - 全局分享列表展示
    @POST("runningman/info/get_share_info_list_global")
    Single<ApiResponse<GetInfoDTO.Response<ShareInfo>>> getShareListGlobalInfo(@Body ApiRequest request);

    // 信息 - 全局通用信息列表展示
    @POST("runningman/info/get_general_info_list_global")
    Single<ApiResponse<GetInfoDTO.Response<HelpInfo>>> getHelpInfo(@Body ApiRequest request);

    // 朋友圈列表全局展示 (采用post请求)
    @POST("/runningman/student_community/get_global")
    Single<ApiResponse<GetInfoDTO.Response<CircleInfo>>> getGlobalCircle(@Body ApiRequest request);

    /** 用户查看我发布的朋友圈
     *  采用post请求
     *  返回一个朋友圈列表
     */
    // 我的朋友圈列表展示
    @POST("/runningman/student_community/my_release")
    Single<ApiResponse<GetInfoDTO.Response<CircleInfo>>> getMyCircle(@Body ApiRequest request);

    /**
     * 信息详情界面展示
     * 每种信息都有一个对应的展示, 采用post请求，返回某种信息的实例类型：TeamInfo..BegInfo..
     */

    // 信息 - 获取拼车详情信息
    @POST("runningman/info/get_runner_info_detail")
    Single<ApiResponse<RunnerInfo>> getRunnerDetailInfo(@Body ApiRequest request);

    // 信息 - 获取二手物品详情信息
    @POST("runningman/info/get_old_goods_detail")
    Single<ApiResponse<OldGoodsInfo>> getOldGoodsDetailInfo(@Body ApiRequest request);

    // 信息 - 获取租房详情信息
    @POST("runningman/info/get_house_rent_detail")
    Single<ApiResponse<RentHouseInfo>> getRentHouseDetailInfo(@Body ApiRequest request);

    // 信息 - 获取租物详情信息
    @POST("runningman/info/get_goods_rent_detail")
    Single<ApiResponse<RentGoodsInfo>> getGoodsRentDetailInfo(@Body ApiRequest request);

    // 信息 - 获取通用详情信息
    @POST("runningman/info/get_general_info_detail")
    Single<ApiResponse<HelpInfo>> getHelpDetailInfo(@Body ApiRequest request);

    // 信息 - 获取寻物信息
    @POST("runningman/info/get_find_info_detail")
    Single<ApiResponse<FindInfo>> getFindDetailInfo(@Body ApiRequest request);

    // 信息 - 获取合拼信息
    @POST("/runningman/info/get_combine_team_detail")
    Single<ApiResponse<TeamInfo>> getTeamDetailInfo(@Body ApiRequest request);

    // 信息 - 获取分享圈信息
    @POST("/runningman/info/get_share_info_detail")
    Single<ApiResponse<ShareInfo>> getShareDetailInfo(@Body ApiRequest request);

    // 信息 - 获取求租信息
    @POST("runningman/info/get_beg_house_rent_detail")
    Single<ApiResponse<BegInfo>> getBegDetailInfo(@Body ApiRequest request);

    // 朋友圈 - 获取朋友圈详情信息(采用post请求)
    @POST("/runningman/student_community/get_detail")
    Single<ApiResponse<CircleInfo>> getCircleDetailInfo(@Body ApiRequest request);

    /**
     * 信息收藏展示界面实现
     * 采用post请求
     */

    // 信息 - 展示我的收藏信息列表
    @POST("/runningman/info/get_collections")
    Single<ApiResponse<GetCollectDTO.Response>> getMyCollect(@Body ApiRequest request);

    /**
     * 信息收藏实现
     * 采用post请求，返回变量为空
     */

    // 信息 - 信息收藏实现
    @POST("/runningman/info/submit_collection_info")
    Single<ApiResponse<Void>> collectInfo(@Body ApiRequest request);

    /**
     * 收藏删除实现
     * 采用post请求
     */

    // 信息 - 删除收藏
    @POST("/runningman/info/delete_collection_info")
    Single<ApiResponse<Void>> deleteCollect(@Body ApiRequest request);

    /**
     * 信息收藏状态展示界面
     * 采用post请求
     */

    // 信息 - 展示详情界面收藏状态
    @POST("/runningman/info/get_collect_info_detail")
    Single<ApiResponse<CollectStatusDTO.Response>> getCollectStatus(@Body ApiRequest request);
}
