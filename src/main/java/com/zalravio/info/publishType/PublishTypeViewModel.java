/*
 * Supplies the fixed list of publish types, each a title, an icon and a router path, as live data
 * built once in the constructor. Nothing changes the list afterwards, so every observer receives
 * the same ten items.
 */
package com.zalravio.info.publishType;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.info.R;

import java.util.ArrayList;
import java.util.List;

public class PublishTypeViewModel extends BaseViewModel {

    /**
     * Kept private and mutable; exposed read-only through getPublishItem.
     */
    private MutableLiveData<List<PublishTypeAdapter.PublishItem>> mPublishItem = new MutableLiveData<>();

    public PublishTypeViewModel(@NonNull Application application) {
        super(application);
        initPublishItem();
    }

    /**
     * List order is grid order, filled left to right in rows of three; each path must match a
     * route registered on a page, such as the team page's path.
     */
    private void initPublishItem(){
        List<PublishTypeAdapter.PublishItem> list = new ArrayList<>();
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_old_goods, R.drawable.ic_publish_old_goods,"/info/PublishOldGoodsPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_beg_info, R.drawable.ic_publish_beg,"/info/PublishBegInfoPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_runner, R.drawable.ic_publish_runner,"/info/PublishRunnerPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_help, R.drawable.ic_publish_help,"/info/PublishHelpPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_rent_house, R.drawable.ic_publish_rent_house,"/info/PublishRentHousePage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_rent_goods, R.drawable.ic_publish_rent_goods,"/info/PublishRentGoodsPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_find, R.drawable.ic_publish_find,"/info/PublishFindPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_team, R.drawable.ic_publish_issue_form_team_icon,"/info/PublishTeamInfoPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_share, R.drawable.ic_publish_issue_share_icon,"/info/PublishShareInfoPage"));
        list.add(new PublishTypeAdapter.PublishItem(R.string.info_publish_circle, R.drawable.ic_publish_issue_students_circle_icon,"/info/PublishCircleInfoPage"));

        // setValue must run on the main thread, so the view model has to be created there.
        mPublishItem.setValue(list);
    }

    public LiveData<List<PublishTypeAdapter.PublishItem>> getPublishItem(){
        return mPublishItem;
    }
}
