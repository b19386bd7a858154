package com.zalravio.info.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;

/**
 * Holds no state of its own beyond what BaseViewModel provides.
 */
public class MyHomeViewModel extends BaseViewModel {

    public MyHomeViewModel(@NonNull Application application) {
        super(application);
    }
}
