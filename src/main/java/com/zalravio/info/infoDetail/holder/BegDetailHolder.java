/*
 * Supplies the layout and title for a beg-type info detail, choosing buy, share or rent from the
 * info type string of the held info. Binding fills no views. getLayoutRes and getTitleRes test the
 * same two strings in the same order, so for one info the layout and title pick the same variant.
 */
package com.zalravio.info.infoDetail.holder;

import androidx.annotation.NonNull;

import com.zalravio.info.R;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.BegInfo;

public class BegDetailHolder extends InfoDetailFragment.BaseDetailHolder<BegInfo> {

    public BegDetailHolder(BegInfo info) {
        super(info);
    }

    /**
     * Left empty because the beg layouts have no fields to fill from the info.
     */
    @Override
    protected void onBindView(@NonNull BegInfo info) {
    }

    @Override
    protected int getLayoutRes() {
        // A null mInfo, or any type other than "beg_buy" and "beg_share", falls through to the
        // rent variant. equals is called on the literal, so a null type is not dereferenced.
        if (mInfo != null && "beg_buy".equals(mInfo.getInfoType())) {
            return R.layout.fragment_beg_buy;
        } else if (mInfo != null && "beg_share".equals(mInfo.getInfoType())) {
            return R.layout.fragment_beg_share;
        }
        return R.layout.fragment_beg_rent;
    }

    @Override
    protected int getTitleRes() {
        if (mInfo != null && "beg_buy".equals(mInfo.getInfoType())) {
            return R.string.info_detail_beg_buy_title;
        } else if (mInfo != null && "beg_share".equals(mInfo.getInfoType())) {
            return R.string.info_detail_beg_share_title;
        }
        return R.string.info_detail_beg_rent_title;
    }
}
