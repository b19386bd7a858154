/*
 * Holds a title, subtitle and drawable id for one feature card, plus a ready-made list of seven
 * cards.
 */
package com.zalravio.info.vo;

import com.zalravio.info.R;

import java.util.Arrays;
import java.util.List;

public class Feature {

    public String title;
    public String subTitle;
    public int imageRes;

    public Feature(String title, String subTitle, int imageRes) {
        this.title = title;
        this.subTitle = subTitle;
        this.imageRes = imageRes;
    }


    /**
     * Arrays.asList gives a fixed-size list that all callers share: set can replace an entry, but
     * add or remove throws UnsupportedOperationException.
     */
    public final static List<Feature> DefaultList = Arrays.asList(
            new Feature("校内职工房", "副标题", R.drawable.img_feature_1),
            new Feature("高档小区房", "副标题", R.drawable.img_feature_2),
            new Feature("经济适用房", "副标题", R.drawable.img_feature_3),
            new Feature("全新装修房", "副标题", R.drawable.img_feature_4),
            new Feature("光线充足", "副标题", R.drawable.img_feature_5),
            new Feature("环境清幽", "副标题", R.drawable.img_feature_6),
            new Feature("空间宽敞", "副标题", R.drawable.img_feature_7));

}
