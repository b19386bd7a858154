/*
 * Renders category buttons for team types. Each button gets a top icon chosen by the category's
 * name. Tapping a button opens the team list page through ARouter and passes the Classify as a
 * parcelable extra.
 */
package com.zalravio.info.team;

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

public class TeamTypeAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    /**
     * Maps display labels to icons; a name not found here keeps the default icon chosen in
     * convert.
     */
    private Map<String, Integer> imageMaps = new HashMap<>();
    private Context              mContext;

    public TeamTypeAdapter(Context context) {
        super(R.layout.item_team_type);
        imageMaps.put("运动健身", R.drawable.form_team_sprot_icon);
        imageMaps.put("习惯培养", R.drawable.form_team_habits_icon);
        imageMaps.put("技能技巧", R.drawable.form_team_skill_icon);
        imageMaps.put("兴趣爱好", R.drawable.form_team_interest_icon);
        imageMaps.put("娱乐休闲", R.drawable.form_team_game_icon);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        int iconId = R.drawable.form_team_habits_icon;
        // Rows from position 5 on are left unbound, so only the first five categories get text, an
        // icon and a click handler.
        if (helper.getAdapterPosition() > 4) {
            return;
        }
        // The item itself is renamed to the display label, so the renamed Classify is what gets
        // parceled on click; TeamTypeListActivity maps it back before loading.
        if ("娱乐游戏".equals(item.name)) {
            item.name = "娱乐休闲";
        }
        Button button = helper.getView(R.id.btn_type);
        button.setText(item.name);
        if (imageMaps.containsKey(item.name)) {
            iconId = imageMaps.get(item.name);
        }
        Drawable drawable = mContext.getResources().getDrawable(iconId);
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are first
        // set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button.setCompoundDrawables(null, drawable, null, null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                    .build("/team/infoListPage")
                    .withParcelable(TeamTypeListActivity.EXTRA_DEFAULT_MODEL, item)
                    .navigation(mContext);
            }
        });
    }
}
