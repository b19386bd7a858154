/*
 * Shows one TeamInfo as a detail page by supplying its layout and title resources. In onBindView
 * it fills four bound text views with the title, description, formatted update time and effective
 * range. Those fields stay null until the binding class has run against the inflated layout.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.TeamInfo;

public class SchoolTeamDetailHolder extends InfoDetailFragment.BaseDetailHolder<TeamInfo> {
    @BindView(R2.id.tv_content)
    protected TextView mTvContent;
    @BindView(R2.id.tv_limit)
    protected TextView mTvLimit;
    @BindView(R2.id.tv_time)
    protected TextView mTvTime;
    @BindView(R2.id.tv_title)
    protected TextView mTvTitle;

    public SchoolTeamDetailHolder(TeamInfo detailInfo) {
        super(detailInfo);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_school_team;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_team_title;
    }

    @Override
    protected void onBindView(@NonNull TeamInfo detailInfo) {
        mTvTime.setText("发布：" + InfoFormatUtil.getFormatDateString(detailInfo.updateTime));
        // effective_range is appended unchanged after a fixed scope label, so a null value shows
        // as the text "null".
        mTvLimit.setText("面向范围：" + detailInfo.effective_range);
        mTvContent.setText(detailInfo.description);
        mTvTitle.setText(detailInfo.title);
    }
}
