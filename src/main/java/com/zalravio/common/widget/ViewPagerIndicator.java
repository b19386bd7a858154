/*
 * Shows a row of radio buttons, one per ViewPager page, and checks the button for the page on
 * screen. bindViewPager moves page-change, adapter-change and data-set listeners from any earlier
 * pager to the new one. Each listener then rebuilds the buttons through initIndicator, selects one
 * through setCurrentIndex, or both. Because a RadioGroup keeps one checked child, checking a new
 * button unchecks the last.
 */
package com.zalravio.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalravio.common.R;
import com.zalravio.common.util.DisplayUtils;

/**
 * @desc ViewPager的页面指示器
 */
public class ViewPagerIndicator extends RadioGroup {

    /**
     * Sizes are in dp and are turned into pixels by DisplayUtils.dip2px for every button.
     */
    private static final int DEFAULT_WIDTH = 10;
    private static final int DEFAULT_HEIGHT = 2;
    private static final int DEFAULT_MARGIN = 5;

    private ViewPager mViewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }


    /**
     * A null pager is ignored, so any existing binding stays in place.
     */
    public void bindViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        // Detaching from the earlier pager first stops it from still rebuilding or selecting
        // buttons in this view.
        if (this.mViewPager != null) {
            this.mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
            this.mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
            if (this.mViewPager.getAdapter() != null) {
                this.mViewPager.getAdapter().unregisterDataSetObserver(mAdapterDataObserver);
            }
        }
        this.mViewPager = viewPager;
        this.mViewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        this.mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().registerDataSetObserver(mAdapterDataObserver);
            initIndicator(mViewPager.getAdapter().getCount());
            setCurrentIndex(mViewPager.getCurrentItem());
        }


    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setCurrentIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Moves the data observer from the old adapter to the new one, so only the current adapter's
     * changes rebuild the row; with no new adapter the row is cleared.
     */
    ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter
                oldAdapter, @Nullable PagerAdapter newAdapter) {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(mAdapterDataObserver);
            }
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(mAdapterDataObserver);
                initIndicator(newAdapter.getCount());
                setCurrentIndex(viewPager.getCurrentItem());
            } else {
                initIndicator(0);
            }
        }
    };

    /**
     * Any data-set change rebuilds the whole row from the adapter's count and then checks the
     * pager's current item again.
     */
    DataSetObserver mAdapterDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initIndicator(mViewPager.getAdapter().getCount());
            setCurrentIndex(mViewPager.getCurrentItem());
        }
    };



    public void initIndicator(int count){

        removeAllViews();
        // With zero or one page no buttons are added, so a single page shows no indicator.
        if(count <= 1){
            return;
        }

        RadioButton radio;
        RadioGroup.LayoutParams params;
        for (int i = 0; i < count; i++) {
            radio = new RadioButton(getContext());
            params = new LayoutParams(
                    DisplayUtils.dip2px(getContext(), DEFAULT_WIDTH),
                    DisplayUtils.dip2px(getContext(), DEFAULT_HEIGHT));
            // Only buttons after the first get a left margin, so gaps fall between buttons and not
            // before the first.
            if (i != 0) {
                params.setMargins(DisplayUtils.dip2px(getContext(), DEFAULT_MARGIN), 0, 0, 0);
            }

            // The transparent ColorDrawable(0) hides the radio circle, leaving the selector
            // background to show checked and unchecked states.
            radio.setButtonDrawable(new ColorDrawable(0));
            radio.setBackgroundResource(R.drawable.selector_pager_indicator);
            // Taps cannot change the selection; only the pager drives it.
            radio.setClickable(false);
            addView(radio, params);
        }
    }

    /**
     * Out-of-range indexes are ignored, e.g. index 0 after a one-page adapter left the group
     * empty.
     */
    private void setCurrentIndex(int index) {
        if (index < getChildCount() && index >= 0) {
            ((RadioButton) getChildAt(index)).setChecked(true);
        }
    }
}
