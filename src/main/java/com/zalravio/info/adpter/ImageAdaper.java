/*
 * Shows a list of InfoMedia as square thumbnails, three per row, and opens the full-screen image
 * viewer when one is tapped. The constructor sets the cell size once from the screen width and the
 * type code. convert sizes each cell, loads its URL and hands the item's data index to
 * onBingImageShow. A tap shows ImageDialog over every URL in the adapter's data, then notifies the
 * optional OnClickImageListener.
 */
package com.zalravio.info.adpter;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalravio.common.imageDialog.ImageDialog;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.info.R;
import com.zalravio.info.utils.DensityUtil;
import com.zalravio.model.vo.InfoMedia;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageAdaper extends BaseQuickAdapter<InfoMedia, BaseViewHolder> {
    private Context mContext;
    /**
     * Pixel width shared by the three cells of one row; each cell is total / 3 on both sides, and
     * the remainder of the integer division is dropped.
     */
    private final int total;
    private int mWidth;

    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }

    private OnClickImageListener onClickImageListener;

    /**
     * type only picks the horizontal margin; InfoAdapter passes 11 for team posts and 13 for
     * circle posts.
     */
    public ImageAdaper(Context context, @Nullable List<InfoMedia> data,int type) {
        super(R.layout.item_imag, data);
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, read once per adapter. The next line subtracts the margin and 20
        // px of spacing: for example, on a 1080 px screen whose margin converts to 150 px, total
        // is 1080 - 150 - 20 = 910, so each cell is 303 px square.
        mWidth = wm.getDefaultDisplay().getWidth();
        // type 13 (school circle) uses a narrower horizontal margin than the other types
        total = mWidth - (type==13? DensityUtil.dip2px(mContext,20): DensityUtil.dip2px(mContext,50)) - 2 * 10;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoMedia item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        //图片位置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(total / 3, total / 3);
        imageView.setLayoutParams(params);

        GlideApp.display(item.url, imageView, GlideOptionHelper.InfoOptions);
        // Header rows are subtracted so the index points into getData(), which is the list the
        // viewer pages through; the URL list is rebuilt from the whole data set on every bind.
        onBingImageShow(imageView, getData(), helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    private void onBingImageShow(ImageView imageView, List<InfoMedia> list, final int index) {
        if (list == null || list.isEmpty()) {
            return;
        }

        final ArrayList<String> strings = new ArrayList<>();
        for (InfoMedia info : list) {
            strings.add(info.url);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                if (context instanceof AppCompatActivity){
                    ImageDialog.show(((AppCompatActivity)context).getSupportFragmentManager(),index,strings);
                }
                // The header count is added back, so the listener gets the adapter position rather
                // than the data index.
                if (onClickImageListener != null) {
                    onClickImageListener.clickImage(v, index + getHeaderLayoutCount());
                }
            }
        });
    }

    public interface OnClickImageListener {
        void clickImage(View view, int pos);
    }
}
