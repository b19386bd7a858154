/*
 * Serves classification lists per species flag from local storage, and on the first request for a
 * flag fetches that flag's classifications from the remote config API and writes them into
 * storage. Callers get the storage LiveData at once. The network result never returns to them
 * directly; it only reaches storage through the save.
 */
package com.zalravio.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zalravio.model.dto.GetClassificationDTO;
import com.zalravio.model.local.ClassifyStorage;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.remote.http.RetrofitManager;
import com.zalravio.model.vo.Classify;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 分类数据仓库
 */
public class ClassifyRepository extends BaseRepository {
    /**
     * Flags whose fetch has started or succeeded. A flag is removed again on error so the next
     * call retries; onError runs on the main thread because of observeOn.
     */
    private Set<String> mLoadedFlag = new HashSet<>();
    private ClassifyStorage mStorage;

    public ClassifyRepository(RetrofitManager retrofitManager, @NonNull ClassifyStorage storage) {
        super(retrofitManager);
        mStorage = storage;
    }

    /**
     * 获取分类
     */
    public LiveData<List<Classify>> getClassifyByType(String specieFlag) {
        // Starts at most one fetch per flag before returning the stored data, which may still be
        // empty while the request runs.
        refreshTypeIfNeed(specieFlag);
        return mStorage.getClassifyByType(specieFlag);
    }

    /**
     * 若该类型尚未加载，则从远端获取分类数据并保存到本地
     */
    public void refreshTypeIfNeed(final String specieFlag) {
        if (mLoadedFlag.contains(specieFlag)) {
            return;
        }
        // The flag is marked before the request is sent, so repeated calls while it is in flight
        // do not send a second request.
        mLoadedFlag.add(specieFlag);

        GetClassificationDTO.Request request = new GetClassificationDTO.Request();
        request.specie_flag = specieFlag;

        // The request runs on a new thread and its callbacks are delivered on the Android main
        // thread.
        mRetrofitManager.getApi(ConfigApi.class)
                .getClassification(new ApiRequest<>(request))
                .compose(new ResponseTransformer<GetClassificationDTO.Response>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GetClassificationDTO.Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(GetClassificationDTO.Response response) {
                        // A response without class_set saves nothing but leaves the flag marked,
                        // so that flag is not fetched again until the process restarts.
                        if (response.class_set != null) {
                            mStorage.saveClassifyToFile(specieFlag, response.class_set.children);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 失败后允许下次重新请求
                        mLoadedFlag.remove(specieFlag);
                        Log.w(ClassifyRepository.class.getSimpleName(), "远端获取分类数据失败：" + e.getMessage());
                    }
                });
    }
}
