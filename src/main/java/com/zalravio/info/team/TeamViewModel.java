/*
 * A team list view model that requests ad data with the key "combine_team_top" as soon as it is
 * built; it inherits paging and parsing from TeamListViewModel.
 */
package com.zalravio.info.team;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.adpter.InfoAdapter;

import java.util.List;

public class TeamViewModel extends TeamListViewModel {

    private MutableLiveData<List<InfoAdapter.InfoItem>> mBegData = new MutableLiveData<>();

    public TeamViewModel(@NonNull Application application) {
        super(application);
        loadADData("combine_team_top");
    }
}
