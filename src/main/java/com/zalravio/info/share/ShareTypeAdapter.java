/*
 * Fills the share-type grid: each Classify becomes a button with its name as the label, an icon
 * above the text, and a click that opens the share list page for that item. Icons come from a
 * name-to-drawable map built once in the constructor. convert falls back to the team game icon for
 * any name not in the map.
 */
package com.zalravio.info.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.R;
import com.zalravio.model.vo.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ShareTypeAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    /**
     * Keys are the exact category names as they arrive in Classify.name; any other spelling gets
     * the fallback icon.
     */
    private Map<String, Integer> imageMaps = new HashMap<>();

    private Context mContext;

    public ShareTypeAdapter(Context context) {
        super(R.layout.item_share_type);
        this.mContext = context;

        imageMaps.put("课件", R.drawable.share_courseware_icon);
        imageMaps.put("课表", R.drawable.share_class_icon);
        imageMaps.put("考点", R.drawable.share_testing_icon);
        imageMaps.put("学习资料", R.drawable.share_learning_icon);
        imageMaps.put("休闲娱乐", R.drawable.form_team_game_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        Button btnType = helper.getView(R.id.btn_type);
        btnType.setText(item.name);

        int imageResId = R.drawable.form_team_game_icon;
        if (imageMaps.containsKey(item.name)) {
            imageResId = imageMaps.get(item.name);
        }
        final Drawable image = mContext.getResources().getDrawable(imageResId);
        // setCompoundDrawables draws a drawable at its own bounds, so they are set to its natural
        // size first; with unset bounds the icon would not show.
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        btnType.setCompoundDrawables(null, image, null, null);

        btnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels as a Parcelable under the key that ShareTypeListActivity reads
                // back in setupView.
                ARouter.getInstance().build("/share/infoListPage").withParcelable(
                        ShareTypeListActivity.EXTRA_DEFAULT_MODEL, item).navigation(mContext);
            }
        });
    }
}
