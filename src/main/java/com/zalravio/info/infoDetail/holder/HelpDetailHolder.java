/*
 * Shows a help-type info detail under the help layout and the generic detail title. On bind it
 * shows the reward together with its flag, or hides the flag and blanks the reward.
 */
package com.zalravio.info.infoDetail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalravio.common.util.StringUtils;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.HelpInfo;

public class HelpDetailHolder extends InfoDetailFragment.BaseDetailHolder<HelpInfo> {

    @BindView(R2.id.tv_price_flag)
    protected TextView mTvFlag;
    @BindView(R2.id.tv_reward)
    protected TextView mTvReward;

    public HelpDetailHolder(HelpInfo info) {
        super(info);
    }

    @Override
    protected void onBindView(@NonNull HelpInfo info) {
        // With a reward above zero per StringUtils.formatDouble, the flag is shown and the raw
        // reward text is set. Otherwise the flag becomes INVISIBLE, which unlike GONE keeps its
        // space in the layout, and the reward text is emptied.
        if (StringUtils.formatDouble(info.reward) > 0) {
            mTvFlag.setVisibility(View.VISIBLE);
            mTvReward.setText(info.reward);
        } else {
            mTvFlag.setVisibility(View.INVISIBLE);
            mTvReward.setText("");
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_help;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_title;
    }
}
