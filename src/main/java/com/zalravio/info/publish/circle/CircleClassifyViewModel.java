/*
 * Supplies the category tree for circle posts to the classify dialog. It returns the list for the
 * code "SE_RELEASE_STUDENT_COMMUNITY" from the inherited getClassifyData lookup, without mapping
 * or regrouping it.
 */
package com.zalravio.info.publish.circle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.model.vo.Classify;

import java.util.List;

/**
 * 圈子 分类ViewModel
 */
public class CircleClassifyViewModel extends ClassifyViewModel {


    public CircleClassifyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LiveData<List<Classify>> getCustomClassifyData() {
        return getClassifyData("SE_RELEASE_STUDENT_COMMUNITY");
    }

}
