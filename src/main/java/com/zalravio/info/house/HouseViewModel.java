/*
 * Extends RentHouseViewModel with a feature list: the constructor adds an "area" filter with
 * ONLY_CAMPUS, seeds mFeature with Feature.DefaultList and asks for house_rent_top ad data, so
 * feature observers receive the default list at once.
 */
package com.zalravio.info.house;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.info.viewModel.RentHouseViewModel;
import com.zalravio.info.vo.Feature;
import com.zalravio.info.vo.FilterItem;

import java.util.List;

public class HouseViewModel extends RentHouseViewModel {
    private MutableLiveData<List<Feature>> mFeature = new MutableLiveData<>();

    public HouseViewModel(@NonNull Application application) {
        super(application);
        addFilter(new FilterItem("area", FilterItem.School.ONLY_CAMPUS));
        mFeature.setValue(Feature.DefaultList);
        loadADData("house_rent_top");
    }

    public MutableLiveData<List<Feature>> getFeature() {
        return mFeature;
    }
}
