/*
 * Binds each Notification to an item_notification row. The row shows the sender's avatar, school
 * and campus, nickname, date and comment, plus the title and image of the info that was commented
 * on. The avatar, the info block and the reply button are registered as child click targets, which
 * NotificationActivity handles by view id.
 */
package com.zalravio.message.notification;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.message.R;
import com.zalravio.model.vo.Notification;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 消息列表
 */
public class NotificationAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {

    public NotificationAdapter() {
        super(R.layout.item_notification);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {
        ImageView imgHead = helper.getView(R.id.img_head);
        // The avatar is loaded with the shared head image options.
        GlideApp.display(item.headUrl, imgHead, GlideOptionHelper.HeadOptions);

        // 学校校区
        helper.setText(R.id.tv_school_campus, String.format("%s %s", item.school, item.campus));
        // 用户昵称
        helper.setText(R.id.tv_nick, item.nick);
        // 评论发布日期
        helper.setText(R.id.tv_date, InfoFormatUtil.getFormatDateString(item.date));
        // 评论
        helper.setText(R.id.tv_comment, item.comment);

        // 显示所评论的信息标题
        helper.setText(R.id.tv_title, item.infoTitle);
        // 显示所评论的信息的图片
        ImageView imgInfo = helper.getView(R.id.img_info);
        // An image URL that ends in "/" shows the default info drawable instead of being loaded,
        // so "a/b/" gets the default while "a/b.jpg" goes to Glide; null and empty URLs are also
        // handed to Glide.
        String infoImage = item.infoImage;
        if (!TextUtils.isEmpty(infoImage)) {
            if (infoImage.endsWith("/")) {
                // 不显示图片
                imgInfo.setImageResource(R.drawable.bg_info_default);
            } else {
                GlideApp.display(infoImage, imgInfo, GlideOptionHelper.InfoOptions);
            }
        } else {
            GlideApp.display(infoImage, imgInfo, GlideOptionHelper.InfoOptions);
        }

        // Without these registrations the activity's child-click listener would never fire for
        // these views.
        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.layout_info);
        helper.addOnClickListener(R.id.tv_reply);
    }
}
