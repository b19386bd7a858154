package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class RentHouseInfo extends Info {

    public static final Creator<RentHouseInfo> CREATOR = new Creator<RentHouseInfo>() {
        @Override
        public RentHouseInfo createFromParcel(Parcel in) {
            return new RentHouseInfo(in);
        }

        @Override
        public RentHouseInfo[] newArray(int size) {
            return new RentHouseInfo[size];
        }
    };

    /**
     * Keys follow PublishRentHouse: gender is read from gender_claim, price from rent_price,
     * priceUnit from unit, houseType from house_model, payType from payment_type and rentTime
     * from rental_cycle.
     */
    @SerializedName("rent_way")
    public String rentWay;
    @SerializedName("gender_claim")
    public String gender;
    @SerializedName("rent_price")
    public String price;
    @SerializedName("unit")
    public String priceUnit;
    @SerializedName("floor")
    public String floor;
    @SerializedName("house_model")
    public String houseType;
    @SerializedName("area")
    public String area;
    @SerializedName("payment_type")
    public String payType;
    @SerializedName("address")
    public String address;
    @SerializedName("feature_species_name")
    public String featureName;
    @SerializedName("config_species_name")
    public String configName;
    @SerializedName("rental_cycle")
    public String rentTime;

    /**
     * Appends the twelve strings after the Info fields in declaration order, and
     * RentHouseInfo(Parcel) reads them in the same order. A mismatch swaps values silently.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(rentWay);
        dest.writeString(gender);
        dest.writeString(price);
        dest.writeString(priceUnit);
        dest.writeString(floor);
        dest.writeString(houseType);
        dest.writeString(area);
        dest.writeString(payType);
        dest.writeString(address);
        dest.writeString(featureName);
        dest.writeString(configName);
        dest.writeString(rentTime);
    }

    public RentHouseInfo() {
    }

    protected RentHouseInfo(Parcel in) {
        super(in);
        rentWay = in.readString();
        gender = in.readString();
        price = in.readString();
        priceUnit = in.readString();
        floor = in.readString();
        houseType = in.readString();
        area = in.readString();
        payType = in.readString();
        address = in.readString();
        featureName = in.readString();
        configName = in.readString();
        rentTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed type; the inherited getCommentType returns it too.
     */
    @Override
    public String getInfoType() {
        return HOUSE_RENT;
    }
}
