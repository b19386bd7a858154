/*
 * Binds each Feature into an item_rent_house_feature row, putting its title, subtitle and image
 * resource into the tv_feature, tv_intro and img_picture views.
 */
package com.zalravio.info.house;

import com.zalravio.info.R;
import com.zalravio.info.vo.Feature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FeatureAdapter extends BaseQuickAdapter<Feature, BaseViewHolder> {
    public FeatureAdapter() {
        super(R.layout.item_rent_house_feature);
    }

    @Override
    protected void convert(BaseViewHolder helper, Feature item) {
        helper.setText(R.id.tv_feature, item.title);
        helper.setText(R.id.tv_intro, item.subTitle);
        helper.setImageResource(R.id.img_picture, item.imageRes);
    }
}
