/*
 * Shows one ShareInfo as a detail page by naming its layout and title string. In onBindView it
 * writes the item's title, description and formatted update time into three views bound by id.
 * Those fields are filled by the binding class, so they are null until binding has run.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.ShareInfo;

public class SchoolShareDetailHolder extends InfoDetailFragment.BaseDetailHolder<ShareInfo> {
    @BindView(R2.id.tv_content)
    protected TextView mTvContent;
    @BindView(R2.id.tv_time)
    protected TextView mTvTime;
    @BindView(R2.id.tv_title)
    protected TextView mTvTitle;

    public SchoolShareDetailHolder(ShareInfo detailInfo) {
        super(detailInfo);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_school_share;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_share_title;
    }

    @Override
    protected void onBindView(@NonNull ShareInfo detailInfo) {
        // The update time is formatted by InfoFormatUtil and prefixed with a fixed publish label.
        mTvTime.setText("发布：" + InfoFormatUtil.getFormatDateString(detailInfo.updateTime));
        mTvContent.setText(detailInfo.description);
        mTvTitle.setText(detailInfo.title);
    }
}
