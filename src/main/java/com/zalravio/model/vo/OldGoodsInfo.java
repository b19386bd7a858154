/*
 * Info subtype for second-hand goods listings that adds price, tag, address and a stock count,
 * parcelled after the base fields. getInfoType returns OLD_GOODS, and getCommentType inherits it.
 */
package com.zalravio.model.vo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class OldGoodsInfo extends Info {

    public static final Creator<OldGoodsInfo> CREATOR = new Creator<OldGoodsInfo>() {
        @Override
        public OldGoodsInfo createFromParcel(Parcel in) {
            return new OldGoodsInfo(in);
        }

        @Override
        public OldGoodsInfo[] newArray(int size) {
            return new OldGoodsInfo[size];
        }
    };

    @SerializedName("price")
    public String price;
    /**
     * tag holds the JSON tags value as a single string.
     */
    @SerializedName("tags")
    public String tag;
    @SerializedName("address")
    public String address;

    /**
     * The stock count arrives as the integer in_stock and is parcelled with writeInt.
     */
    @SerializedName("in_stock")
    public int inStock;

    public OldGoodsInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The parcel order is address, price, inStock, tag, which differs from the declaration
        // order; the Parcel constructor follows this order, not the field order.
        dest.writeString(address);
        dest.writeString(price);
        dest.writeInt(inStock);
        dest.writeString(tag);
    }

    protected OldGoodsInfo(Parcel in) {
        // Base fields come first, so subclass reads start where Info's constructor stopped.
        super(in);

        address = in.readString();
        price = in.readString();
        inStock = in.readInt();
        tag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getInfoType() {
        return OLD_GOODS;
    }

}
