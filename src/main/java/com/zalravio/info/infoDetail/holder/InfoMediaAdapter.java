/*
 * Lists InfoMedia items in a BaseQuickAdapter with the item_media layout, loading each item's url
 * into the row through Glide.
 */
package com.zalravio.info.infoDetail.holder;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zalravio.info.R;
import com.zalravio.model.vo.InfoMedia;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InfoMediaAdapter extends BaseQuickAdapter<InfoMedia, BaseViewHolder> {

    public InfoMediaAdapter(@Nullable List<InfoMedia> data) {
        super(R.layout.item_media, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoMedia item) {
        // The row view itself is cast to ImageView, so item_media's root must be an ImageView or
        // the cast throws ClassCastException.
        Glide.with(helper.itemView)
                .load(item.url)
                .into((ImageView) helper.itemView);
    }

}
