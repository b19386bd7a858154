/*
 * Pager adapter for an ad banner. It shows one ImageView per ADInfo, loads the image with Glide
 * and opens the ad through ADInfoHandler on tap. With two or more ads it reports Integer.MAX_VALUE
 * pages and maps each page back to an ad by modulo, which makes the banner loop endlessly. Views
 * removed in destroyItem go into a pool that instantiateItem draws from before creating new ones.
 */
package com.zalravio.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalravio.common.util.ADInfoHandler;
import com.zalravio.model.vo.ADInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: ADAdapter<br>
 *
 */
public class ADAdapter extends PagerAdapter {

    private List<ADInfo> mAdInfoList;
    /**
     * Pool of detached ImageViews. destroyItem appends to it and instantiateItem takes from the
     * front.
     */
    private List<ImageView> mItemCache = new ArrayList<>();

    public ADAdapter(List<ADInfo> adInfoList) {
        mAdInfoList = adInfoList;
    }

    // 多于一条广告时返回极大值以实现循环轮播
    @Override
    public int getCount() {
        int realCount = getRealCount();
        if (realCount == 0 || realCount == 1)
            return realCount;
        return Integer.MAX_VALUE;
    }

    public int getRealCount() {
        return mAdInfoList == null ? 0 : mAdInfoList.size();
    }

    public int getRealPosition(int position) {
        int realCount = getRealCount();
        // With 3 ads, page 7 maps to 7 % 3 = 1. With no ads it returns 0, which avoids a division
        // by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mItemCache.add((ImageView) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {

        int realPosition = getRealPosition(position);

        ImageView view;
        if(mItemCache.isEmpty()){
            view = new ImageView(container.getContext());
            // The scale type is set only on new views. Pooled views keep the scale type they were
            // given when created.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else view = mItemCache.remove(0);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        container.addView(view, params);

        final ADInfo adInfo = mAdInfoList.get(realPosition);

        Glide.with(view)
                .load(adInfo.imageUrl)
                .into(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADInfoHandler.openAD(container.getContext(), adInfo);
            }
        });
        return view;
    }
}
