/*
 * Runs a three-page introduction in a ViewPager: each page shows a title, subtitle and image from
 * mInfoList, and the last page adds a button that opens /main/MainPage and finishes this activity.
 * The adapter inflates each page once and keeps it by position, so a page scrolled away and back
 * reuses the same view. setupView attaches the adapter and then binds the indicator to the pager.
 */
package com.zalravio.personal.guide;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.widget.ViewPagerIndicator;
import com.zalravio.personal.R;

import java.util.Arrays;
import java.util.List;

@Route(path = "/main/GuidePage")
public class GuideActivity extends BaseActivity {
    @BindView(R.id.pager)
    protected ViewPager mPager;

    @BindView(R.id.indicator)
    protected ViewPagerIndicator mIndicator;


    /**
     * The order of this list is the page order and its size is the page count; the last entry gets
     * the button.
     */
    private List<Info> mInfoList = Arrays.asList(
            new Info("跳蚤市场", "查找更方便、轻松淘二手", R.drawable.guide1),
            new Info("校园跑腿", "多一种收快递的方式", R.drawable.guide2),
            new Info("互助提问", "为你解决各种校园难题", R.drawable.guide3)
    );

    private PagerAdapter mAdapter = new PagerAdapter() {
        // Keyed by page position; entries are never removed, so at most one view per position
        // exists for the activity's lifetime.
        SparseArray<View> cache = new SparseArray<>();

        @Override
        public int getCount() {
            return mInfoList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View root = cache.get(position);
            // A view is filled in only on first inflation; reused views keep their text, image and
            // button.
            if (root == null) {
                root = View.inflate(GuideActivity.this, R.layout.page_guide, null);
                cache.put(position, root);

                TextView title = root.findViewById(R.id.tv_title);
                TextView subtitle = root.findViewById(R.id.tv_subtitle);
                ImageView img = root.findViewById(R.id.img_guide);
                GuideActivity.Info info = mInfoList.get(position);
                title.setText(info.title);
                subtitle.setText(info.subTitle);
                img.setImageResource(info.imageRes);
                // With three entries getCount() is 3, so only position 2 shows the button.
                if (position == getCount() - 1) {
                    Button btn = root.findViewById(R.id.btn_go);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/main/MainPage").navigation(GuideActivity.this);
                            // Finishing keeps the guide out of the back stack after moving to the
                            // main page.
                            finish();
                        }
                    });
                    btn.setVisibility(View.VISIBLE);
                }
            }
            container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return root;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the cached view for this position from the pager while keeping it in the
            // cache for the next instantiateItem.
            container.removeView(cache.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity comparison matches a page
            // to its key.
            return view == object;
        }

    };


    @NonNull
    @Override
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        mPager.setAdapter(mAdapter);
        mIndicator.bindViewPager(mPager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_guide;
    }

    public static class Info {
        public String title;
        public String subTitle;
        public int imageRes;

        public Info(String title, String subTitle, int imageRes) {
            this.title = title;
            this.subTitle = subTitle;
            this.imageRes = imageRes;
        }
    }
}
