package com.zalravio.model.remote;

import com.zalravio.model.BuildConfig;
import com.zalravio.model.dto.GetADInfoDTO;
import com.zalravio.model.dto.GetAllSchoolDTO;
import com.zalravio.model.dto.GetClassificationDTO;
import com.zalravio.model.dto.UploadImageDTO;
import com.zalravio.model.vo.VersionInfo;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getAllSchools has no leading "/", so Retrofit appends it to the base URL's path, while the other
 * calls here start at the host root. uploadImage gives a full URL, so it goes to that host
 * whatever the base URL is.
 */
public interface ConfigApi {

    /**
     * 获取广告信息
     *
     * @param request 请求体
     * @return 广告信息
     */
    @POST("/runningman/common/get_carouses")
    Single<ApiResponse<GetADInfoDTO.Response>> getADInfo(@Body ApiRequest request);

    /**
     * 获取获取所有学校信息
     *
     * @param request 请求体
     * @return 全部学校信息
     */
    @POST("runningman/get_all_schools")
    Single<ApiResponse<GetAllSchoolDTO.Response>> getAllSchools(@Body ApiRequest request);

    /**
     * 获取全部物种信息
     *
     * @param request 请求体
     * @return 全部物种信息
     */
    @POST("/runningman/get_specie_detail")
    Single<ApiResponse<GetClassificationDTO.Response>> getClassification(@Body ApiRequest request);

    /**
     * 获取版本信息
     *
     * @param request 请求体
     * @return 版本详情
     */
    @POST("/runningman/get_version")
    Single<ApiResponse<VersionInfo>> getVersionInfo(@Body ApiRequest request);

    /**
     * 发送意见反馈
     *
     * @param request 请求体
     * @return 无
     */
    @POST("/runningman/suggestion/submit")
    Single<ApiResponse<Void>> postFeedback(@Body ApiRequest request);

    /**
     * 上传图片
     *
     * @param request 请求体
     * @return 图片地址
     */
    @POST(BuildConfig.UPLOAD_IMAGE_URL)
    Single<ApiResponse<UploadImageDTO.Response>> uploadImage(@Body ApiRequest request);
}
