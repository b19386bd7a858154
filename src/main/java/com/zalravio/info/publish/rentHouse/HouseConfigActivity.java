/*
 * Multi-select screen for house configuration items. The view model flattens the "SE_HOUSE_CONFIG"
 * tree into section headers and items, shown in a 4-column grid. Checked item names live in the
 * view model's mCheckedSet. The set is seeded from the "config" extra and toggled by either the
 * row or its checkbox. On completion it is joined with "|" and returned. Because selection is
 * keyed by name, items with the same name in different sections check and uncheck together.
 */
package com.zalravio.info.publish.rentHouse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.widget.GridSectionAverageGapItemDecoration;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.model.vo.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.Iterator;
import java.util.List;

public class HouseConfigActivity extends BaseActivity<HouseConfigViewModel> {

    /**
     * Grid row type: the header constructor leaves t null, and the click handler relies on that to
     * ignore header rows.
     */
    public static class HouseConfig extends SectionEntity<Classify> {

        public HouseConfig(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public HouseConfig(Classify classify) {
            super(classify);
        }
    }

    @BindView(R2.id.rv_config)
    protected RecyclerView mRvConfig;   //配置数据

    private BaseSectionQuickAdapter<HouseConfig, BaseViewHolder> mAdapter = new BaseSectionQuickAdapter<HouseConfig, BaseViewHolder>(R.layout.item_house_config, R.layout.item_house_config_section, null) {
        @Override
        protected void convertHead(BaseViewHolder helper, HouseConfig item) {
            helper.setText(R.id.tv_section, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseConfig item) {
            helper.setText(R.id.check_classify, item.t.name);
            // Check state is read from the set on every bind, so recycled views always show the
            // current selection.
            helper.setChecked(R.id.check_classify, mViewModel.mCheckedSet.contains(item.t.name));
            // setChecked above still fires the listener left from the previous bind. It then
            // reports the state already in the set, so the add or remove changes nothing.
            helper.setOnCheckedChangeListener(R.id.check_classify, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Keyed by the checkbox text, which the bind step set to the item name.
                        mViewModel.mCheckedSet.add(compoundButton.getText().toString());
                    } else {
                        mViewModel.mCheckedSet.remove(compoundButton.getText().toString());
                    }
                }
            });
        }
    };


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_house_config;
    }

    @Override
    @NonNull
    protected Class<? extends HouseConfigViewModel> getViewModelClass() {
        return HouseConfigViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        mRvConfig.setLayoutManager(new GridLayoutManager(this, 4));
        mRvConfig.addItemDecoration(new GridSectionAverageGapItemDecoration(10, 15, 15, 0));
        mRvConfig.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConfig entity = (HouseConfig) adapter.getItem(position);
                // Header rows carry no Classify, so taps on them are ignored.
                if (entity.t == null) {//分组head
                    return;
                }
                // Toggles the name and then rebinds just this row, so the checkbox follows the
                // set.
                if (mViewModel.mCheckedSet.contains(entity.t.name)) {
                    mViewModel.mCheckedSet.remove(entity.t.name);
                } else {
                    mViewModel.mCheckedSet.add(entity.t.name);
                }
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable HouseConfigViewModel viewModel) {
        super.setupViewModel(viewModel);

        String config = getIntent().getStringExtra("config");
        if (!TextUtils.isEmpty(config)) {
            // The pipe is escaped because split takes a regex, where a bare | would split between
            // every character; "a|b" yields a and b.
            String[] configs = config.split("\\|");
            if (configs != null && configs.length > 0) {
                for (int i = 0; i < configs.length; i++) {
                    mViewModel.mCheckedSet.add(configs[i]);
                }
            }
        }

        // Seeding happens before this observer is attached, so the first bind already shows the
        // passed-in selection.
        viewModel.getHouseConfigData().observe(this, new Observer<List<HouseConfig>>() {
            @Override
            public void onChanged(@Nullable List<HouseConfig> houseConfigs) {
                mAdapter.setNewData(houseConfigs);
            }
        });
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btn_complete)
    protected void onCompleteClick() {
        StringBuilder data = new StringBuilder(128);
        // With nothing checked, no result is set, so the caller receives RESULT_CANCELED and no
        // data.
        if (mViewModel.mCheckedSet.size() > 0) {
            Iterator<String> iterator = mViewModel.mCheckedSet.iterator();
            // The first name is written bare and each later one gets a leading "|". HashSet order
            // decides the sequence, so {a, b} may come back as "a|b" or "b|a".
            data.append(iterator.next());
            while (iterator.hasNext()) {
                data.append("|").append(iterator.next());
            }
            Intent intent = new Intent();
            intent.putExtra("config", data.toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
