/*
 * Base for the paged info lists. It keeps a map of request filters that every page load sends, and
 * it loads banner ads once. onLoad(page, size) passes mFilterMap to the subclass's own onLoad. It
 * then unwraps the reply with ResponseTransformer and turns it into list items with parseResponse.
 * addFilter applies a batch of FilterItems and asks for one refresh only if one of them changed
 * the map. Area choices are routed through addSchoolFilter, which reads the selected school from
 * the event manager.
 */
package com.zalravio.info.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.viewModel.ClassifyViewModel;
import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.common.vo.SelectSchoolResult;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.SortFilterItem;
import com.zalravio.model.ClassifyRepository;
import com.zalravio.model.dto.GetADInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.ADInfo;
import com.zalravio.model.vo.Classify;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯ViewModel的基类
 */
public abstract class BaseInfoListViewModel<Response> extends BasePageViewModel<InfoAdapter.InfoItem> {
    /**
     * Request keys sent with every page; ComplexViewModel reads its sub-models' maps directly. A
     * key mapped to null stays present, which differs from a key taken out by removeFilter.
     */
    protected Map<String, Object> mFilterMap = new HashMap<>();

    /**
     * Holds the first ad of the last successful load, and also gates loadADData, which fetches
     * only while this is still null.
     */
    private MutableLiveData<ADInfo> mADInfo = new MutableLiveData<>();
    private MutableLiveData<List<ADInfo>> mADList = new MutableLiveData<>();

    protected ClassifyRepository mClassifyRepository;

    protected InfoApi mInfoApi;
    protected ConfigApi mConfigApi;

    protected boolean mAutoLoad;

    public BaseInfoListViewModel(@NonNull Application application, boolean autoLoad) {
        super(application);
        mClassifyRepository = getApplication().getRepositoryManager().getClassifyRespitory();
        mInfoApi = getApplication().getRetrofitManager().getApi(InfoApi.class);
        mConfigApi = getApplication().getRetrofitManager().getApi(ConfigApi.class);
        mAutoLoad = autoLoad;
        // This runs while the base constructor is still running, so no subclass constructor has
        // yet added its own filter items to mFilterMap.
        if (autoLoad) {
            refreshDataIfNeed();
        }
    }

    public BaseInfoListViewModel(@NonNull Application application) {
        this(application, false);
    }

    /**
     * 筛选项的数据，不能为null
     */
    @NonNull
    public LiveData<List<List<FilterItem>>> getFilterItemList() {
        // The default gives a new LiveData that never gets a value. Subclasses that show a filter
        // bar override it.
        return new MutableLiveData<>();
    }

