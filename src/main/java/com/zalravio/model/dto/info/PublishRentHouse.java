/*
 * Publish body for a house rental that adds rent way, layout, gender rule, area, floor, payment
 * type, rental cycle, price, deposit, unit, address and phone; every added field is a string.
 */
package com.zalravio.model.dto.info;

import com.google.gson.annotations.SerializedName;

public class PublishRentHouse extends PublishInfo {

    @SerializedName("rent_way")
    public String rentWay;

    @SerializedName("house_model")
    public String houseType;

    @SerializedName("gender_claim")
    public String gender;

    @SerializedName("area")
    public String area;

    @SerializedName("floor")
    public String floor;

    @SerializedName("payment_type")
    public String paymentType;

    @SerializedName("rental_cycle")
    public String rentTime;

    @SerializedName("config_species_name")
    public String configName;

    /**
     * Config and feature choices each go out as two separate strings, one holding the names and
     * one holding the ids.
     */
    @SerializedName("config_species_ids")
    public String configID;

    @SerializedName("feature_species_name")
    public String featureName;

    @SerializedName("feature_species_ids")
    public String featureID;

    @SerializedName("rent_price")
    public String price;

    @SerializedName("deposit")
    public String deposit;

    @SerializedName("unit")
    public String priceUnit;

    @SerializedName("address")
    public String address;

    @SerializedName("phone")
    public String phone;
}
