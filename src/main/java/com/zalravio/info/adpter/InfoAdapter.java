/*
 * Binds a mixed feed of Info posts to a RecyclerView, with one row layout per post subclass.
 * InfoItem wraps each post and fixes its numeric type code, which selects both the layout and the
 * convertTo method that convert calls. Every bound row opens the detail page through ARouter with
 * the post as a parcelable. Several inner views (images, folded text, nested image grids) forward
 * their taps to that row click. Some thumbnails instead open ImageDialog. Team and circle rows
 * embed an ImageAdaper grid, and circle rows also report like and more taps through the two
 * listener interfaces.
 */
package com.zalravio.info.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.InfoType;
import com.zalravio.common.imageDialog.ImageDialog;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.common.util.StringUtils;
import com.zalravio.common.widget.GridSpacingItemDecoration;
import com.zalravio.common.widget.TextLoadMoreView;
import com.zalravio.info.R;
import com.zalravio.info.view.FolderTextView;
import com.zalravio.model.vo.BegInfo;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.FindInfo;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.model.vo.RentGoodsInfo;
import com.zalravio.model.vo.RentHouseInfo;
import com.zalravio.model.vo.RunnerInfo;
import com.zalravio.model.vo.ShareInfo;
import com.zalravio.model.vo.TeamInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The codes given to addItemType, the cases in convert and the values returned by
 * InfoItem.getItemTypeByInfo are the same ten numbers. Adding a post type means adding it in all
 * three places.
 */
public class InfoAdapter extends BaseMultiItemQuickAdapter<InfoAdapter.InfoItem, BaseViewHolder> implements InfoType {


    /**
     * Read only in convertToCircle, where it decides whether the up arrow is shown and wired. It
     * has to be set before rows are bound, because rows that are already on screen keep their
     * state until they are bound again.
     */
    private boolean isHome = false;
    private onItemLikeClickListener onItemLikeClickListener;
    private onItemMoreClickListener onItemMoreClickListener;

    /**
     * Starts with a null data list. Each layout is registered under the code that InfoItem gives
     * the matching post class.
     */
    public InfoAdapter() {
        super(null);
        addItemType(1, R.layout.item_runner);
        addItemType(2, R.layout.item_find);
        addItemType(3, R.layout.item_old_goods);
        addItemType(4, R.layout.item_help);
        addItemType(5, R.layout.item_rent_house);
        addItemType(6, R.layout.item_rent_goods);
        addItemType(7, R.layout.item_beg);
        addItemType(13, R.layout.item_school_circle);
        addItemType(11, R.layout.item_team);
        addItemType(12, R.layout.item_share);
        setLoadMoreView(new TextLoadMoreView(true));
    }

