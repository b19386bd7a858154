/*
 * Fills a house-rental detail from a RentHouseInfo. Nine TextViews receive the rent terms, price,
 * floor, type, area, payment, address, features and configuration. The layout and title are fixed
 * to the house variants. Each bind sets every view, and only the price unit is passed through
 * StringUtils.nonNullString.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalravio.common.util.StringUtils;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.RentHouseInfo;

public class RentHouseDetailHolder extends InfoDetailFragment.BaseDetailHolder<RentHouseInfo> {

    @BindView(R2.id.tv_condition)
    protected TextView mTvCondition;
    @BindView(R2.id.tv_price)
    protected TextView mTvPrice;
    @BindView(R2.id.tv_floor)
    protected TextView mTvFloor;
    @BindView(R2.id.tv_type)
    protected TextView mTvType;
    @BindView(R2.id.tv_area)
    protected TextView mTvArea;
    @BindView(R2.id.tv_pay_way)
    protected TextView mTvPayWay;
    @BindView(R2.id.tv_location)
    protected TextView mTvLocation;
    @BindView(R2.id.tv_feature)
    protected TextView mTvFeature;
    @BindView(R2.id.tv_configure)
    protected TextView mTvConfigure;

    public RentHouseDetailHolder(RentHouseInfo info) {
        super(info);
    }

    @Override
    protected void onBindView(@NonNull RentHouseInfo info) {
        // Rent way and gender share one view, separated by a single space, so "whole" and "female"
        // give "whole female".
        mTvCondition.setText(String.format("%s %s", info.rentWay, info.gender));
        // Price and unit are joined directly, so "1500" and "/month" give "1500/month".
        mTvPrice.setText(String.format("%s%s", info.price, StringUtils.nonNullString(info.priceUnit)));
        // The remaining fields are copied straight through as text, each to its own view.
        mTvFloor.setText(info.floor);
        mTvType.setText(info.houseType);
        mTvArea.setText(info.area);
        mTvPayWay.setText(info.payType);
        mTvLocation.setText(info.address);
        mTvFeature.setText(info.featureName);
        mTvConfigure.setText(info.configName);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_rent_house;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_house_title;
    }
}
