/*
 * Builds the category tree shown by the classify dialog on the beg-info screen. Three classify
 * lists, each looked up by a code through getClassifyData, are mapped into parent Classify nodes.
 * Each node carries one of PublishBegInfoViewModel's category ids and a label. The buy and rent
 * nodes are joined into the two-item list returned by getCustomClassifyData, and the share node is
 * exposed on its own through getBegShareData. Each mapped LiveData emits only while observed and
 * after its source has emitted.
 */
package com.zalravio.info.publish.begInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.model.vo.Classify;

import java.util.Arrays;
import java.util.List;

public class BegClassifyViewModel extends ClassifyViewModel {
    private LiveData<List<Classify>> mClassifyData;
    /**
     * A field initialiser, so it runs before the constructor body, and the share node is never
     * part of the mClassifyData list.
     */
    private LiveData<Classify> begShareData = Transformations.map(getClassifyData("SE_SHARE"), new Function<List<Classify>, Classify>() {
        @Override
        public Classify apply(List<Classify> input) {
            return new Classify(PublishBegInfoViewModel.CLASSIFY_BEG_SHARE,"求分享",input);
        }
    });


    public BegClassifyViewModel(@NonNull Application application) {
        super(application);
        LiveData<Classify> begBuy = Transformations.map(getClassifyData("SE_BEG_OLD_GOODS"), new Function<List<Classify>, Classify>() {
            @Override
            public Classify apply(List<Classify> input) {
                return new Classify(PublishBegInfoViewModel.CLASSIFY_BEG_BUY,"求购",input);
            }
        });

        LiveData<Classify> begRent = Transformations.map(getClassifyData("SE_BEG_HOUSE_RENT"), new Function<List<Classify>, Classify>() {
            @Override
            public Classify apply(List<Classify> input) {
                return new Classify(PublishBegInfoViewModel.CLASSIFY_BEG_RENT,"求租",input);
            }
        });

        // switchMap over begBuy with an inner map over begRent means nothing is emitted until
        // begBuy has a value. After that, each begRent emission produces a new list. When begBuy
        // changes, the new inner map re-observes begRent and, because LiveData hands its latest
        // value to a new observer, emits at once if rent is already loaded.
        mClassifyData = Transformations.switchMap(begBuy, new Function<Classify, LiveData<List<Classify>>>() {
            @Override
            public LiveData<List<Classify>> apply(final Classify begBuy) {
                return Transformations.map(begRent, new Function<Classify, List<Classify>>() {
                    @Override
                    public List<Classify> apply(Classify begRent) {
                        // Buy sits at index 0 and rent at index 1, the same order as
                        // CLASSIFY_BEG_BUY and CLASSIFY_BEG_RENT. Arrays.asList gives a fixed-size
                        // list, so callers cannot add or remove nodes.
                        return Arrays.asList(begBuy,begRent);
                    }
                });
            }
        });
    }

    @Override
    public LiveData<List<Classify>> getCustomClassifyData(){
        return mClassifyData;
    }
    @Override
    public LiveData<Classify> getBegShareData(){
        return begShareData;
    }


}
