package com.zalravio.common.selectSchool;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.viewModel.LoadStatusSpec;
import com.zalravio.model.LoadCallback;
import com.zalravio.model.SchoolRepository;
import com.zalravio.model.vo.SchoolCampus;

import java.util.List;

/**
 * The schools with their campuses, read from SchoolRepository's cache, which it refreshes from the
 * server when due; a refresh shows as the load status.
 */
public class SelectSchoolViewModel extends BaseViewModel {
    private final SchoolRepository mRepository;
    private LiveData<List<SchoolCampus>> mSchoolCampus;

    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onLoading() {
            setLoadStatus(1, LoadStatusSpec.DEFAULT_REQUEST_CODE);
        }

        @Override
        public void onComplete() {
            setLoadStatus(2, LoadStatusSpec.DEFAULT_REQUEST_CODE);
        }

        @Override
        public void onError(String message) {
            setLoadStatus(3, LoadStatusSpec.DEFAULT_REQUEST_CODE);
            setMessage(message);
        }
    };

    public SelectSchoolViewModel(@NonNull Application application) {
        super(application);
        mRepository = getApplication().getRepositoryManager().getSchoolRepository();
    }

    public LiveData<List<SchoolCampus>> getSchoolCampus() {
        if (mSchoolCampus == null) {
            mSchoolCampus = mRepository.getAllSchoolCampus(mLoadCallback);
        }
        return mSchoolCampus;
    }

    /**
     * asks the repository again, which fetches the list when the last fetch failed or is old
     */
    @Override
    public void refreshDataIfNeed() {
        mRepository.getAllSchoolCampus(mLoadCallback);
    }
}
