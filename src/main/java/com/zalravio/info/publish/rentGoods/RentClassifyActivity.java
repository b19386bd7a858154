/*
 * Category picker for rent goods. It reuses the goods category screen but feeds its left list from
 * the "SE_GOODS_RENT" data instead. Each update drops the "全部" entry, calls remveAllType on the
 * remaining items, loads them into the left adapter and selects the first row.
 */
package com.zalravio.info.publish.rentGoods;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.info.publish.oldGoods.GoodsClassifyActivity;
import com.zalravio.model.vo.Classify;

import java.util.ArrayList;
import java.util.List;

public class RentClassifyActivity extends GoodsClassifyActivity {

    @Override
    protected void setupViewModel(@Nullable ClassifyViewModel viewModel) {
        super.setupViewModel(viewModel);
        // GoodsClassifyActivity also observes the old-goods list; only the rent list belongs here.
        viewModel.getClassifyData("SE_RELEASE_OLD_GOODS").removeObservers(this);
        viewModel.getClassifyData("SE_GOODS_RENT")
                .observe(this, new Observer<List<Classify>>() {
                    @Override
                    public void onChanged(@Nullable List<Classify> classifies) {
                        // A null or empty update leaves the list as it was.
                        if (classifies == null || classifies.isEmpty()) return;

                        List<Classify> data = new ArrayList<>();
                        for (int i = 0; i < classifies.size(); i++) {
                            Classify classify = classifies.get(i);
                            // TextUtils.equals handles a null name, so nameless items are kept.
                            if (TextUtils.equals("全部", classify.name)) {
                                continue;
                            }
                            // Acts on the same Classify objects held by the LiveData, not on
                            // copies.
                            classify.remveAllType();
                            data.add(classify);
                        }
                        mLeftAdapter.setNewData(data);

                        checkLeftItem(0);   //默认选中第一个
                    }
                });
    }
}
