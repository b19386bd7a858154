/*
 * Publish body for a second-hand item that adds tags, price, address and an inStock count.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishOldGood extends PublishInfo {
    @SerializedName("tags")
    public String tag;
    @SerializedName("price")
    public String price;
    @SerializedName("address")
    public String address;
    /**
     * inStock is a primitive int, so a stock that was never set is sent as 0.
     */
    @SerializedName("inStock")
    public int inStock;


}
