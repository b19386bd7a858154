/*
 * Supplies the flea market's category list by asking the shared ClassifyViewModel loader for the
 * classify data stored under the fixed key SE_ALL_OLD_GOODS.
 */
package com.zalravio.info.fleaMarket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.model.vo.Classify;

import java.util.List;

public class FleaMarketClassifyViewModel extends ClassifyViewModel {

    public FleaMarketClassifyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LiveData<List<Classify>> getCustomClassifyData() {
        return getClassifyData("SE_ALL_OLD_GOODS");
    }
}
