package com.zalravio.info.circle;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;

/**
 * Holds no state of its own. It gives BaseActivity a ViewModel type to create.
 */
public class CicleTypeViewModel extends BaseViewModel {
    public CicleTypeViewModel(@NonNull Application application) {
        super(application);
    }
}
