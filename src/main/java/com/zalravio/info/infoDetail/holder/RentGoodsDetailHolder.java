/*
 * Shows a rental-goods detail under the rental-goods layout and title. On bind the price is joined
 * with its unit, and the address fills the location view.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalravio.common.util.StringUtils;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.RentGoodsInfo;

public class RentGoodsDetailHolder extends InfoDetailFragment.BaseDetailHolder<RentGoodsInfo> {

    @BindView(R2.id.tv_price)
    protected TextView mTvPrice;
    @BindView(R2.id.tv_location)
    protected TextView mTvLocation;

    public RentGoodsDetailHolder(RentGoodsInfo info) {
        super(info);
    }

    @Override
    protected void onBindView(@NonNull RentGoodsInfo info) {
        // The %s%s format joins price and unit with no space between them, so "20" and "/day" give
        // "20/day".
        mTvPrice.setText(String.format("%s%s", info.price, StringUtils.nonNullString(info.priceUnit)));
        mTvLocation.setText(info.address);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_rent_goods;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_rent_goods_title;
    }
}
