/*
 * Shows a second-hand goods detail under the goods layout and title. On bind it fills the category
 * tags, the location and the price.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalravio.common.util.StringUtils;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.OldGoodsInfo;

public class OldGoodsDetailHolder extends InfoDetailFragment.BaseDetailHolder<OldGoodsInfo> {

    @BindView(R2.id.tv_classify)
    protected TextView mTvClassify;
    @BindView(R2.id.tv_price)
    protected TextView mTvPrice;
    @BindView(R2.id.tv_location)
    protected TextView mTvLocation;

    public OldGoodsDetailHolder(OldGoodsInfo info) {
        super(info);
    }

    @Override
    protected void onBindView(@NonNull OldGoodsInfo info) {
        // Tags arrive comma-separated and are shown space-separated, so "books,desk" becomes
        // "books desk". A null tag leaves the view's current text untouched.
        if (info.tag != null) {
            mTvClassify.setText(info.tag.replace(",", " "));
        }
        mTvLocation.setText(info.address);

        // A price that StringUtils.formatDouble does not put above zero is shown as the
        // info_publish_goods_free label instead of the number.
        if (StringUtils.formatDouble(info.price) > 0) {
            mTvPrice.setText(info.price);
        } else {
            mTvPrice.setText(R.string.info_publish_goods_free);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_old_goods;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_good_title;
    }
}
