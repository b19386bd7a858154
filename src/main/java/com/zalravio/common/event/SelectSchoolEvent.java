package com.zalravio.common.event;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zalravio.common.util.SharedPreferenceUtils;
import com.zalravio.common.vo.SelectSchoolResult;

/**
 * The school and campus the lists are filtered by, null until one is picked; observers only ever
 * get a picked one. It is kept in the
 * preferences so that the choice survives a restart. Changed on the main thread only.
 */
public class SelectSchoolEvent {
    private static final String KEY_SELECT_SCHOOL = "selectSchool";

    private final Context mContext;
    private final MutableLiveData<SelectSchoolResult> mSelectSchool = new MutableLiveData<>();

    SelectSchoolEvent(Context context) {
        mContext = context.getApplicationContext();
        String json = (String) SharedPreferenceUtils.getParam(mContext, KEY_SELECT_SCHOOL, "");
        // Left unset when nothing was picked, so that observers are first called with a school.
        if (!json.isEmpty()) {
            mSelectSchool.setValue(new Gson().fromJson(json, SelectSchoolResult.class));
        }
    }

    public SelectSchoolResult getSelectSchool() {
        return mSelectSchool.getValue();
    }

    public void selectSchool(@NonNull SelectSchoolResult result) {
        SharedPreferenceUtils.setParam(mContext, KEY_SELECT_SCHOOL, new Gson().toJson(result));
        mSelectSchool.setValue(result);
    }

    public void observeSelectSchool(LifecycleOwner owner, Observer<SelectSchoolResult> observer) {
        mSelectSchool.observe(owner, observer);
    }
}
