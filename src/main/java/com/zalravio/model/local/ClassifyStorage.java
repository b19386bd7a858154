/*
 * Keeps one observable list of classifications per type string in an in-memory map.
 * getClassifyByType hands out the shared LiveData for a type, creating it and starting a
 * background load the first time that type is asked for. saveClassifyToFile pushes new data into
 * that same LiveData, so current observers see it at once. The map is a plain HashMap and setValue
 * needs the main thread, so both public methods belong on the main thread.
 */
package com.zalravio.model.local;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.model.vo.Classify;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 分类数据的本地存储器
 *
 */

public class ClassifyStorage {
    public final static String FILE_HEADER = "CLASSIFY_";
    private Context mContext;

    //保存分类数据的hashmap，已取回的分类数据会保存在里面
    private HashMap<String, MutableLiveData<List<Classify>>> mClassifyDataMap = new HashMap<>();

    public ClassifyStorage(@NonNull Context context) {
    }

    /**
     * 取回分类
     * @param type 分类的类型，即common类里面的分类类型
     */
    public LiveData<List<Classify>> getClassifyByType(String type){
        // Each type gets exactly one LiveData, created on the first request and reused afterwards,
        // so every observer of a type shares it; a null type works as an ordinary HashMap key.
        MutableLiveData<List<Classify>> classifyData = mClassifyDataMap.get(type);
        // Only a newly created entry starts a load, so repeated calls for the same type start no
        // more background work.
        if (classifyData == null){
            classifyData = new MutableLiveData<>();
            mClassifyDataMap.put(type, classifyData);

            //classifyData里面没有数据，尝试从本地加载
            loadClassifyFromFile(type);
        }
        // Returned at once and possibly still empty; a value shows up only when one is set later.
        return classifyData;
    }


    /**
     * 更新分类信息
     * @param type 要保存的分类内容的类型，即common类里面的分类type
     * @param data 要保存的数据
     */
    public void saveClassifyToFile(String type, List<Classify> data){
        //更新数据，并容许观察到
        ((MutableLiveData<List<Classify>>) getClassifyByType(type)).setValue(data);

        // The setValue above runs synchronously and needs the main thread; the Single below then
        // emits true on an io thread, and its observer ignores that result.
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {

                emitter.onSuccess(true);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean saved) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 尝试从本地读取分类，目前总是返回没有缓存的错误，异步
     */
    private void loadClassifyFromFile(String type){
        // The Single runs on an io thread and its result is delivered on the main thread, where
        // the observer below handles it.
        Single.create(new SingleOnSubscribe<List<Classify>>() {
            @Override
            public void subscribe(SingleEmitter<List<Classify>> emitter) throws Exception {

                emitter.onError(new Throwable("没有找到分类缓存信息"));
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<Classify>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }


            @Override
            public void onSuccess(List<Classify> classifies) {

            }

            @Override
            public void onError(Throwable e) {
                // The error is only logged as a warning, so the LiveData keeps no value until
                // saveClassifyToFile sets one.
                Log.w("ClassifyStorage", e.getMessage());
            }
        });
    }
}
