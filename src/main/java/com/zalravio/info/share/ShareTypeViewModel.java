/*
 * Minimal ViewModel for the share category list screen, passing the application straight to
 * BaseViewModel.
 */
package com.zalravio.info.share;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;

public class ShareTypeViewModel extends BaseViewModel {
    public ShareTypeViewModel(@NonNull Application application) {
        super(application);
    }
}
