/*
 * Info subtype for goods-rental listings that adds address, rent price, deposit, price unit and
 * phone as strings. They are parcelled in declaration order after the base Info fields, and the
 * Parcel constructor reads them back the same way. getInfoType returns GOODS_RENT, which
 * getCommentType inherits.
 */
package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class RentGoodsInfo extends Info {

    public static final Creator<RentGoodsInfo> CREATOR = new Creator<RentGoodsInfo>() {
        @Override
        public RentGoodsInfo createFromParcel(Parcel in) {
            return new RentGoodsInfo(in);
        }

        @Override
        public RentGoodsInfo[] newArray(int size) {
            return new RentGoodsInfo[size];
        }
    };

    @SerializedName("address")
    public String address;
    /**
     * Price and deposit stay strings as received, so any arithmetic requires parsing first.
     */
    @SerializedName("goods_rent_price")
    public String price;
    @SerializedName("goods_deposit")
    public String deposit;
    /**
     * priceUnit is filled from the JSON key transaction_type.
     */
    @SerializedName("transaction_type")
    public String priceUnit;
    @SerializedName("phone")
    public String phone;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Five strings follow the base fields; a new field has to be appended here and at the same
        // spot in the Parcel constructor.
        dest.writeString(address);
        dest.writeString(price);
        dest.writeString(deposit);
        dest.writeString(priceUnit);
        dest.writeString(phone);
    }

    public RentGoodsInfo() {
    }

    protected RentGoodsInfo(Parcel in) {
        super(in);
        // Reads run in write order (address, price, deposit, priceUnit, phone) after super(in) has
        // consumed the base fields.
        address = in.readString();
        price = in.readString();
        deposit = in.readString();
        priceUnit = in.readString();
        phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getInfoType() {
        // Also the key used for comment requests, since getCommentType is not overridden here.
        return GOODS_RENT;
    }
}
