/*
 * Adds row layouts for the user's own posts to InfoAdapter, and on each bind shows the buttons
 * that fit the post's status and registers them so taps reach the activity's child-click listener.
 */
package com.zalravio.info.myPublish;

import android.view.View;

import com.zalravio.info.R;
import com.zalravio.info.adpter.InfoAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyPublishAdapter extends InfoAdapter {
    public MyPublishAdapter() {
        super();
        // Types 7 and 14 share item_my_beg. Each layout must contain tv_make_invalid,
        // tv_retry_publish, tv_delete and tv_status, since convert touches all four on every row.
        addItemType(1, R.layout.item_my_runner);
        addItemType(2, R.layout.item_my_find);
        addItemType(3, R.layout.item_my_old_goods);
        addItemType(4, R.layout.item_my_help);
        addItemType(5, R.layout.item_my_rent_house);
        addItemType(6, R.layout.item_my_rent_goods);
        addItemType(7, R.layout.item_my_beg);
        addItemType(14, R.layout.item_my_beg);
        addItemType(11, R.layout.item_my_team);
        addItemType(12, R.layout.item_my_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoItem item) {
        super.convert(helper, item);
        // Only status "shelf" counts as valid: such a post shows the invalidate button, while any
        // other status, such as "drop_off", shows republish instead; delete stays visible either
        // way.
        boolean isValid = "shelf".equals(item.info.status);
        if (isValid) {
            helper.getView(R.id.tv_make_invalid).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_retry_publish).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_make_invalid).setVisibility(View.GONE);
            helper.getView(R.id.tv_retry_publish).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_status, isValid ? "有效" : "已失效");
        helper.addOnClickListener(R.id.tv_make_invalid);
        helper.addOnClickListener(R.id.tv_retry_publish);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
