/*
 * Keeps the search history and hot key lists, stores each one as a JSON string array in shared
 * preferences, and publishes both as one sectioned list for the history screen. The constructor
 * loads history and then hot keys. Each load and each change calls refreshData, which rebuilds the
 * whole list and sets it on the LiveData. History is kept most recent first, without duplicates,
 * and capped at ten entries.
 */
package com.zalravio.info.searchInfoHistory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.info.R;
import com.zalravio.info.vo.HistorySection;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchInfoHistoryViewModel extends BaseViewModel {
    private MutableLiveData<List<HistorySection>> mHistorySection = new MutableLiveData<>();
    private List<String> mHistoryList;
    private List<String> mHotList;
    private static final String LOCAL_HISTORY_KEY = "localHistoryKey";
    private static final String LOCAL_HOT_KEY = "localHotKey";
    private static final int MAX_HISTORY_COUNT = 10;
    private Gson mGson = new Gson();

    public SearchInfoHistoryViewModel(@NonNull Application application) {
        super(application);

        loadHistoryData();
        loadHotData();
    }

    public LiveData<List<HistorySection>> getHistorySection() {
        return mHistorySection;
    }

    private void loadHistoryData() {
        // A missing entry reads as "[]", an empty list. If the stored text fails to parse,
        // mHistoryList stays as it was, which is null on the first load, and refreshData then
        // leaves the history section out.
        String item = (String) SharedPreferenceUtils.getParam(getApplication(), LOCAL_HISTORY_KEY, "[]");
        try {
            mHistoryList = mGson.fromJson(item, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // malformed stored data: keep the current list
        }
        refreshData();
    }

    public void addHistoryKey(String key) {
        if (mHistoryList == null)
            mHistoryList = new ArrayList<>();
        // A repeated key is moved to the front instead of duplicated, and only a new key can push
        // out the oldest one. With ten entries a to j, adding k drops j and gives k followed by a
        // to i. Adding c instead moves c to the front, and the size stays ten.
        if (mHistoryList.contains(key)) {
            mHistoryList.remove(key);
        } else if (mHistoryList.size() >= MAX_HISTORY_COUNT) {
            mHistoryList.remove(mHistoryList.size() - 1);
        }
        mHistoryList.add(0, key);
        refreshData();
        saveHistoryData(mHistoryList);
    }

    public void clearHistoryData() {
        // The list is set to null rather than emptied, addHistoryKey creates a new list on the
        // next key, and "[]" is stored so the next load starts empty.
        mHistoryList = null;
        saveHistoryData(null);
        refreshData();
    }

    private void saveHistoryData(List<String> keyList) {
        String result = keyList == null ? "[]" : mGson.toJson(keyList);
        SharedPreferenceUtils.setParam(getApplication(), LOCAL_HISTORY_KEY, result);
    }

    private void loadHotData() {
        String item = (String) SharedPreferenceUtils.getParam(getApplication(), LOCAL_HOT_KEY, "[]");
        try {
            mHotList = mGson.fromJson(item, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // malformed stored data: keep the current list
        }
        refreshData();
    }

    private void saveHotData(List<String> keyList) {
        String result = keyList == null ? "[]" : mGson.toJson(keyList);
        SharedPreferenceUtils.setParam(getApplication(), LOCAL_HOT_KEY, result);
    }

    private void refreshData() {
        List<HistorySection> list = new ArrayList<>();
        if (mHistoryList != null && !mHistoryList.isEmpty()) {
            // Each section is a header row followed by one row per key, and a null or empty list
            // gets no header at all. The history header passes true as its last argument, while
            // the hot header passes false.
            list.add(new HistorySection(true, getApplication().getString(R.string.info_history_search), true));
            for (String key : mHistoryList) {
                list.add(new HistorySection(key));
            }
        }
        if (mHotList != null && !mHotList.isEmpty()) {
            list.add(new HistorySection(true, getApplication().getString(R.string.info_hot_search), false));
            for (String key : mHotList) {
                list.add(new HistorySection(key));
            }
        }
        // The whole value is replaced each time, so observers always receive a newly built list.
        mHistorySection.setValue(list);
    }
}
