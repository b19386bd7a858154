/*
 * Shows an info's media as swipeable, cropped images, with one ImageView per position that is
 * created once and kept in a cache across destroy and re-instantiate. Each page loads its URL when
 * it is instantiated. When a FragmentManager was given, a tap opens the shared ImageDialog on the
 * full URL list at that page.
 */
package com.zalravio.info.infoDetail;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.zalravio.common.imageDialog.ImageDialog;
import com.zalravio.common.util.GlideApp;
import com.zalravio.model.vo.InfoMedia;

import java.util.ArrayList;
import java.util.List;

public class InfoMediaPagerAdapter extends PagerAdapter {
    private List<InfoMedia> mMediaList;
    private FragmentManager mFragmentManager;
    /**
     * Views stay here after destroyItem removes them from the container, so returning to a page
     * reuses its view.
     */
    private SparseArray<ImageView> mViewCache=new SparseArray<>();
    private ImageDialog mImageDialog;

    public InfoMediaPagerAdapter(List<InfoMedia> mediaList,FragmentManager fragmentManager){
        mMediaList=mediaList;
        mFragmentManager=fragmentManager;
        mImageDialog=new ImageDialog();
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mMediaList == null ? 0 : mMediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view=mViewCache.get(position);
        if(view == null){
            view=new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mViewCache.put(position,view);
        }
        container.addView(view);
        // The image is loaded on every instantiate, including for a cached view.
        GlideApp.display(mMediaList.get(position).url,view);
        if(mFragmentManager != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL list is built at tap time from the current media list, and the
                    // dialog opens at the tapped position.
                    ArrayList<String> images=new ArrayList<>();
                    for (InfoMedia media : mMediaList){
                        images.add(media.url);
                    }
                    mImageDialog.showImg(mFragmentManager,images,position);
                }
            });
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if(object instanceof View) {
            container.removeView((View) object);
        }
    }
}
