/*
 * Renders each HomeGroup as one item_home card: a header plus a vertical list of entry views built
 * inside layout_content. convert first moves the card's old entry views into mItemViewCache, a
 * pool keyed by layout id and shared by every card, then detaches them. inflateItemView then draws
 * from that pool before it inflates anything new. Each pooled view keeps its layout id under the
 * layout_key tag and its holder in the plain tag, so reuse skips both inflation and view lookup.
 * The onBindView overloads fill a holder and reset anything a previous entry may have left behind.
 */
package com.zalravio.personal.home;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.imageDialog.ImageDialog;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.InfoFormatUtil;
import com.zalravio.common.util.StringUtils;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.model.vo.RentGoodsInfo;
import com.zalravio.model.vo.TeamInfo;
import com.zalravio.personal.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeGroup, BaseViewHolder> {

    /**
     * Maps a layout resource id to detached entry views waiting for reuse. Lists enter the map
     * only in inflateItemView and are drained with remove(0).
     */
    private SparseArray<List<View>> mItemViewCache = new SparseArray<>();


    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGroup item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setImageResource(R.id.img_title, item.titleIcon);
        helper.setImageResource(R.id.img_more, item.moreIcon);
        helper.setTextColor(R.id.tv_title, item.textColor);

        LinearLayout layoutContent = helper.getView(R.id.layout_content);
        View itemView = null;
        // Pushes each current child onto the pool list for the layout id in its layout_key tag, so
        // a later inflateItemView call for that layout can take it.
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            itemView = layoutContent.getChildAt(i);
            List<View> viewList = null;

            try {
                // The empty_home placeholder has no layout_key tag. Unboxing its null tag for get
                // throws, this catch absorbs it, and viewList stays null.
                viewList = mItemViewCache.get((Integer) itemView.getTag(R.id.layout_key));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (viewList == null) {
                viewList = new ArrayList<>();
            }

            viewList.add(itemView);
        }

        layoutContent.removeAllViews();

        // The listener is set again on every bind, so it always reads the current item rather than
        // one captured when this recycled row showed another group.
        helper.setOnClickListener(R.id.tv_more, v -> {
            if ("1".equals(item.type)) {
                ARouter.getInstance()
                        .build("/info/InfoHomePage")
                        .withInt("infoType", 4)
                        .navigation(v.getContext());
            } else {
                ARouter.getInstance()
                        .build(item.routePath)
                        .navigation(v.getContext());
            }
        });

        // A null or empty itemList shows the empty_home placeholder; passing layoutContent as root
        // attaches it directly.
        if (item.itemList == null || item.itemList.isEmpty()) {
            View.inflate(mContext, R.layout.empty_home, layoutContent);
        } else {
            for (int i = 0; i < item.itemList.size(); i++) {
                Info info = item.itemList.get(i);
                itemView = inflateItemView(i, item.itemLayout, info);
                // The last entry hides its divider with INVISIBLE, which keeps its space. Every
                // other entry resets it to VISIBLE, because a reused view may still have it hidden
                // from an earlier turn as a last entry.
                if (i == item.itemList.size() - 1) {
                    if (itemView.findViewById(R.id.view_divider) != null) {
                        itemView.findViewById(R.id.view_divider).setVisibility(View.INVISIBLE);
                    }
                } else if (itemView.findViewById(R.id.view_divider) != null) {
                    itemView.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                }
                // Views inflated with a null parent carry no layout params from their XML root, so
                // WRAP_CONTENT params are supplied here.
                layoutContent.addView(itemView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Each iteration captures its own info, so every entry opens the detail page for
                // the record it shows.
                itemView.setOnClickListener(v -> {
                    ARouter.getInstance()
                            .build("/info/InfoDetailPage")
                            .withParcelable("info", info)
                            .navigation(v.getContext());
                });
            }
        }
    }

    /**
     * Returns an entry view for layoutId bound to data. It takes the first pooled view for that
     * layout or inflates a new one, then picks the holder type from data's runtime class. If the
     * plain tag holds a holder of another type, a new holder is bound and replaces it.
     */
    public View inflateItemView(int index, int layoutId, Object data) {
        List<View> viewList = mItemViewCache.get(layoutId);
        View itemView = null;
        SecondHandViewHolder secondHandViewHolder = null;
        RentViewHolder rentViewHolder = null;
        TeamViewHolder teamViewHolder = null;
        HelpViewHolder helpViewHolder = null;

        // Putting the list in the map here is what lets convert return views of this layout to the
        // pool later.
        if (viewList == null) {
            viewList = new ArrayList<>();
            mItemViewCache.put(layoutId, viewList);
        }
        if (viewList.size() > 0) {
            itemView = viewList.remove(0);
        }

        // A new view gets the layout_key tag so convert knows which pool list it belongs to. The
        // keyed tag leaves the plain tag free for the holder.
        if (itemView == null) {
            itemView = mLayoutInflater.inflate(layoutId, null);
            itemView.setTag(R.id.layout_key, layoutId);
        }

        if (data instanceof OldGoodsInfo) {
            if (itemView.getTag() instanceof SecondHandViewHolder) {
                secondHandViewHolder = (SecondHandViewHolder) itemView.getTag();
            }

            if (secondHandViewHolder == null) {
                secondHandViewHolder = new SecondHandViewHolder(itemView);
                itemView.setTag(secondHandViewHolder);
            }

            onBindView(secondHandViewHolder, (OldGoodsInfo) data);
        } else if (data instanceof RentGoodsInfo) {


            if (itemView.getTag() instanceof RentViewHolder) {
                rentViewHolder = (RentViewHolder) itemView.getTag();
            }

            if (rentViewHolder == null) {
                rentViewHolder = new RentViewHolder(itemView);
                itemView.setTag(rentViewHolder);
            }

            onBindView(rentViewHolder, (RentGoodsInfo) data);

        } else if (data instanceof TeamInfo) {

            if (itemView.getTag() instanceof TeamViewHolder) {
                teamViewHolder = (TeamViewHolder) itemView.getTag();
            }

            if (teamViewHolder == null) {
                teamViewHolder = new TeamViewHolder(itemView);
                itemView.setTag(teamViewHolder);
            }

            onBindView(teamViewHolder, (TeamInfo) data);

        } else if (data instanceof HelpInfo) {

            if (itemView.getTag() instanceof HelpViewHolder) {
                helpViewHolder = (HelpViewHolder) itemView.getTag();
            }

            if (helpViewHolder == null) {
                helpViewHolder = new HelpViewHolder(itemView);
                itemView.setTag(helpViewHolder);
            }
            onBindView(helpViewHolder, (HelpInfo) data);

        }

        return itemView;
    }

    /**
     * 二手交易ViewHolder
     */
    public class SecondHandViewHolder {

        /**
         * Optional binding: a layout without tv_title leaves this null, and onBindView then skips
         * the entry.
         */
        @BindView(R.id.tv_title)
        @Nullable
        protected TextView tvTitle;
        @BindView(R.id.tv_price)
        protected TextView tvPrice;
        @BindView(R.id.tv_price_actual)
        protected TextView tvPriceActual;
        @BindView(R.id.layout_image)
        protected LinearLayout layouImage;
        @BindView(R.id.img_1)
        protected ImageView image1;
        @BindView(R.id.img_2)
        protected ImageView image2;
        @BindView(R.id.img_3)
        protected ImageView image3;
        @BindView(R.id.tv_intro)
        protected TextView tvIntro;
        @BindView(R.id.tv_time)
        protected TextView tvTime;
        @BindView(R.id.tv_location)
        protected TextView tvLocation;

        /**
         * If ButterKnife.bind throws, for example on a missing required view, the exception is
         * caught and the whole entry is hidden with GONE. A successful bind sets VISIBLE, which
         * undoes an earlier GONE on a reused view.
         */
        public SecondHandViewHolder(View itemView) {
            try {
                ButterKnife.bind(this, itemView);
                itemView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                itemView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }

    }

    /**
     * Fills a second-hand entry. Every view is written on each call, so a reused view shows
     * nothing of its previous item.
     */
    public void onBindView(SecondHandViewHolder viewHolder, OldGoodsInfo item) {

        if (viewHolder.tvTitle == null) return;

        viewHolder.tvTitle.setText(item.title);

        // A price above zero after formatting, such as "12.5", shows tvPrice and puts the raw
        // string in tvPriceActual. "0" or a negative price hides tvPrice and shows the
        // info_publish_goods_free text instead.
        if (StringUtils.formatDouble(item.price) > 0) {
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPriceActual.setText(item.price);
        } else {
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvPriceActual.setText(R.string.info_publish_goods_free);
        }
        viewHolder.tvIntro.setText(item.description);

        viewHolder.tvTime.setText(InfoFormatUtil.getFormatDateString(item.updateTime));
        // The location reads schoolName and campusName joined by one space. It is cleared when
        // school is null, so old text does not remain.
        if (item.school != null) {
            viewHolder.tvLocation.setText(String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            viewHolder.tvLocation.setText("");
        }


        // Listeners are cleared first: a reused view may still carry one from an earlier item, and
        // onBingImageShow sets a new one only on slots that get an image.
        viewHolder.image1.setOnClickListener(null);
        viewHolder.image2.setOnClickListener(null);
        viewHolder.image3.setOnClickListener(null);

        // Shows at most three media images. With two entries, image1 and image2 get images and
        // listeners, and image3 turns INVISIBLE but keeps its space. A null or empty list hides
        // the whole row with GONE.
        if (item.mediaList != null && item.mediaList.size() > 0) {
            viewHolder.layouImage.setVisibility(View.VISIBLE);
            GlideApp.display(item.mediaList.get(0).url, viewHolder.image1, GlideOptionHelper.InfoOptions);
            onBingImageShow(viewHolder.image1, item.mediaList, 0);
            if (item.mediaList.size() > 1) {
                viewHolder.image2.setVisibility(View.VISIBLE);
                GlideApp.display(item.mediaList.get(1).url, viewHolder.image2, GlideOptionHelper.InfoOptions);
                onBingImageShow(viewHolder.image2, item.mediaList, 1);
            } else {
                viewHolder.image2.setVisibility(View.INVISIBLE);
            }
            if (item.mediaList.size() > 2) {
                viewHolder.image3.setVisibility(View.VISIBLE);
                GlideApp.display(item.mediaList.get(2).url, viewHolder.image3, GlideOptionHelper.InfoOptions);
                onBingImageShow(viewHolder.image3, item.mediaList, 2);
            } else {
                viewHolder.image3.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.layouImage.setVisibility(View.GONE);
        }
    }

    /**
     * Makes a tap on image open ImageDialog over every URL in list, starting at index, so the
     * dialog pages through all media even though at most three thumbnails show. Each call builds a
     * fresh URL list, and the listener captures it.
     */
    private void onBingImageShow(ImageView image, List<InfoMedia> list, int index) {
        if (list != null && !list.isEmpty()) {

            final ArrayList<String> imgUrlList = new ArrayList<>();
            for (InfoMedia info : list) {
                imgUrlList.add(info.url);
            }

            image.setOnClickListener(v -> {
                Context context = v.getContext();
                // ImageDialog needs a support FragmentManager, so a tap in any other kind of
                // context does nothing.
                if (context instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity) context;
                    ImageDialog.show(activity.getSupportFragmentManager(), index, imgUrlList);
                }
            });
        }
    }

    /**
     * 租赁ViewHolder
     */
    public class RentViewHolder {
        /**
         * Optional like the second-hand title; null makes onBindView skip the entry.
         */
        @BindView(R.id.tv_title)
        @Nullable
        protected TextView tvTitle;
        @BindView(R.id.tv_price)
        protected TextView tvPrice;
        @BindView(R.id.img_picture)
        protected ImageView image;
        @BindView(R.id.tv_date_and_user)
        protected TextView tvDateAndUser;
        @BindView(R.id.tv_location)
        protected TextView tvLocation;

        public RentViewHolder(View itemView) {

            try {
                ButterKnife.bind(this, itemView);
                itemView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a rental entry: the title, the price followed by its unit, the update time and
     * nickname, the location, and only the first media image.
     */
    public void onBindView(RentViewHolder viewHolder, RentGoodsInfo item) {

        if (viewHolder.tvTitle == null) return;

        viewHolder.tvTitle.setText(item.title);
        viewHolder.tvPrice.setText(String.format("%s%s", item.price, StringUtils.nonNullString(item.priceUnit)));
        viewHolder.tvDateAndUser.setText(String.format("%s %s", InfoFormatUtil.getFormatDateString(item.updateTime), item.nickName));

        if (item.school != null) {
            viewHolder.tvLocation.setText(String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            viewHolder.tvLocation.setText("");
        }
        if (item.mediaList != null && item.mediaList.size() > 0) {
            GlideApp.display(item.mediaList.get(0).url, viewHolder.image, GlideOptionHelper.InfoOptions);
        } else {
            // With no media the drawable is cleared, so a reused view drops the previous rental's
            // picture.
            viewHolder.image.setImageDrawable(null);
        }
    }

    /**
     * 拼团ViewHolder
     */
    public class TeamViewHolder {
        /**
         * Optional; null makes onBindView skip the entry.
         */
        @BindView(R.id.tv_title)
        @Nullable
        protected TextView tvTitle;
        @BindView(R.id.tv_limit_area)
        protected TextView tvLimitArea;
        @BindView(R.id.layout_image)
        protected LinearLayout layouImage;
        @BindView(R.id.img_1)
        protected ImageView image1;
        @BindView(R.id.img_2)
        protected ImageView image2;
        @BindView(R.id.img_3)
        protected ImageView image3;
        @BindView(R.id.tv_intro)
        protected TextView tvIntro;
        @BindView(R.id.tv_time)
        protected TextView tvTime;
        @BindView(R.id.tv_location)
        protected TextView tvLocation;

        public TeamViewHolder(View itemView) {
            try {
                ButterKnife.bind(this, itemView);
                itemView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                itemView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills a team entry with the same location, listener-reset and three-slot image handling as
     * second-hand entries. tvLimitArea gets effective_range after the character 限, so a range of 5
     * shows "限5".
     */
    public void onBindView(TeamViewHolder viewHolder, TeamInfo item) {

        if (viewHolder.tvTitle == null) return;

        viewHolder.tvTitle.setText(item.title);
        viewHolder.tvTime.setText(InfoFormatUtil.getFormatDateString(item.updateTime));
        viewHolder.tvLimitArea.setText("限" + item.effective_range);
        if (item.school != null) {
            viewHolder.tvLocation.setText(String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            viewHolder.tvLocation.setText("");
        }

        viewHolder.image1.setOnClickListener(null);
        viewHolder.image2.setOnClickListener(null);
        viewHolder.image3.setOnClickListener(null);
        if (item.mediaList != null && item.mediaList.size() > 0) {
            viewHolder.layouImage.setVisibility(View.VISIBLE);
            GlideApp.display(item.mediaList.get(0).url, viewHolder.image1, GlideOptionHelper.InfoOptions);
            onBingImageShow(viewHolder.image1, item.mediaList, 0);
            if (item.mediaList.size() > 1) {
                viewHolder.image2.setVisibility(View.VISIBLE);
                GlideApp.display(item.mediaList.get(1).url, viewHolder.image2, GlideOptionHelper.InfoOptions);
                onBingImageShow(viewHolder.image2, item.mediaList, 1);
            } else {
                viewHolder.image2.setVisibility(View.INVISIBLE);
            }
            if (item.mediaList.size() > 2) {
                viewHolder.image3.setVisibility(View.VISIBLE);
                GlideApp.display(item.mediaList.get(2).url, viewHolder.image3, GlideOptionHelper.InfoOptions);
                onBingImageShow(viewHolder.image3, item.mediaList, 2);
            } else {
                viewHolder.image3.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.layouImage.setVisibility(View.GONE);
        }
    }

    /**
     * 悬赏ViewHolder
     */
    public class HelpViewHolder {
        /**
         * Unlike the other holders' titles, this binding is required, so a layout without tv_title
         * makes the bind fail and the entry is hidden.
         */
        @BindView(R.id.tv_title)
        protected TextView tvTitle;
        @BindView(R.id.tv_comment)
        protected TextView tvComment;
        @BindView(R.id.tv_reward)
        protected TextView tvReward;
        @BindView(R.id.tv_price_flag)
        protected TextView tvFlag;
        @BindView(R.id.tv_date_and_user)
        protected TextView tvDateAndUser;
        @BindView(R.id.tv_location)
        protected TextView tvLocation;

        public HelpViewHolder(View itemView) {
            try {
                ButterKnife.bind(this, itemView);
                itemView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                itemView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }

    }

    /**
     * tvTitle is required here, so the null check catches only a holder whose bind threw before
     * tvTitle was set.
     */
    public void onBindView(HelpViewHolder viewHolder, HelpInfo item) {
        if (viewHolder.tvTitle == null) return;

        viewHolder.tvTitle.setText(item.title);
        viewHolder.tvReward.setText(item.reward);
        // The reward and its flag show only when the reward is above zero after formatting. For
        // "0" both are GONE, though tvReward still holds the text.
        if (StringUtils.formatDouble(item.reward) > 0) {
            viewHolder.tvFlag.setVisibility(View.VISIBLE);
            viewHolder.tvReward.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFlag.setVisibility(View.GONE);
            viewHolder.tvReward.setVisibility(View.GONE);
        }
        // Concatenating with "" turns the count into text. If commentCount is an int, passing it
        // directly would pick setText(int), which treats the number as a string resource id.
        viewHolder.tvComment.setText("" + item.commentCount);
        viewHolder.tvDateAndUser.setText(String.format("%s %s", InfoFormatUtil.getFormatDateString(item.updateTime), item.nickName));
        if (item.school != null) {
            viewHolder.tvLocation.setText(String.format("%s %s", item.school.schoolName, item.school.campusName));
        } else {
            viewHolder.tvLocation.setText("");
        }
    }
}
