/*
 * View model for MyFragment that adds nothing to BaseViewModel and only forwards the application.
 */
package com.zalravio.personal.my;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;

public class MyViewModel extends BaseViewModel {

    public MyViewModel(@NonNull Application application) {
        super(application);
    }
}
