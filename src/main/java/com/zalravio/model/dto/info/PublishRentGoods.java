/*
 * Publish body for renting out goods that adds the rent price, deposit and address, with priceUnit
 * sent as transaction_type.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishRentGoods extends PublishInfo{
    @SerializedName("goods_rent_price")
    public String price;
    @SerializedName("goods_deposit")
    public String deposit;
    @SerializedName("transaction_type")
    public String priceUnit;
    @SerializedName("address")
    public String address;
}
