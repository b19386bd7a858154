/*
 * Exposes category lists to the UI as LiveData. It looks up the category repository once, in the
 * constructor, through the application's repository manager, and hands type-based queries to it.
 */
package com.zalravio.common.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.model.ClassifyRepository;
import com.zalravio.model.vo.Classify;

import java.util.List;

/**
 * ClassName: ClassifyViewModel<br>
 * Description: 分类模型<br>
 */
public class ClassifyViewModel extends BaseViewModel {

    private ClassifyRepository mRepository;

    public ClassifyViewModel(@NonNull Application application) {
        super(application);
        mRepository = getApplication().getRepositoryManager().getClassifyRespitory();
    }

    /**
     * Returns the repository's LiveData for this type unchanged, so callers observe it instead of
     * receiving a list.
     */
    public LiveData<List<Classify>> getClassifyData(String type){
        return mRepository.getClassifyByType(type);
    }

    public LiveData<List<Classify>> getCustomClassifyData(){
        return new MutableLiveData<>();
    }

    public LiveData<Classify> getBegShareData(){
        return new MutableLiveData<>();
    }
}
