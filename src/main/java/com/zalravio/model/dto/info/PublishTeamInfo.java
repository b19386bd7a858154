/*
 * Publish body for one post kind that adds only an info_type field to the shared fields.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishTeamInfo extends PublishInfo {
    @SerializedName("info_type")
    public String infoType;
}
