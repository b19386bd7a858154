/*
 * Builds the data for a home screen: a top advert list, a single centre advert, and four ordered
 * content groups (help, team, second-hand goods and rental goods). Each group is fetched over
 * Retrofit with RxJava on a new thread, and the result is delivered on the Android main thread to
 * a long-lived observer field. The first success for a group creates its HomeGroup, adds it to a
 * shared list and re-sorts that list by sort key. The list is pushed to LiveData only once all
 * four groups exist. The adverts load from the constructor, while the groups load only when
 * refreshDataIfNeed is called.
 */
package com.zalravio.personal.home;

import android.app.Application;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.model.dto.GetADInfoDTO;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.ADInfo;
import com.zalravio.model.vo.HelpInfo;
import com.zalravio.model.vo.OldGoodsInfo;
import com.zalravio.model.vo.RentGoodsInfo;
import com.zalravio.model.vo.SchoolCampus;
import com.zalravio.model.vo.TeamInfo;
import com.zalravio.personal.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends BaseViewModel {

    /**
     * Page sizes sent as one_page_num. Rental goods asks for six items and second-hand goods for
     * three.
     */
    private static final int GOODS_RENT_COUNT = 6;
    private static final int OLD_GOODS_COUNT = 3;

    /**
     * Holds homeGroupList itself, not a copy. It is first set only after the fourth group has been
     * created, and every later group success sets the same instance again.
     */
    private MutableLiveData<List<HomeGroup>> mHomeGroup = new MutableLiveData<>();
    private MutableLiveData<List<ADInfo>> mTopADList = new MutableLiveData<>();
    private MutableLiveData<ADInfo> mCenterAD = new MutableLiveData<>();

    /**
     * Shared by the four observers and kept sorted by HomeGroup.sort after each insertion. It
     * never holds more than four entries, because each group is added only when its field is still
     * null.
     */
    private List<HomeGroup> homeGroupList = new ArrayList<>();
    /**
     * Each group stays null until its observer's first success. The null check in each observer is
     * what keeps a group from being added to homeGroupList twice.
     */
    private HomeGroup mGoodsRentGroup;
    private HomeGroup mHelpGroup;
    private HomeGroup mTeamGroup;
    private HomeGroup mOldGoodsGroup;

    private InfoApi mInfoApi;
    private ConfigApi mConfigApi;

    /**
     * Only the two advert requests start here. The content groups stay empty until a caller
     * invokes refreshDataIfNeed.
     */
    public HomeViewModel(@NonNull Application application) {
        super(application);

        mInfoApi = getApplication().getRetrofitManager().getApi(InfoApi.class);
        mConfigApi = getApplication().getRetrofitManager().getApi(ConfigApi.class);

        refreshTopADList();
        refreshCenterAD();
    }

    public MutableLiveData<List<HomeGroup>> getHomeGroup() {
        return mHomeGroup;
    }

    public MutableLiveData<List<ADInfo>> getTopADList() {
        return mTopADList;
    }

    public MutableLiveData<ADInfo> getCenterAD() {
        return mCenterAD;
    }

    public LiveData<List<SchoolCampus>> getSchoolCampus() {
        return getApplication().getRepositoryManager().getSchoolRepository().getAllSchoolCampus(null);
    }

    public void refreshTopADList() {
        // Asks for the "home_top" slot. observeOn the main thread is what makes the later setValue
        // call legal, since LiveData.setValue must run on the main thread.
        mConfigApi.getADInfo(new ApiRequest<>(new GetADInfoDTO.Request("home_top")))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<GetADInfoDTO.Response>() {
                    @Override
                    public void onSuccess(GetADInfoDTO.Response response) {
                        super.onSuccess(response);

                        // Replaces the whole list, so a null adList from the server is stored as
                        // null. refreshDataIfNeed treats that the same as an empty list and asks
                        // again.
                        mTopADList.setValue(response.adList);
                    }

                    // Both dispatch hooks return false, so this background advert load opts out of
                    // the base observer's status and error reporting to the view.
                    @Override
                    public boolean dispatchStatusToView() {
                        return false;
                    }

                    @Override
                    public boolean dispatchErrorToView() {
                        return false;
                    }
                });
    }

    /**
     * Fetches the "home_center" slot but keeps only its first advert.
     */
    public void refreshCenterAD() {
        mConfigApi.getADInfo(new ApiRequest<>(new GetADInfoDTO.Request("home_center")))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<GetADInfoDTO.Response>() {
                    @Override
                    public void onSuccess(GetADInfoDTO.Response response) {
                        super.onSuccess(response);

                        // A null or empty list leaves the previous value unchanged. If no advert
                        // has ever arrived, mCenterAD stays null, and each refreshDataIfNeed call
                        // requests it again.
                        if (response.adList != null && response.adList.size() > 0) {
                            mCenterAD.setValue(response.adList.get(0));
                        }
                    }

                    @Override
                    public boolean dispatchStatusToView() {
                        return false;
                    }

                    @Override
                    public boolean dispatchErrorToView() {
                        return false;
                    }
                });
    }

    /**
     * Kept as a field and reused for every help request, so its loadStatus persists between calls.
     * The refresh methods read that status to skip overlapping requests.
     */
    private ViewModelLoadObserver<GetInfoDTO.Response<HelpInfo>> mHelpObserver = new ViewModelLoadObserver<GetInfoDTO.Response<HelpInfo>>() {

        @Override
        public boolean dispatchStatusToView() {

            return false;
        }

        @Override
        public void onSuccess(GetInfoDTO.Response<HelpInfo> response) {
            super.onSuccess(response);

            if (mHelpGroup == null) {
                // The sort value of 0 puts help first in the list. Team uses 1, second-hand goods
                // 2 and rental goods 3.
                mHelpGroup = new HomeGroup(R.layout.item_home_help);
                mHelpGroup.sort = 0;
                mHelpGroup.title = getApplication().getString(R.string.homt_hot_help);
                mHelpGroup.textColor = Color.parseColor("#FFBE7A");
                mHelpGroup.titleIcon = R.drawable.home_help_icon;
                mHelpGroup.moreIcon = R.drawable.ic_arrow_right_red;
                mHelpGroup.routePath = "/info/PublishHelpPage";
                // The help group is the only group that sets type.
                mHelpGroup.type = "1";

                homeGroupList.add(mHelpGroup);
                trySortList(homeGroupList);
            }

            // A fresh list is assigned on every success, so items from an earlier response are
            // dropped. When info_list is null, the group keeps an empty list.
            mHelpGroup.itemList = new ArrayList<>();

            if (response.info_list != null) {
                mHelpGroup.itemList.addAll(response.info_list);
            }

            Log.d("HomeDebug", homeGroupList.size() + "mHelpObserver");
            // The size check publishes only after all four observers have succeeded at least once.
            // If any one group keeps failing, mHomeGroup is never set.
            if (homeGroupList.size() == 4) {
                mHomeGroup.setValue(homeGroupList);
            }

        }

    };

    /**
     * Same pattern as the help observer, but for team entries with sort 1. It does not override
     * dispatchStatusToView, so it keeps the base observer's default status handling.
     */
    private ViewModelLoadObserver<GetInfoDTO.Response<TeamInfo>> mTeamObserver = new ViewModelLoadObserver<GetInfoDTO.Response<TeamInfo>>() {

        @Override
        public void onSuccess(GetInfoDTO.Response<TeamInfo> response) {
            super.onSuccess(response);

            Log.d("HomeDebug", homeGroupList.size() + "onSuccess");
            if (mTeamGroup == null) {
                mTeamGroup = new HomeGroup(R.layout.item_home_team);
                mTeamGroup.sort = 1;
                mTeamGroup.title = getApplication().getString(R.string.homt_hot_team);
                mTeamGroup.textColor = Color.parseColor("#83B87D");
                mTeamGroup.titleIcon = R.drawable.home_form_a_team_icon;
                mTeamGroup.moreIcon = R.drawable.view_more_icon;
                mTeamGroup.routePath = "/info/TeamPage";
                homeGroupList.add(mTeamGroup);
                trySortList(homeGroupList);
            }
            mTeamGroup.itemList = new ArrayList<>();

            if (response.info_list != null) {
                mTeamGroup.itemList.addAll(response.info_list);
            }

            Log.d("HomeDebug", homeGroupList.size() + "mTeamObserver");
            if (homeGroupList.size() == 4) {
                mHomeGroup.setValue(homeGroupList);
            }

        }

    };

    /**
     * Second-hand goods group with sort 2. Like the team observer, it keeps the default status
     * dispatch.
     */
    private ViewModelLoadObserver<GetInfoDTO.Response<OldGoodsInfo>> mOldGoodsObserver = new ViewModelLoadObserver<GetInfoDTO.Response<OldGoodsInfo>>() {

        @Override
        public void onSuccess(GetInfoDTO.Response<OldGoodsInfo> response) {
            super.onSuccess(response);

            if (mOldGoodsGroup == null) {
                mOldGoodsGroup = new HomeGroup(R.layout.item_old_goods);
                mOldGoodsGroup.sort = 2;
                mOldGoodsGroup.title = getApplication().getString(R.string.home_hot_old_goods);
                mOldGoodsGroup.textColor = Color.parseColor("#3C663F");
                mOldGoodsGroup.titleIcon = R.drawable.ic_hot_second_hand;
                mOldGoodsGroup.moreIcon = R.drawable.view_more_icon;
                mOldGoodsGroup.routePath = "/info/FleaMarketPage";
                homeGroupList.add(mOldGoodsGroup);
                trySortList(homeGroupList);

            }
            mOldGoodsGroup.itemList = new ArrayList<>();

            if (response.info_list != null) {
                mOldGoodsGroup.itemList.addAll(response.info_list);
            }

            Log.d("HomeDebug", homeGroupList.size() + "mOldGoodsObserver");
            if (homeGroupList.size() == 4) {
                mHomeGroup.setValue(homeGroupList);
            }

        }
    };

    /**
     * Rental goods group with sort 3. As with help, status dispatch to the view is turned off.
     */
    private ViewModelLoadObserver<GetInfoDTO.Response<RentGoodsInfo>> mGoodsRentObserver = new ViewModelLoadObserver<GetInfoDTO.Response<RentGoodsInfo>>() {

        @Override
        public boolean dispatchStatusToView() {
            return false;
        }

        @Override
        public void onSuccess(GetInfoDTO.Response<RentGoodsInfo> response) {
            super.onSuccess(response);

            if (mGoodsRentGroup == null) {
                mGoodsRentGroup = new HomeGroup(R.layout.item_rent_goods);
                mGoodsRentGroup.sort = 3;
                mGoodsRentGroup.title = getApplication().getString(R.string.homt_hot_goods_rent);
                mGoodsRentGroup.textColor = Color.parseColor("#783741");
                mGoodsRentGroup.titleIcon = R.drawable.ic_hot_rent;
                mGoodsRentGroup.moreIcon = R.drawable.ic_arrow_right_red;
                mGoodsRentGroup.routePath = "/info/RentHomePage";

                homeGroupList.add(mGoodsRentGroup);
                trySortList(homeGroupList);

            }

            mGoodsRentGroup.itemList = new ArrayList<>();
            if (response.info_list != null) {
                mGoodsRentGroup.itemList.addAll(response.info_list);
            }

            Log.d("HomeDebug", homeGroupList.size() + "mGoodsRentObserver");
            if (homeGroupList.size() == 4) {
                mHomeGroup.setValue(homeGroupList);
            }

        }
    };

    /**
     * The four group refreshes run on every call, and each skips itself while its own request is
     * still in flight. The adverts are fetched again only when nothing usable has been stored yet.
     */
    @Override
    public void refreshDataIfNeed() {

        refreshHelpInfo();
        refreshTeamInfo();
        refreshOldGoodsInfo();
        refreshGoodsRentInfo();

        if (mTopADList.getValue() == null || mTopADList.getValue().isEmpty()) {
            refreshTopADList();
        }

        if (mCenterAD.getValue() == null) {
            refreshCenterAD();
        }

    }

    /**
     * Sorts ascending by sort key. For example, if rental goods (3) arrives before help (0), the
     * list [rent, help] becomes [help, rent]. With the later arrivals of team and second-hand
     * goods, it ends as [help, team, old goods, rent].
     */
    private void trySortList(List<HomeGroup> list) {
        if (list != null) {
            Collections.sort(list, new Comparator<HomeGroup>() {
                @Override
                public int compare(HomeGroup homeGroup, HomeGroup other) {
                    // Plain subtraction cannot overflow here, because the four sort keys are only
                    // 0 to 3.
                    return homeGroup.sort - other.sort;
                }
            });
        }
    }

    /**
     * Second-hand goods are filtered by city through getCurrentFilter, not by school.
     */
    public void refreshOldGoodsInfo() {

        // 1: a request is already in progress
        if (mOldGoodsObserver.loadStatus == 1) {
            return;
        }

        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.one_page_num = OLD_GOODS_COUNT;
        // Only the first page is requested, because the home screen shows a short preview.
        request.page = 1;
        request.keys = getCurrentFilter();

        mInfoApi.getOldGoodsInfo(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldGoodsObserver);
    }

    /**
     * Rental goods use the same in-flight guard and city filter as second-hand goods, but request
     * six items per page.
     */
    public void refreshGoodsRentInfo() {

        if (mGoodsRentObserver.loadStatus == 1) {
            return;
        }

        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.one_page_num = GOODS_RENT_COUNT;
        request.page = 1;
        request.keys = getCurrentFilter();

        mInfoApi.getGoodsRentInfo(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGoodsRentObserver);
    }

    /**
     * Help entries are filtered by the selected school's id rather than by city.
     */
    public void refreshHelpInfo() {
        if (mHelpObserver.loadStatus == 1) {
            return;
        }

        GetInfoDTO.Request request = new GetInfoDTO.Request();
        // The page size is written inline as 3 here, which matches OLD_GOODS_COUNT in value only.
        request.one_page_num = 3;
        request.page = 1;
        request.keys = getSchoolFilter();

        mInfoApi.getHelpInfo(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHelpObserver);

    }

    /**
     * Team entries use the school filter and the same three-item first page as help.
     */
    public void refreshTeamInfo() {
        if (mTeamObserver.loadStatus == 1) {
            return;
        }

        GetInfoDTO.Request request = new GetInfoDTO.Request();
        request.one_page_num = 3;
        request.page = 1;
        request.keys = getSchoolFilter();

        mInfoApi.getTeamListGlobalInfo(new ApiRequest<>(request))
                .compose(new ResponseTransformer<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTeamObserver);

    }

    /**
     * Reads the current school selection on each call. With no selection, it returns an empty map,
     * and the request then carries no city key.
     */
    private Map<String, Object> getCurrentFilter() {
        SelectSchoolResult result = getApplication().getEventManager().getSelectSchoolEvent().getSelectSchool();

        Map<String, Object> map = new HashMap<>();

        if (result != null) {
            map.put("city", result.city);
        }

        return map;
    }

    /**
     * Like getCurrentFilter, but it puts the selection's schoolId under "school_id". With no
     * selection, the map is empty.
     */
    private Map<String, Object> getSchoolFilter() {
        SelectSchoolResult result = getApplication().getEventManager().getSelectSchoolEvent().getSelectSchool();

        Map<String, Object> map = new HashMap<>();

        if (result != null) {
            map.put("school_id", result.schoolId);
        }

        return map;
    }
}
