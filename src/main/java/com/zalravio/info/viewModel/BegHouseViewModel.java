/*
 * House-wanted list. It reuses BegRentViewModel's request and parsing, pins species_name to "房屋",
 * and replaces the category-driven filter bar with a fixed school and sort bar.
 */
package com.zalravio.info.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;

import java.util.Arrays;
import java.util.List;

/**
 * 房屋求租
 */
public class BegHouseViewModel extends BegRentViewModel {
    private MutableLiveData<List<List<FilterItem>>> mFilter = new MutableLiveData<>();

    public BegHouseViewModel(@NonNull Application application) {
        super(application);
        // The fixed bar is set at construction, so it is ready before any observer attaches.
        mFilter.setValue(Arrays.asList(StaticFilterFactory.SchoolFilter(), StaticFilterFactory.NormalSort()));
        // Pins the category. Because the bar has no category group, the user cannot change it.
        addFilterItem(new FilterItem("species_name", "房屋"));
    }

    public BegHouseViewModel(@NonNull Application application, boolean autoLoad) {
        super(application, autoLoad);
        mFilter.setValue(Arrays.asList(StaticFilterFactory.SchoolFilter(), StaticFilterFactory.NormalSort()));
        addFilterItem(new FilterItem("species_name", "房屋"));
    }

    @Override
    @NonNull
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        // The same instance on every call, unlike the parent, which maps a new LiveData each time.
        return mFilter;
    }
}
