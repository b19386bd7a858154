/*
 * Builds the viewer from its arguments: showImg stores the address list and start index in a
 * Bundle before showing, and onViewCreated reads them back, so a recreated dialog finds the same
 * arguments. Each page is a plain ImageView loaded through GlideApp, and a page-change listener
 * keeps the counter in step with the pager.
 */
package com.zalravio.common.imageDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalravio.common.R;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen viewer of images at full size: a pager over the image addresses, opened at one of
 * them, with "n/total" below. A tap on an image closes it.
 */
public class ImageDialog extends DialogFragment {
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_INDEX = "index";

    protected ViewPager mVpImage;
    protected TextView mTvIndex;

    /**
     * opens a new viewer on urls at index
     */
    public static void show(@NonNull FragmentManager manager, int index, ArrayList<String> urls) {
        // A fresh instance for each call, so the isAdded check in showImg does not stop it.
        new ImageDialog().showImg(manager, urls, index);
    }

    /**
     * opens this viewer on urls at index; nothing happens while it is showing or without images
     */
    public void showImg(@NonNull FragmentManager manager, ArrayList<String> urls, int index) {
        // isAdded keeps one instance from being shown twice; a null or empty list returns before
        // any arguments are set.
        if (urls == null || urls.isEmpty() || isAdded()) return;
        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_URLS, urls);
        args.putInt(EXTRA_INDEX, index);
        setArguments(args);
        show(manager, ImageDialog.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that the frameless ImageDialog style is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ImageDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_image, container, false);
        mVpImage = view.findViewById(R.id.vp_image);
        mTvIndex = view.findViewById(R.id.tv_index);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        final List<String> urls = args == null ? null : args.getStringArrayList(EXTRA_URLS);
        // When the fragment was shown without showImg's arguments, it closes at once rather than
        // showing an empty pager.
        if (urls == null || urls.isEmpty()) {
            dismiss();
            return;
        }
        // Clamps the start index into the list: with 3 urls, an index of 5 becomes 2 and -1
        // becomes 0.
        int index = Math.max(0, Math.min(urls.size() - 1, args.getInt(EXTRA_INDEX)));
        mVpImage.setAdapter(new ImagePagerAdapter(urls));
        mVpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, urls.size());
            }
        });
        // For index 0 the pager is already on that page and reports no selection, so the counter
        // is set directly next.
        mVpImage.setCurrentItem(index, false);
        showIndex(index, urls.size());
    }

    private void showIndex(int position, int count) {
        // Positions are zero-based, so the first of three images shows "1/3".
        mTvIndex.setText(String.format("%d/%d", position + 1, count));
    }

    /**
     * Creates one ImageView per page on demand; the view itself is the page key, which
     * isViewFromObject matches by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private final List<String> mUrls;

        ImagePagerAdapter(List<String> urls) {
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            GlideApp.display(mUrls.get(position), imageView, GlideOptionHelper.InfoOptions);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view instantiateItem returned, so a page the pager drops is
            // detached from the container.
            container.removeView((View) object);
        }
    }
}
