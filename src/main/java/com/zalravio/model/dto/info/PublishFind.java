/*
 * Publish body that adds a reward, sent as reward_price, to the shared fields.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishFind extends PublishInfo{
    @SerializedName("reward_price")
    public String reward;
}
