/*
 * Shows a school-circle post: its text, author name, formatted time, school and campus, header
 * image and an optional image grid. The constructor keeps the context and fragment manager and
 * creates one ImageDialog. onBindView builds a new ImageAdaper for the post's media and wires its
 * item clicks to that dialog, passing the full URL list and the tapped position. The layout and
 * title are fixed to the circle variants.
 */
package com.zalravio.info.infoDetail.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalravio.common.imageDialog.ImageDialog;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.common.widget.GridSpacingItemDecoration;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.adpter.ImageAdaper;
import com.zalravio.info.infoDetail.InfoDetailFragment;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.InfoMedia;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SchoolCircleDetailHolder extends InfoDetailFragment.BaseDetailHolder<CircleInfo> {

    @BindView(R2.id.tv_content)
    protected TextView mTvContent;
    @BindView(R2.id.tv_name)
    protected TextView mTvName;
    @BindView(R2.id.tv_time)
    protected TextView mTvTime;
    @BindView(R2.id.tv_location)
    protected TextView mTvLocation;
    @BindView(R2.id.rv_image)
    protected RecyclerView rvImage;
    @BindView(R2.id.iv_header)
    protected ImageView ivHeader;

    /**
     * Used only to show the image dialog when an image is clicked.
     */
    private FragmentManager mFragmentManager;

    private Context mContext;
    /**
     * Created once per holder and reused for every image click.
     */
    private ImageDialog mImageDialog;

    public SchoolCircleDetailHolder(Context context, FragmentManager fragmentManager, CircleInfo info) {
        super(info);
        mFragmentManager = fragmentManager;
        mContext = context;
        mImageDialog = new ImageDialog();
    }

    @Override
    protected void onBindView(@NonNull CircleInfo info) {
        mTvContent.setText(info.content);
        mTvName.setText(info.nickName);
        mTvTime.setText(InfoFormatUtil.getFormatDateString(info.updateTime));
        // Without a school, the location view keeps whatever text it already had.
        if (info.school != null) {
            mTvLocation.setText(String.format("%s %s", info.school.schoolName, info.school.campusName));
        }
        // A null or empty media list hides the grid with GONE, so it takes no space.
        if (info.mediaList != null && info.mediaList.size() > 0) {
            rvImage.setVisibility(View.VISIBLE);

            // The spacing decoration is added only when the grid has none yet, so binding again
            // does not add a second copy.
            if (rvImage.getItemDecorationCount() == 0) {
                rvImage.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
            }

            // A new adapter replaces the previous one on every bind.
            ImageAdaper adaper = new ImageAdaper(mContext, info.mediaList, 13);
            rvImage.setAdapter(adaper);

            adaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The URL list is rebuilt from info.mediaList when the click happens, so the
                    // dialog receives every image and opens at the tapped position.
                    ArrayList<String> urls = new ArrayList<>();
                    for (InfoMedia media : info.mediaList) {
                        urls.add(media.url);
                    }
                    mImageDialog.showImg(mFragmentManager, urls, position);
                }
            });
        } else {
            rvImage.setVisibility(View.GONE);
        }

        // The header image is loaded on every bind, whether or not the post has media.
        GlideApp.display(info.headUrl, ivHeader, GlideOptionHelper.HeadOptions);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_school_circle;
    }

    @Override
    protected int getTitleRes() {
        return R.string.info_detail_circle_title;
    }
}
