/*
 * Binds each category label in the list to a button in a grid cell, with the label's icon above
 * the text, and opens a route for that category when the button is tapped. The label-to-icon map
 * is filled once in the constructor, and convert reads it on every bind.
 */
package com.zalravio.info.searchInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.info.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class SearchCicleTypeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context mContext;

    /**
     * Keys are the exact label text, so a label in the list must match a key character for
     * character to get its own icon.
     */
    private Map<String,Integer> imageMaps = new HashMap<>();


    public SearchCicleTypeAdapter(Context context){
        super(R.layout.item_share_type);
        this.mContext = context;
        // 每个类型对应的图标资源

        imageMaps.put("新鲜事",R.drawable.students_circle_search_icon1);
        imageMaps.put("校园经验",R.drawable.students_circle_search_icon2);
        imageMaps.put("同学推荐",R.drawable.students_circle_search_icon3);
        imageMaps.put("表白墙",R.drawable.students_circle_search_icon4);
        imageMaps.put("兴趣圈",R.drawable.students_circle_search_icon5);
        imageMaps.put("活动",R.drawable.students_circle_search_icon6);
        imageMaps.put("创业",R.drawable.students_circle_search_icon7);
        imageMaps.put("实习",R.drawable.students_circle_search_icon8);
        imageMaps.put("就业",R.drawable.students_circle_search_icon9);
        imageMaps.put("留言",R.drawable.students_circle_search_icon10);

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Button btn_type = helper.getView(R.id.btn_type);
        btn_type.setText(item);

        // Default icon for any label with no map entry, for example a label added to the
        // activity's list but not to this map.
        int imgRes = R.drawable.form_team_habits_icon;

        if (imageMaps.containsKey(item)) {
            imgRes = imageMaps.get(item);
        }

        Drawable drawable = mContext.getResources().getDrawable(imgRes);
        // setCompoundDrawables expects each drawable to have its bounds set already, so the bounds
        // are set here to the drawable's own minimum size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        btn_type.setCompoundDrawables(null,drawable,null,null);

        btn_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label itself is passed as className, so the list page receives the display
                // text rather than an id.
                ARouter.getInstance()
                        .build("/cicle/infoListPage")
                        .withString("className", item)
                        .navigation(mContext);
            }
        });


    }
}
