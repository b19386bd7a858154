/*
 * View model for the house-config screen. It holds the set of checked item names that the
 * activity's adapter and click handlers share. It also exposes the "SE_HOUSE_CONFIG" category tree
 * flattened into grid rows.
 */
package com.zalravio.info.publish.rentHouse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.model.vo.Classify;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HouseConfigViewModel extends ClassifyViewModel {

    public Set<String> mCheckedSet = new HashSet<>();

    public HouseConfigViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<HouseConfigActivity.HouseConfig>> getHouseConfigData() {
        // Every call wraps the source in a new mapped LiveData, so a caller should keep one
        // instance rather than call this again.
        return Transformations.map(getClassifyData("SE_HOUSE_CONFIG"), new Function<List<Classify>, List<HouseConfigActivity.HouseConfig>>() {
            @Override
            public List<HouseConfigActivity.HouseConfig> apply(List<Classify> input) {
                List<HouseConfigActivity.HouseConfig> data = new ArrayList<>();
                // Null or empty input maps to an empty list, which clears the grid.
                if (input != null && !input.isEmpty()) {
                    for (Classify first : input) {
                        // Only two levels are read: [A{x, y}, B{}] becomes header A, x, y, header
                        // B, so a group with no children still shows its header.
                        data.add(new HouseConfigActivity.HouseConfig(true, first.name));
                        if (first.children != null && !first.children.isEmpty()) {
                            for (Classify second : first.children) {
                                data.add(new HouseConfigActivity.HouseConfig(second));
                            }
                        }
                    }
                }
                return data;
            }
        });
    }
}