    /**
     * 加载banner对应的广告位信息
     */
    public void loadADData(String position) {
        // Only a null mADInfo triggers a request. A failed or empty reply leaves it null, so the
        // next call asks again. Calls made before the first reply lands each start their own
        // request.
        if (mADInfo.getValue() == null) {
            mConfigApi.getADInfo(new ApiRequest<>(new GetADInfoDTO.Request(position)))
                    .compose(new ResponseTransformer<>())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseViewModel.ViewModelLoadObserver<GetADInfoDTO.Response>() {
                        @Override
                        public void onSuccess(GetADInfoDTO.Response response) {
                            super.onSuccess(response);
                            // A null or empty ad list sets neither LiveData, so observers see no
                            // change.
                            if (response.adList != null && response.adList.size() > 0) {
                                mADList.setValue(response.adList);
                                mADInfo.setValue(response.adList.get(0));
                            }
                        }
                    });
        }
    }

    public MutableLiveData<ADInfo> getADInfo() {
        return mADInfo;
    }

    public MutableLiveData<List<ADInfo>> getADInfoList() {
        return mADList;
    }

    /**
     * 获取分类信息
     *
     * @param classifyViewModel 保证依然活着的ClassifyViewModel
     */
    public LiveData<List<Classify>> getClassify(ClassifyViewModel classifyViewModel, String classifyType) {
        // The caller passes a ClassifyViewModel that is still alive; this method only forwards the
        // type to it.
        return classifyViewModel.getClassifyData(classifyType);
    }

    /**
     * 添加过滤条件
     */
    public boolean addFilterItem(FilterItem item) {
        //判断是否需要进行刷新操作，异常情况或者相同，则视为未改变不刷新
        if (item == null || (item.value == mFilterMap.get(item.key)
                || (item.value != null && item.value.equals(mFilterMap.get(item.key))))
                && !(item instanceof SortFilterItem)) {
            // Since && binds tighter than ||, a null item is always rejected. An unchanged value
            // is rejected only for non-sort items. A SortFilterItem always gets through, so
            // picking the same sort again still refreshes.
            return false;
        }
        //如果是校区选择，查询的key特殊
        if (TextUtils.equals(item.key, "area")) {
            // This method never stores the "area" key itself, so the unchanged check above does
            // not catch a repeated non-null area choice. The result is that of addSchoolFilter.
            return addSchoolFilter(item.value);
        }
        //过滤排序的类型
        if (item instanceof SortFilterItem) {
            // A sort item writes sort_type on top of its own key/value pair below.
            mFilterMap.put("sort_type", ((SortFilterItem) item).sortType);
        }
        //请求如果出现全部的标签浅色项，那么置空，节省流量
        if (item.value != null && TextUtils.equals(item.value.toString(), "全部")) {
            // The key is kept with a null value rather than removed. For example, choosing "全部"
            // for species_name leaves species_name→null in the map.
            mFilterMap.put(item.key, null);
        } else {
            mFilterMap.put(item.key, item.value);
        }
        // True means the caller should refresh.
        return true;
    }

    /**
     * 移除过滤器
     */
    public void removeFilter(String key) {
        mFilterMap.remove(key);
    }

    /**
     * 删除所有筛选条件
     */
    public void clearFilter() {
        // This also drops the fixed keys, such as info_type, that subclass constructors add only
        // once.
        mFilterMap.clear();
    }

    /**
     * 快速刷新筛选数据
     */
    public void addFilter(FilterItem... items) {
        // A null or empty call changes nothing and does not refresh.
        if (items == null || items.length == 0) {
            return;
        }
        boolean needRefresh = false;
        for (int i = 0; i < items.length; i++) {
            // The non-short-circuit |= makes every item get applied even after an earlier one has
            // already returned true.
            needRefresh |= addFilterItem(items[i]);
        }
        if (needRefresh) {
            // One refresh for the whole batch, however many items changed.
            loadRefresh();
        }
    }

    @Override
    public Single<ListResponse<InfoAdapter.InfoItem>> onLoad(int page, int one_page_num) {
        // The live map itself is handed on, so later filter changes also affect any load built
        // from it afterwards.
        return onLoad(page, one_page_num, mFilterMap)
                .compose(new ResponseTransformer<>())
                .map(new Function<Response, ListResponse<InfoAdapter.InfoItem>>() {
                    @Override
                    public ListResponse<InfoAdapter.InfoItem> apply(Response response) throws Exception {
                        // Gets the body already unwrapped by ResponseTransformer.
                        return parseResponse(response);
                    }
                });
    }

    /**
     * 加载数据
     */
    public abstract Single<ApiResponse<Response>> onLoad(int page, int one_page_num, @Nullable Map<String, Object> keys);

    /**
     * 解析数据
     */
    public abstract ListResponse<InfoAdapter.InfoItem> parseResponse(Response response);

    @Nullable
    public List<FilterItem> createFormClassify(String key, String parentName, @Nullable List<Classify> classifies) {
        // Gives null, not an empty list, when there is nothing to convert.
        if (classifies == null || classifies.isEmpty()) return null;
        List<FilterItem> filterItems = new ArrayList<>();
        for (Classify classify : classifies) {
            String name = classify.name;
            if (!TextUtils.isEmpty(parentName)) {
                // With parent "X" and classify "Y" this builds "X-Y"; the third argument always
                // keeps the bare name "Y".
                name = parentName + "-" + classify.name;
            }
            filterItems.add(new FilterItem(key, name, classify.name));
        }
        return filterItems;
    }

    /**
     * With no selected school it returns false and leaves the old location keys in place.
     * Otherwise it removes campus_id, school_id and city, then adds at most one of them. The
     * areaValue is matched by identity (==) against the FilterItem.School constants. Any other
     * value leaves no location key and still returns true. If the chosen school field is null, the
     * inner addFilterItem sees null against the key it just removed and returns false, even though
     * keys were removed.
     */
    public boolean addSchoolFilter(Object areaValue) {
        SelectSchoolResult school =
                getApplication().getEventManager().getSelectSchoolEvent().getSelectSchool();
        if (school == null) {
            return false;
        } else {
            removeFilter("campus_id");
            removeFilter("school_id");
            removeFilter("city");
            if (areaValue == FilterItem.School.ONLY_CAMPUS) {
                return addFilterItem(new FilterItem("campus_id", school.campusId));
            } else if (areaValue == FilterItem.School.ALL_SCHOOL) {
                return addFilterItem(new FilterItem("school_id", school.schoolId));
            } else if (areaValue == FilterItem.School.ALL_CITY) {
                return addFilterItem(new FilterItem("city", school.city));
            } else {
                return true;
            }
        }
    }
}
