/*
 * Binds the info-detail comment list, choosing one of two row layouts from each item's type and
 * adding a text footer for loading more. Both row types show a name and text. Only top-level
 * comments also get an avatar, time, location, a divider and a clickable avatar.
 */
package com.zalravio.info.infoDetail;

import android.view.View;
import android.widget.ImageView;

import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.widget.TextLoadMoreView;
import com.zalravio.info.R;
import com.zalravio.info.vo.CommentItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 信息详情评论adapter
 */
public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentItem, BaseViewHolder> {


    public CommentAdapter() {
        super(null);
        addItemType(CommentItem.TYPE_COMMENT, R.layout.item_comment);
        addItemType(CommentItem.TYPE_REPLY, R.layout.item_reply);
        setLoadMoreView(new TextLoadMoreView(false));
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItem item) {
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_comment, item.comment);
       if (item.getItemType() == CommentItem.TYPE_COMMENT) {
           ImageView headView = helper.getView(R.id.img_head);
           GlideApp.display(item.headUrl, headView, GlideOptionHelper.HeadOptions);

           // The activity puts a header view at adapter position 0, so position 1 is the first
           // comment. That row hides its top divider and every later comment row shows it.
           if (helper.getAdapterPosition() == 1) {
               helper.getView(R.id.view_divider).setVisibility(View.GONE);
           } else {
               helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
           }
           helper.setText(R.id.tv_time, item.time);
           helper.setText(R.id.tv_location, item.school);
           // Registers the avatar for item-child clicks, which the activity turns into a profile
           // navigation; reply rows register no child clicks.
           helper.addOnClickListener(R.id.img_head);
        }
    }
}
