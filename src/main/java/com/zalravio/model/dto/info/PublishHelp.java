/*
 * Publish body that adds an address and a reward, sent as reward_price, to the shared fields.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishHelp extends PublishInfo{
    @SerializedName("address")
    public String address;
    @SerializedName("reward_price")
    public String reward;
}
