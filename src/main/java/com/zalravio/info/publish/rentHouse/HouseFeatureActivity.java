/*
 * Multi-select list of house features. Selections are kept as row positions in mCheckedSet. When
 * data arrives, the comma-separated names in the "feature" extra are matched to positions, unless
 * a selection was restored from saved state. Completing joins the checked names with commas in
 * list order and returns them as the result.
 */
package com.zalravio.info.publish.rentHouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.model.vo.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HouseFeatureActivity extends BaseActivity<ClassifyViewModel> {

    @BindView(R2.id.rv_feature)
    protected RecyclerView mRvFeature;  //特征数据

    /**
     * Holds row positions, not names, so it only stays correct while the list order matches the
     * one the positions were taken from.
     */
    protected Set<Integer> mCheckedSet = new HashSet<>();

    private static final String KEY_CHECKED = "checked_features";

    /**
     * Set when saved state held a selection, so arriving data does not reapply the intent's names
     * over it.
     */
    private boolean mSelectionRestored;

    private BaseQuickAdapter<Classify, BaseViewHolder> mAdapter = new BaseQuickAdapter<Classify, BaseViewHolder>(R.layout.item_house_feature) {
        @Override
        protected void convert(BaseViewHolder helper, Classify item) {
            helper.setText(R.id.tv_feature, item.name);
            helper.setVisible(R.id.img_check, mCheckedSet.contains(helper.getAdapterPosition()));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored before super.onCreate, so the set is already filled when anything
        // super.onCreate starts reads it.
        if (savedInstanceState != null) {
            ArrayList<Integer> checked = savedInstanceState.getIntegerArrayList(KEY_CHECKED);
            if (checked != null) {
                mCheckedSet.addAll(checked);
                mSelectionRestored = true;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The set is copied into an ArrayList because Bundle stores integer lists only in that
        // form.
        outState.putIntegerArrayList(KEY_CHECKED, new ArrayList<>(mCheckedSet));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_house_feature;
    }

    @Override
    @NonNull
    protected Class<? extends ClassifyViewModel> getViewModelClass() {
        return ClassifyViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        mRvFeature.setLayoutManager(new LinearLayoutManager(this));
        mRvFeature.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCheckedSet.contains(position)) {
                    mCheckedSet.remove(position);
                } else {
                    mCheckedSet.add(position);
                }
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable ClassifyViewModel viewModel) {
        super.setupViewModel(viewModel);

        viewModel.getClassifyData("SE_HOUSE_FEATURE")
                .observe(this, new Observer<List<Classify>>() {
                    @Override
                    public void onChanged(@Nullable List<Classify> data) {
                        // The data is handed to the adapter even when null, before the early
                        // returns below.
                        mAdapter.setNewData(data);
                        if (data == null) return;
                        if (mSelectionRestored) return;

                        String feature = getIntent().getStringExtra("feature");
                        if (TextUtils.isEmpty(feature)) return;
                        // Names are matched to every row with an equal name: "a,c" against [a, b,
                        // c] checks positions 0 and 2, and a duplicated name checks every copy.
                        String[] checks = feature.split(",");
                        if (checks == null) return;

                        for (int i = 0; i < checks.length; i++) {
                            String name = checks[i];
                            if (name == null) continue;
                            for (int j = 0; j < data.size(); j++) {
                                if (TextUtils.equals(data.get(j).name, name)) {
                                    mCheckedSet.add(j);
                                }
                            }
                        }

                        // A full refresh, since any number of rows may have changed.
                        mAdapter.notifyDataSetChanged();

                    }
                });
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btn_complete)
    protected void onCompleteClick() {
        StringBuilder data = new StringBuilder();
        // Walks rows in list order, so the output follows the list, not the click order: checked
        // {2, 0} on [a, b, c] gives "a,c,".
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mCheckedSet.contains(i)) {
                data.append(mAdapter.getItem(i).name).append(",");
            }
        }
        if (data.length() > 1) {
            // Drops the trailing comma, turning "a,c," into "a,c".
            data.deleteCharAt(data.length() - 1);
        }

        String feature = data.toString();

        // An empty selection sets no result, so the caller receives RESULT_CANCELED and no data.
        if (!TextUtils.isEmpty(feature)) {
            Intent intent = new Intent();
            intent.putExtra("feature", feature);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
