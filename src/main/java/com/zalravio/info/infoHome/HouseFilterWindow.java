/*
 * Shows a popup grid of filter choices grouped under section headers and keeps one selected
 * FilterItem per key. The constructor inflates the layout and binds mRvFilter. initView then sets
 * up a four-column grid, and freshData loads a gender section and a house price section.
 * createHouseFilter preselects the first item of each list. Tapping a choice replaces the stored
 * item for its key and redraws every row. Callers read the current choices through
 * getSelectedFilterList.
 */
package com.zalravio.info.infoHome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalravio.common.widget.GridSectionAverageGapItemDecoration;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseFilterWindow extends PopupWindow {
    @BindView(R2.id.rv_filter)
    protected RecyclerView mRvFilter;
    /**
     * Maps each FilterItem key to the item currently chosen for it, so each key holds at most one
     * selection; every row reads this map to set its checked state.
     */
    private Map<String, FilterItem> mSelectedItemMap = new HashMap<>();
    private BaseSectionQuickAdapter<HouseFilter, BaseViewHolder> mAdapter =
            new BaseSectionQuickAdapter<HouseFilter, BaseViewHolder>(R.layout.item_house_config,
                    R.layout.item_house_config_section, null) {
                @Override
                protected void convertHead(BaseViewHolder helper, HouseFilter item) {
                    helper.setText(R.id.tv_section, item.header);
                }

                @Override
                protected void convert(BaseViewHolder helper, HouseFilter item) {
                    helper.setText(R.id.check_classify, item.t.name);
                    // A row is checked when its item is among the map's values, compared with
                    // equals.
                    helper.setChecked(R.id.check_classify, mSelectedItemMap.containsValue(item.t));
                    helper.addOnClickListener(R.id.check_classify);
                }
            };

    protected Context mContext;

    public HouseFilterWindow(Context context, int width, int height) {
        super(width, height);
        mContext = context;
        // 设置弹框背景，这样才会监听点击事件
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置为true，点击其他区域可以取消弹窗
        setOutsideTouchable(true);
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_house_filter, null);
        // 设置布局
        ButterKnife.bind(this, view);
        setContentView(view);
        // initView reads mRvFilter, so it must run after the bind call above.
        initView();
    }

    private void initView() {
        // 给弹出窗口布局的内容安排数据
        mRvFilter.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvFilter.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 15, 15, 0));
        mRvFilter.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvFilter);

        freshData();
    }

    private void freshData() {
        List<HouseFilter> data = new ArrayList<>();
        data.addAll(createHouseFilter("性别要求", StaticFilterFactory.Gender(mContext)));
        data.addAll(createHouseFilter("价格", StaticFilterFactory.HousePrice(mContext)));
        mAdapter.setNewData(data);
        // 同一分组（key 相同）内只保留最后选中的一项
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int i) -> {
            if (view.getId() == R.id.check_classify) {
                FilterItem selected = mAdapter.getItem(i).t;
                // put overwrites any earlier item under the same key, and notifyDataSetChanged
                // redraws all rows so the previous choice unchecks.
                mSelectedItemMap.put(selected.key, selected);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns a header entry titled title followed by one entry per filter, so three filters give
     * four entries. A null or empty list gives an empty result with no header. Otherwise it also
     * selects the list's first item under that item's key.
     */
    private List<HouseFilter> createHouseFilter(String title, List<FilterItem> filters) {
        if (filters == null || filters.isEmpty()) {
            return new ArrayList<>();
        }
        mSelectedItemMap.put(filters.get(0).key, filters.get(0));
        List<HouseFilter> result = new ArrayList<>();
        result.add(new HouseFilter(true, title));
        for (FilterItem filter : filters) {
            result.add(new HouseFilter(filter));
        }
        return result;
    }

    /**
     * Returns the map's live values view, so it reflects later taps, and its order follows the
     * HashMap rather than the screen.
     */
    public Collection<FilterItem> getSelectedFilterList() {
        return mSelectedItemMap.values();
    }


    /**
     * Holds either a section header string or one FilterItem, which the adapter reads from t.
     */
    private static class HouseFilter extends SectionEntity<FilterItem> {

        public HouseFilter(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public HouseFilter(FilterItem filterItem) {
            super(filterItem);
        }
    }
}
