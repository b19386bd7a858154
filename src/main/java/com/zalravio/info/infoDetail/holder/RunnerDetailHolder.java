/*
 * Shows an errand-runner detail under the runner layout and title. On bind it copies the gender,
 * expected time, reward, start address and end address into their TextViews.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.RunnerInfo;

public class RunnerDetailHolder extends InfoDetailFragment.BaseDetailHolder<RunnerInfo> {

    @BindView(R2.id.tv_gender)
    protected TextView mTvGender;
    @BindView(R2.id.tv_expect_time)
    protected TextView mTvExpectTime;
    @BindView(R2.id.tv_reward)
    protected TextView mTvReward;
    @BindView(R2.id.tv_start_address)
    protected TextView mTvStartAddress;
    @BindView(R2.id.tv_end_address)
    protected TextView mTvEndAddress;

    /**
     * The constructor accepts a null info, but onBindView's parameter is marked non-null, so a
     * null info must not reach the bind step.
     */
    public RunnerDetailHolder(@Nullable RunnerInfo info) {
        super(info);
    }

    @Override
    protected void onBindView(@NonNull RunnerInfo info) {
        mTvGender.setText(info.gender);
        mTvExpectTime.setText(info.expectTime);
        // Unlike the find and help holders, the reward is set as it is, with no check for a zero
        // or empty value.
        mTvReward.setText(info.reward);
        mTvStartAddress.setText(info.startAddress);
        mTvEndAddress.setText(info.endAddress);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_runner;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_runner_title;
    }
}
