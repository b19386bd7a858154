/*
 * Base request body for publishing a post; each subclass adds its own fields, and Gson sends every
 * field under the key named in its SerializedName.
 */
package com.zalravio.model.dto.info;

import com.zalravio.model.vo.InfoMedia;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发布帖子信息的请求体
 */

public class PublishInfo {
    /**
     * 发布各帖子的共用信息
     */
    @SerializedName("title")
    public String title;

    @SerializedName("species_name")
    public String classifyName;

    /**
     * species_id is a primitive long, so it goes out as 0 when never set.
     */
    @SerializedName("species_id")
    public long classifyId;

    /**
     * Coordinates are held as strings and sent as they are, with no numeric parsing.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("medias")
    public List<InfoMedia> mediaList;

    @SerializedName("description")
    public String intro;

    @SerializedName("effective_range")
    public String effective_range;

    @SerializedName("content")
    public String content;
}
