/*
 * Grid adapter that shows each publish type as an icon and a title taken from resource ids; the
 * route path in each item is not used here but is read by the fragment on click.
 */
package com.zalravio.info.publishType;

import com.zalravio.info.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PublishTypeAdapter extends BaseQuickAdapter<PublishTypeAdapter.PublishItem, BaseViewHolder> {

    public PublishTypeAdapter() {
        super(R.layout.item_publish_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishItem item) {
        holder.setImageResource(R.id.img_type, item.imageRes);
        holder.setText(R.id.tv_type, item.titleRes);
    }

    /**
     * Plain holder of two resource ids and a router path, set once in the constructor.
     */
    public static class PublishItem {

        public PublishItem(int titleRes, int imageRes, String routePath) {
            this.titleRes = titleRes;
            this.imageRes = imageRes;
            this.routePath = routePath;
        }

        public int titleRes;
        public int imageRes;
        public String routePath;
    }
}
