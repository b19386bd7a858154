package com.zalravio.info.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs are TextViews. Tapping a tab's text selects that tab; on the second tab
 * the tap is also reported to the OnSelecterTypeListener, which lets the host choose what that tab
 * shows.
 */
public class EnhanceTabLayout extends FrameLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF333333;

    private TabLayout mTabLayout;
    private OnSelecterTypeListener mOnSelecterTypeListener;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(COLOR_SELECTED);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(String title) {
        final TabLayout.Tab tab = mTabLayout.newTab();
        final TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
        tab.setCustomView(textView);
        mTabLayout.addTab(tab);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
                if (tab.getPosition() == 1 && mOnSelecterTypeListener != null) {
                    mOnSelecterTypeListener.onClick(textView);
                }
            }
        });
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Selecting a tab shows its page. The tabs keep their TextViews (TabLayout's own
     * setupWithViewPager would replace them with the pager's titles); page swipes reach the tabs
     * through a TabLayout.TabLayoutOnPageChangeListener added by the caller.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void setOnSelecterTypeListener(OnSelecterTypeListener listener) {
        mOnSelecterTypeListener = listener;
    }

    public interface OnSelecterTypeListener {
        /**
         * @param tabTextView the TextView of the tapped tab
         */
        void onClick(TextView tabTextView);
    }
}
