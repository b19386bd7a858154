/*
 * Shows a find-type info detail: it names the find layout and title and, on bind, fills the single
 * reward view with formatted text or blanks it.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalravio.common.util.StringUtils;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.FindInfo;

public class FindDetailHolder extends InfoDetailFragment.BaseDetailHolder<FindInfo> {

    @BindView(R2.id.tv_reward)
    protected TextView mTvReward;

    public FindDetailHolder(FindInfo info) {
        super(info);
    }

    @Override
    protected void onBindView(@NonNull FindInfo info) {
        // The reward goes through the info_find_reward_format string only when
        // StringUtils.formatDouble of it is above zero. Otherwise the view is set to an empty
        // string.
        if (StringUtils.formatDouble(info.reward) > 0) {
            mTvReward.setText(mTvReward.getResources().getString(R.string.info_find_reward_format, info.reward));
        } else {
            mTvReward.setText("");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_find_title;
    }
}
