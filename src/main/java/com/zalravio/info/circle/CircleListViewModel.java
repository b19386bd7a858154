/*
 * Loads pages of circle posts and builds the filter rows shown above the list. onLoad chooses the
 * global feed or the user's own feed from the from field, and it folds the species and search text
 * from the setters into the page's key map. parseResponse turns each page into adapter items along
 * with the server's total. getFilterItemList derives three filter rows from classify data.
 * deleteCircle marks a post deleted on the server and reports its list position through
 * deleteLive.
 */
package com.zalravio.info.circle;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zalravio.common.event.SingleLiveData;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.common.viewModel.page.BasePageViewModel;
import com.zalravio.info.adpter.InfoAdapter;
import com.zalravio.info.viewModel.BaseInfoListViewModel;
import com.zalravio.info.vo.FilterItem;
import com.zalravio.info.vo.StaticFilterFactory;
import com.zalravio.model.dto.info.GetInfoDTO;
import com.zalravio.model.remote.ApiRequest;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.CircleInfo;
import com.zalravio.model.vo.Classify;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CircleListViewModel extends BaseInfoListViewModel<GetInfoDTO.Response<CircleInfo>> {

	private String species_name;
	private String searchTitle;

	/**
	 * 1 selects the global feed in onLoad; any other value selects the user's own circle, sent
	 * with a token.
	 */
	private int from = 1;

	private Single<ApiResponse<Void>> deleteSingle = null;

	//delete事件
	private SingleLiveData<Integer> deleteLive = new SingleLiveData<>();

	public CircleListViewModel(@NonNull Application application) {
		super(application);
	}

	public CircleListViewModel(@NonNull Application application, boolean isView) {
		super(application, isView);
	}

	public String getSearchTitle() {return searchTitle;}

	public void setSearchTitle(String searchTitle) {this.searchTitle = searchTitle;}

	public void setSpecieName(String species_name) {
		this.species_name = species_name;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	@NonNull
	@Override
	public LiveData<List<List<FilterItem>>> getFilterItemList() {
		return getFilterItemList(null);
	}

	/**
	 * With parentName set, the first row lists the children of the top-level classify whose name
	 * matches it. With parentName null or empty, the row lists the top-level entries. Example:
	 * parent "A" with children [B, C] yields a row built from [B, C], while an unmatched parent
	 * keeps the full top-level list.
	 */
	public LiveData<List<List<FilterItem>>> getFilterItemList(String parentName) {
		return Transformations.map(mClassifyRepository.getClassifyByType("SE_ALL_OLD_GOODS"), new Function<List<Classify>, List<List<FilterItem>>>() {
			@Override
			public List<List<FilterItem>> apply(List<Classify> input) {
				if (input == null) input = new ArrayList<>();
				if (!TextUtils.isEmpty(parentName)) {
					Classify selected = null;
					for (Classify classify : input) {
						if (TextUtils.equals(parentName, classify.name)) {
							selected = classify;
							break;
						}
					}

					if (selected != null && selected.children != null) {
						input = new ArrayList<>(selected.children);
					}
				}
				// An empty source, or a matched parent whose child list is empty, still gets a
				// one-entry placeholder row instead of an empty one.
				if (input.isEmpty()) {
					input.add(new Classify(0L, "全部", null));
				}

				List<FilterItem> categoryFilterList = createFormClassify("species_name", parentName, input);
				// When the leading entry is the placeholder, its value becomes the parent name, so
				// choosing it filters by the whole parent. With no parent, that value is null.
				if (TextUtils.equals(categoryFilterList.get(0).name, "全部")) {
					categoryFilterList.get(0).value = parentName;
				}

				List<List<FilterItem>> itemList = new ArrayList<>();
				itemList.add(categoryFilterList);
				itemList.add(StaticFilterFactory.SchoolFilter());
				itemList.add(StaticFilterFactory.circleSort());
				return itemList;
			}
		});
	}

	@Override
	public Single<ApiResponse<GetInfoDTO.Response<CircleInfo>>> onLoad(
			int pageIndex, int one_page_num, Map<String, Object> keys) {
		GetInfoDTO.Request request = new GetInfoDTO.Request();
		request.page = pageIndex;
		request.one_page_num = one_page_num;
		// keys is changed in place. A set species or search text overwrites any entry under the
		// same key, and a null one leaves the map as it came in.
		if(species_name!=null) {
			keys.put("species_name", species_name);
		}
		if(searchTitle!=null) {
			keys.put("content",searchTitle);
		}
		request.keys = keys;
		if(from==1) {
			return mInfoApi.getGlobalCircle(new ApiRequest<>(request));
		}else {
			return mInfoApi.getMyCircle(getTokenRequest(request));
		}
	}

	@Override
	public BasePageViewModel.ListResponse<InfoAdapter.InfoItem> parseResponse(GetInfoDTO.Response<CircleInfo> response) {
		List<InfoAdapter.InfoItem> items = new ArrayList<>();
		// A null or empty info_list gives an empty page that still carries the reported total.
		if(response.info_list!=null&&response.info_list.size()>0) {
			for (CircleInfo item : response.info_list) {
				items.add(new InfoAdapter.InfoItem(item));
			}
		}
		return new BasePageViewModel.ListResponse<>(response.totle,items);
	}

	public SingleLiveData<Integer> getDeleteLive() {
		return deleteLive;
	}

	public void deleteCircle(CircleInfo info, final int position) {
		// The caller's CircleInfo is changed before the request is sent, so it stays marked
		// deleted even if the call fails.
		info.status = "delete";
		deleteSingle = mInfoApi.updateCircle(getTokenRequest(info));
		// The login-invalid filter sees the raw response before ResponseTransformer unwraps it.
		// The request runs on a new thread, and the observer is called on the main thread.
		deleteSingle.doOnSuccess(getApplication().getLoginInvalidFilter())
				.compose(new ResponseTransformer<>())
				.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseViewModel.ViewModelLoadObserver<Void>() {
					@Override
					public void onSuccess(Void response) {
						super.onSuccess(response);
						//更新列表
						deleteLive.postValue(position);
					}

					// Not a page load: its status would re-arm the list's load-more row
					// (BasePageFragment.onLoadStatusChanged), and the page that follows brings
					// the model's list back, deleted post included.
					@Override
					public boolean dispatchStatusToView() {
						return false;
					}
				});
	}
}