    /**
     * Each case casts item.info to the class that getItemTypeByInfo tested for that same code, so
     * the cast matches the code. Case 7 passes the plain Info, because convertToBeg reads only
     * base fields.
     */
    @Override
    protected void convert(BaseViewHolder helper, InfoItem item) {
        switch (item.getItemType()) {
            case 1:
                convertToRunner(helper, (RunnerInfo) item.info);
                break;
            case 2:
                convertToFind(helper, (FindInfo) item.info);
                break;
            case 3:
                convertToOldGoods(helper, (OldGoodsInfo) item.info);
                break;
            case 4:
                convertToHelp(helper, (HelpInfo) item.info);
                break;
            case 5:
                convertToRentHouse(helper, (RentHouseInfo) item.info);
                break;
            case 6:
                convertToRentGoods(helper, (RentGoodsInfo) item.info);
                break;
            case 7:
                convertToBeg(helper, item.info);
                break;
            case 13:
                convertToCircle(helper, (CircleInfo) item.info);
                break;
            case 11:
                convertToTeam(helper, (TeamInfo) item.info);
                break;
            case 12:
                convertToShare(helper, (ShareInfo) item.info);
                break;
            default:
                break;
        }
        // The listener is replaced on every bind, so a recycled row always opens the post it
        // currently shows rather than the one it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/info/InfoDetailPage")
                        .withParcelable("info", item.info)
                        .navigation(v.getContext());
            }
        });
    }

    /**
     * Makes a thumbnail open ImageDialog at index over all URLs of list. With a null or empty list
     * it returns early and leaves whatever listener the view already has. Unlike the ImageAdaper
     * version, it calls no extra callback.
     */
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
                if (context instanceof AppCompatActivity) {
                    ImageDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), index, strings);
                }
            }
        });
    }

    public void setOnItemLikeClickListener(onItemLikeClickListener onItemLikeClickListener) {
        this.onItemLikeClickListener = onItemLikeClickListener;
    }

    public void setOnItemMoreClickListener(InfoAdapter.onItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }

    /**
     * Reward goes through the info_runner_reward_format string resource. The location is shown as
     * "school campus", or left blank when the post has no school.
     */
    protected void convertToRunner(BaseViewHolder helper, RunnerInfo item) {
        helper.setText(R.id.tv_classify, String.format("[%s] ", item.className));
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, InfoFormatUtil.getFormatDateString(item.updateTime));
        helper.setText(R.id.tv_start_address, item.startAddress);
        helper.setText(R.id.tv_end_address,item.endAddress);
        helper.setText(R.id.tv_reward, mContext.getString(R.string.info_runner_reward_format, item.reward));
        helper.setText(R.id.tv_gender,item.gender);
        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%1$s %2$s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }
    }

    protected void convertToFind(BaseViewHolder helper, FindInfo item) {
        helper.setText(R.id.tv_title, item.title);
        String schoolName = "";
        String campusName = "";
        // The location is filled only when both the school and its campusName are present.
        // Otherwise both stay "" and tv_other ends with a trailing space after the nickname.
        if (item.school != null && item.school.campusName != null) {
            schoolName = item.school.schoolName;
            campusName = item.school.campusName;
        }
        helper.setText(R.id.tv_other, String.format("%1$s %2$s %3$s%4$s", InfoFormatUtil.getFormatDateString(item.updateTime), item.nickName, schoolName, campusName));

        // A reward that StringUtils.formatDouble turns into 0 or less is shown as blank text
        // instead of being formatted.
        if (StringUtils.formatDouble(item.reward) <= 0) {
            helper.setText(R.id.tv_reward, "");
        } else {
            helper.setText(R.id.tv_reward, mContext.getString(R.string.info_find_reward_format, item.reward));
        }

        ImageView imageView = helper.getView(R.id.img_picture);
        if (item.mediaList != null && item.mediaList.size() > 0) {
            GlideApp.display(item.mediaList.get(0).url, imageView);
        } else {
            // Clears the drawable when there is no media, so a recycled row does not keep the
            // previous post's picture.
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Shows "free" from a string resource when the formatted price is 0 or less, and the raw price
     * string otherwise. Then it fills an image strip of up to three thumbnails.
     */
    protected void convertToOldGoods(BaseViewHolder helper, OldGoodsInfo item) {
        helper.setText(R.id.tv_title, item.title);

        if (StringUtils.formatDouble(item.price) <= 0) {
            helper.setText(R.id.tv_price, R.string.info_publish_goods_free);
        } else {
            helper.setText(R.id.tv_price, item.price);
        }

        helper.setText(R.id.tv_intro, item.description);
        helper.setText(R.id.tv_time, InfoFormatUtil.getFormatDateString(item.updateTime));

        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }

        // images
        if (item.mediaList != null && item.mediaList.size() > 0) {
            helper.getView(R.id.layout_image).setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.img_1);
            imageView.setVisibility(View.VISIBLE);
            GlideApp.display(item.mediaList.get(0).url, imageView, GlideOptionHelper.InfoOptions);
            // Each thumbnail opens the viewer at its own index over the full mediaList, so a post
            // with five images still pages through all five from the first three slots.
            onBingImageShow(imageView, item.mediaList, 0);
            imageView = helper.getView(R.id.img_2);
            // Missing second or third slots are made INVISIBLE rather than GONE, so they keep
            // their space and the images that are shown stay in fixed positions.
            if (item.mediaList.size() > 1) {
                imageView.setVisibility(View.VISIBLE);
                GlideApp.display(item.mediaList.get(1).url, imageView, GlideOptionHelper.InfoOptions);
                onBingImageShow(imageView, item.mediaList, 1);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            imageView = helper.getView(R.id.img_3);
            if (item.mediaList.size() > 2) {
                imageView.setVisibility(View.VISIBLE);
                GlideApp.display(item.mediaList.get(2).url, imageView, GlideOptionHelper.InfoOptions);
                onBingImageShow(imageView, item.mediaList, 2);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        } else {
            // With no media at all, the whole strip is GONE and takes no space.
            helper.getView(R.id.layout_image).setVisibility(View.GONE);
        }
    }

    /**
     * The comment count is shown as a plain number. The price flag and the reward text are shown
     * together, only when the formatted reward is above 0.
     */
    protected void convertToHelp(BaseViewHolder helper, HelpInfo item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, InfoFormatUtil.getFormatDateString(item.updateTime));
        helper.setText(R.id.tv_nick, item.nickName);

        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }

        helper.setText(R.id.tv_comment, String.valueOf(item.commentCount));
        if (StringUtils.formatDouble(item.reward) <= 0) {
            helper.setVisible(R.id.tv_price_flag, false);
            helper.setText(R.id.tv_reward, "");
        } else {
            helper.setVisible(R.id.tv_price_flag, true);
            helper.setText(R.id.tv_reward, item.reward);
        }
    }

    protected void convertToRentHouse(BaseViewHolder helper, RentHouseInfo item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_price, item.price);
        helper.setText(R.id.tv_price_unit, item.priceUnit);
        // Joins house type, rent time, rent way and gender with " | ". A null field prints as
        // "null".
        helper.setText(R.id.tv_config_and_condition, String.format("%s | %s | %s | %s", item.houseType, item.rentTime, item.rentWay, item.gender));

        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }

        ImageView imageView = helper.getView(R.id.img_picture);
        if (item.mediaList != null && item.mediaList.size() > 0) {
            GlideApp.display(item.mediaList.get(0).url, imageView, GlideOptionHelper.InfoOptions);
        } else {
            // display is still called with an empty URL, so every bind sets the image again
            // instead of leaving the old one in place.
            GlideApp.display("", imageView, GlideOptionHelper.InfoOptions);
        }
    }

    protected void convertToRentGoods(BaseViewHolder helper, RentGoodsInfo item) {
        helper.setText(R.id.tv_title, item.title);
        // Price and unit are concatenated with no separator, for example "50" and "/day" become
        // "50/day".
        helper.setText(R.id.tv_price, String.format("%s%s", item.price, item.priceUnit));
        helper.setText(R.id.tv_date_and_user, String.format("%s  %s", InfoFormatUtil.getFormatDateString(item.updateTime), item.nickName));

        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }

        ImageView imageView = helper.getView(R.id.img_picture);
        String url = "";
        if (item.mediaList != null && item.mediaList.size() > 0) {
            url = item.mediaList.get(0).url;
        }
        GlideApp.display(url, imageView, GlideOptionHelper.InfoOptions);
    }

    /**
     * Takes the base Info because it reads only title, time, nickname and school.
     */
    protected void convertToBeg(BaseViewHolder helper, Info item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, InfoFormatUtil.getFormatDateString(item.updateTime));
        helper.setText(R.id.tv_nick, item.nickName);

        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }
    }

    protected void convertToTeam(BaseViewHolder helper, TeamInfo item) {
        helper.setText(R.id.tv_title, item.title);
        // The limit label is the fixed prefix 限 followed by effective_range as is.
        helper.setText(R.id.tv_limit, "限" + item.effective_range);
        helper.setText(R.id.tv_time, InfoFormatUtil.getFormatDateString(item.updateTime));
        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        if (item.mediaList != null && item.mediaList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // The holder and its nested RecyclerView are reused between binds. Adding the spacing
            // decoration only when none exists stops the spacing from stacking up on every bind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
            }
            // A new grid adapter is built on each bind. Code 11 selects the wider margin in
            // ImageAdaper.
            ImageAdaper imageAdapter = new ImageAdaper(helper.itemView.getContext(), item.mediaList, 11);
            recyclerView.setAdapter(imageAdapter);
            // A tap on a grid item is forwarded to the row, so it opens the detail page.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    helper.itemView.performClick();
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The content line is the formatted update time, a space, then the nickname. The single image
     * is removed from the layout when the post has no media.
     */
    protected void convertToShare(BaseViewHolder helper, ShareInfo item) {
        helper.setText(R.id.tv_title, item.title);
        TextView tv_location = helper.getView(R.id.tv_location);
        helper.setText(R.id.tv_content, InfoFormatUtil.getFormatDateString(item.updateTime) + " " + item.nickName);
        if (item.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }

        ImageView imageView = helper.getView(R.id.iv_image);
        if (item.mediaList != null && item.mediaList.size() > 0) {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.display(item.mediaList.get(0).url, imageView, GlideOptionHelper.InfoOptions);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The image tap is forwarded to the row click, so it opens the detail page instead of the
        // image viewer.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.itemView.performClick();
            }
        });
    }

    /**
     * Only affects rows bound after the call; see isHome.
     */
    public void setHome(boolean home) {
        isHome = home;
    }

    /**
     * Binds a circle post: content, author, time and location, an avatar, an optional nested image
     * grid, and like and more actions reported to the adapter's listeners.
     */
    protected void convertToCircle(BaseViewHolder helper, CircleInfo circle) {
        TextView tv_like = helper.getView(R.id.tv_like);
        TextView tv_message = helper.getView(R.id.tv_message);
        ImageView up_arrow = helper.getView(R.id.iv_up_arrow);
        // When isHome is false, nothing here touches the arrow's visibility or its listener.
        if (isHome) {
            up_arrow.setVisibility(View.VISIBLE);
            up_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemMoreClickListener != null) {
                        // getAdapterPosition is read when the tap happens, not when the row is
                        // bound, so it reflects any later inserts or removals.
                        onItemMoreClickListener.clickMore(circle, helper.getAdapterPosition());
                    }
                }
            });
        }

        tv_message.setText(circle.commentCount + "");

        FolderTextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(circle.content);
        // Both the fold "more" action and a plain tap on the text are forwarded to the row click,
        // which opens the detail page.
        tv_content.setClickMore(new FolderTextView.ClickMore() {
            @Override
            public void click() {
                helper.itemView.performClick();
            }
        });
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.itemView.performClick();
            }
        });
        helper.setText(R.id.tv_name, circle.nickName);
        helper.setText(R.id.tv_time, InfoFormatUtil.getFormatDateString(circle.updateTime));

        if (circle.school != null) {
            helper.setText(R.id.tv_location, String.format("%s %s", circle.school.schoolName, circle.school.campusName));
        } else {
            helper.setText(R.id.tv_location, "");
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        if (circle.mediaList != null && circle.mediaList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
            }
            // Code 13 selects the narrower margin in ImageAdaper. No item-click forwarding is set
            // here, unlike in the team row.
            ImageAdaper imageAdapter = new ImageAdaper(helper.itemView.getContext(), circle.mediaList, 13);
            recyclerView.setAdapter(imageAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // clickLike has no arguments, so the listener is not told which post was liked.
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemLikeClickListener != null) {
                    onItemLikeClickListener.clickLike();
                }
            }
        });

        ImageView imageView = helper.getView(R.id.iv_header);
        // The avatar URL is first passed through getHeader, and the Glide request uses the
        // adapter's mContext.
        Glide.with(mContext)
                .load(getHeader(circle.headUrl))
                .apply(GlideOptionHelper.HeadOptions)
                .into(imageView);
    }

    private String getHeader(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String realUrl = url.substring(url.lastIndexOf("http://"));
            if (!realUrl.startsWith("http://")) {
                realUrl = "http://" + realUrl;
            }
            return realUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * The type code is worked out once in the constructor and stored. Reassigning the public info
     * field later does not change getItemType.
     */
    public static class InfoItem implements MultiItemEntity {
        public int type;
        public Info info;

        public InfoItem(@NonNull Info item) {
            this.info = item;
            this.type = getItemTypeByInfo(item);
        }

        @Override
        public int getItemType() {
            return type;
        }

        /**
         * The checks run in order and the first match wins, so if one post class extends another,
         * the earlier check decides its code.
         */
        public int getItemTypeByInfo(Info item) {
            if (item instanceof RunnerInfo) {
                return 1;
            }

            if (item instanceof FindInfo) {
                return 2;
            }

            if (item instanceof OldGoodsInfo) {
                return 3;
            }

            if (item instanceof HelpInfo) {
                return 4;
            }

            if (item instanceof RentHouseInfo) {
                return 5;
            }

            if (item instanceof RentGoodsInfo) {
                return 6;
            }

            if (item instanceof BegInfo) {
                return 7;
            }
            if (item instanceof TeamInfo) {
                return 11;
            }
            if (item instanceof CircleInfo) {
                return 13;
            }
            if (item instanceof ShareInfo) {
                return 12;
            }
            // -404 has no layout registered in the constructor and no case in convert, so such a
            // post gets no type-specific binding.
            return -404;
        }
    }

    public interface onItemLikeClickListener {
        void clickLike();
    }

    /**
     * Receives the circle post and the adapter position at the moment of the tap.
     */
    public interface onItemMoreClickListener {
        void clickMore(CircleInfo circle, int pos);
    }
}
