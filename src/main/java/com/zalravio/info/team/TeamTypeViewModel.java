/*
 * A plain view model for TeamTypeListActivity that adds nothing beyond BaseViewModel's
 * constructor.
 */
package com.zalravio.info.team;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalravio.common.viewModel.BaseViewModel;

public class TeamTypeViewModel extends BaseViewModel {

    public TeamTypeViewModel(@NonNull Application application) {
        super(application);
    }
}
