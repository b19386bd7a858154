/*
 * Binds each SystemMessage to an item_system_message row with its title, its content and an
 * optional picture.
 */
package com.zalravio.message.system;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalravio.common.util.GlideApp;
import com.zalravio.message.R;
import com.zalravio.model.vo.SystemMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 系统消息列表
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, BaseViewHolder> {

    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessage item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);

        ImageView img = helper.getView(R.id.img_picture);
        // With no picture URL the image is cleared and hidden, so a recycled row does not keep an
        // old picture; otherwise the view is made visible again, because a recycled row may be
        // GONE.
        if (TextUtils.isEmpty(item.pictureUrl)) {
            img.setImageDrawable(null);
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            GlideApp.display(item.pictureUrl, img);
        }
    }

}
