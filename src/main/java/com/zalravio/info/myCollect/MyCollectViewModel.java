/*
 * Holds the collection list as LiveData and makes the InfoApi calls. Both requests use the same
 * chain: a token-wrapped request, the login-invalid filter on each response, unwrapping through
 * ResponseTransformer, work on a new thread, and results delivered on the main thread. The
 * constructor fetches the list once. After that, the activity calls refreshDataIfNeed on each
 * start and cancelCollect for each swiped row.
 */
package com.zalravio.info.myCollect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.model.dto.info.DeleteCollectDTO;
import com.zalravio.model.dto.info.GetCollectDTO;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.Collect;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCollectViewModel extends BaseViewModel {
	/**
	 * Written only from onSuccess, which runs on the main thread because of observeOn, so setValue
	 * is allowed.
	 */
	private MutableLiveData<List<Collect>> mCollectList = new MutableLiveData<>();
	private InfoApi mInfoApi;

	public MyCollectViewModel(@NonNull Application application) {
		super(application);

		mInfoApi = getApplication().getRetrofitManager().getApi(InfoApi.class);

		refreshDataIfNeed();
	}

	@Override
	public void refreshDataIfNeed() {
		// The body is an empty Object; only the wrapping from getTokenRequest is added.
		mInfoApi.getMyCollect(getTokenRequest(new Object()))
				.doOnSuccess(getApplication().getLoginInvalidFilter())
				.compose(new ResponseTransformer<GetCollectDTO.Response>())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ViewModelLoadObserver<GetCollectDTO.Response>() {
					@Override
					public void onSuccess(GetCollectDTO.Response response) {
						super.onSuccess(response);
						// Replaces the whole list, so observers get every fetched list in full.
						mCollectList.setValue(response.collectList);
					}
				});
	}

	public LiveData<List<Collect>> getCollectList() {
		return mCollectList;
	}

	public void cancelCollect(Collect collect) {
		DeleteCollectDTO.Request req = new DeleteCollectDTO.Request();
		// Identifies the item by the same id and type pair that the detail page is opened with.
		req.info_id = collect.infoId;
		req.info_type = collect.infoType;

		mInfoApi.deleteCollect(MyCollectViewModel.this.getTokenRequest(req))
				.doOnSuccess(getApplication().getLoginInvalidFilter())
				.compose(new ResponseTransformer<Void>())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ViewModelLoadObserver<Void>() {
					@Override
					public void onSuccess(Void t) {
						// The shown list is not changed here, because the adapter already removed
						// the swiped row.
						super.onSuccess(t);
					}
				});
	}
}
