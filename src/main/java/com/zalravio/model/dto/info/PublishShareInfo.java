/*
 * Adds info_type and its own classifyName, which hides the inherited field and is sent as
 * share_type.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishShareInfo extends PublishInfo {
    @SerializedName("share_type")
    public String classifyName;
    @SerializedName("info_type")
    public String infoType;
}
