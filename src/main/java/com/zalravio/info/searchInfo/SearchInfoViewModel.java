/*
 * Holds search filters keyed by filter name and publishes them to observers as an array.
 * setFilter, setSearchKey and setArea all go through addFilter, so a later value for a key
 * replaces the earlier one. The map starts empty in the constructor, so addFilter can write into
 * it without a null check.
 */
package com.zalravio.info.searchInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.info.vo.FilterItem;

import java.util.HashMap;
import java.util.Map;

public class SearchInfoViewModel extends BaseViewModel {
    private MutableLiveData<Map<String, FilterItem>> mFilterMap = new MutableLiveData<>();

    public SearchInfoViewModel(@NonNull Application application) {
        super(application);

        mFilterMap.setValue(new HashMap<String, FilterItem>());
    }

    /**
     * Each call wraps the map in a new mapped LiveData. The array follows HashMap iteration order,
     * so the order of filters is not fixed.
     */
    public LiveData<FilterItem[]> getFilterMap() {
        return Transformations.map(mFilterMap, new Function<Map<String, FilterItem>, FilterItem[]>() {
            @Override
            public FilterItem[] apply(Map<String, FilterItem> input) {
                return input.values().toArray(new FilterItem[0]);
            }
        });
    }

    public void addFilter(FilterItem... items) {
        if (items == null || items.length == 0)
            return;

        // Updates the same map instance in place, then sets it again so observers are notified; if
        // two items share a key, the later one wins.
        Map<String, FilterItem> map = mFilterMap.getValue();
        for (int i = 0; i < items.length; i++) {
            map.put(items[i].key, items[i]);
        }

        mFilterMap.setValue(map);
    }

    public void setFilter(String searchKey, Object areaValue) {
        addFilter(
                new FilterItem("title", searchKey),
                new FilterItem("area", areaValue)
        );
    }

    public void setSearchKey(String text) {
        addFilter(new FilterItem("title", text));
    }

    public void setArea(Object areaValue) {
        addFilter(new FilterItem("area", areaValue));
    }
}
