/*
 * Publish body for an errand that adds gender, reward, start and end addresses, and the wished
 * time, which Gson sends as send_wish_time from exceptTime.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishRunner extends PublishInfo {
    @SerializedName("gender")
    public String gender;
    @SerializedName("reward")
    public String reward;
    @SerializedName("start_address")
    public String startAddress;
    @SerializedName("end_address")
    public String endAddress;
    @SerializedName("send_wish_time")
    public String exceptTime;
}
