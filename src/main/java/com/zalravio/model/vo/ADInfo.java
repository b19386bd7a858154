/*
 * Gson-mapped record for one advertisement or carousel entry, plus string constants naming the
 * placement slots, such as home top or flea market top.
 */
package com.zalravio.model.vo;

import com.google.gson.annotations.SerializedName;

public class ADInfo {

    /**
     * Placement keys are lowercase strings, separate from the type constants in Info; their values
     * must match exactly wherever they are compared.
     */
    public static final String HOME_TOP = "home_top";
    public static final String HOME_CENTER = "home_center";

    public static final String CIRCLE_TOP = "student_community_top";
    public static final String FIND_TOP = "find_top";

    public static final String RENT_TOP = "rent_top";
    public static final String TEAM_TOP = "combine_team_top";
    public static final String SHARE_TOP = "share_info_top";

    public static final String FLEA_MARKET_TOP = "flea_market_top";
    public static final String BEG_BUY_TOP = "beg_buy_top";
    public static final String OLD_GOODS_TOP = "old_goods_top";

    public static final String BEG_RENT_TOP = "beg_rent_top";
    public static final String HOUSE_RENT_TOP = "house_rent_top";
    public static final String GOODS_RENT_TOP = "goods_rent_top";

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * type holds the JSON carousel_type value.
     */
    @SerializedName("carousel_type")
    public String type;
    @SerializedName("pic_address")
    public String imageUrl;
    @SerializedName("url")
    public String url;
    @SerializedName("status")
    public String status;
    /**
     * The sort field is filled from the JSON key view_address; Gson maps by the annotation, so
     * renaming the Java field leaves parsing unchanged.
     */
    @SerializedName("view_address")
    public String sort;
}
