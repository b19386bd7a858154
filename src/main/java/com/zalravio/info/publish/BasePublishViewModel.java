/*
 * Holds the publish form state: title, intro, the Info being re-edited and a Uri list capped at
 * six. It also runs the publish request. setInfo preloads the form from an existing Info, and
 * addImage and removeImage change the single list instance and set it again so observers update.
 * publishInfo checks the intro and the subclass form, uploads any images first and turns the
 * returned URLs into InfoMedia. It then calls requestRetryPublish when an Info is being re-edited
 * and requestPublish otherwise, delivering the result to a load observer on the main thread.
 */
package com.zalravio.info.publish;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.UploadImageViewModel;
import com.zalravio.info.R;
import com.zalravio.model.remote.ApiResponse;
import com.zalravio.model.remote.InfoApi;
import com.zalravio.model.remote.ResponseTransformer;
import com.zalravio.model.vo.Info;
import com.zalravio.model.vo.InfoMedia;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面的基类
 */
public abstract class BasePublishViewModel extends UploadImageViewModel {

	public static final long NO_CLASSIFY_ID = -1;
	/**
	 * Cap on images per post; getMaxImageCount subtracts the current list size from it.
	 */
	public static final int MAX_IMAGE_COUNT = 6;

	/**
	 * 需要重新发布的数据
	 */
	public MutableLiveData<Info> mRetryInfo = new MutableLiveData<>();
	/**
	 * 标题
	 */
	public MutableLiveData<String> mTitle = new MutableLiveData<>();
	/**
	 * 内容
	 */
	public MutableLiveData<String> mIntro = new MutableLiveData<>();

	/**
	 * 图片列表
	 */
	protected MutableLiveData<List<Uri>> mUriList = new MutableLiveData<>();

	protected InfoApi mInfoApi;

	public BasePublishViewModel(@NonNull Application application) {
		super(application);
		mInfoApi = getApplication().getRetrofitManager().getApi(InfoApi.class);
		// Starts with an empty list so addImage, removeImage and publishInfo can use getValue()
		// without a null check.
		mUriList.setValue(new ArrayList<Uri>());
	}

	/**
	 * 重新编辑这个数据
	 * @param info Info
	 */
	public void setInfo(Info info) {
		// Stored even when null, because publishInfo checks this value to choose between re-edit
		// and first publish.
		mRetryInfo.setValue(info);
		if (info != null) {
			mTitle.setValue(info.title);
			mIntro.setValue(info.description);
			if (info.mediaList != null) {
				for(InfoMedia media:  info.mediaList) {
					try {
						// Existing media URLs join the same list as local picks and are passed to
						// upload with them on publish. A URL that fails to parse skips just that
						// item, and once six are held addImage refuses the rest.
						addImage(Uri.parse(media.url));
					} catch (Exception ignored) {}
				}
			}
		}
	}

	/**
	 * 添加一张图片
	 */
	public boolean addImage(Uri uri) {
		if (uri == null) {
			return false;
		} else {
			List<Uri> list = mUriList.getValue();
			// Only the size before adding is checked. For example, 5 held accepts one more to make
			// 6, while 6 held sets the message and returns false.
			if(list.size() >= MAX_IMAGE_COUNT) {
				setMessage(R.string.info_publish_max_image_count);
				return false;
			} else {
				list.add(uri);
				mUriList.setValue(list);
			}
		}
		return true;
	}

	/**
	 * 添加一组图片
	 */
	public boolean addImage(List<Uri> uris) {
		if (uris == null) {
			return false;
		} else {
			List<Uri> list = mUriList.getValue();
			// Only the size before adding is checked here too, and the whole batch is appended
			// whenever fewer than six are held.
			if(list.size() >= MAX_IMAGE_COUNT) {
				setMessage(R.string.info_publish_max_image_count);
				return false;
			} else {
				list.addAll(uris);
				mUriList.setValue(list);
			}
		}
		return true;
	}

	/**
	 * 移除一张图片
	 */
	public void removeImage(@Nullable Uri uri) {
		if (uri != null) {
			List<Uri> list = mUriList.getValue();
			// Removes the first equal Uri only; setting the same list again notifies observers.
			list.remove(uri);
			mUriList.setValue(list);
		}
	}

	/**
	 * 发布信息
	 */
	public void publishInfo() {
		// 表单验证
		if (TextUtils.isEmpty(mIntro.getValue())) {
			// A null or empty intro stops publishing before the subclass's validForm runs.
			setMessage(R.string.info_publish_input_intro);
			return;
		}
		// 验证完了之后再验证一些 子类传过来的表单数据
		if (validForm()) {
			// Every branch builds a Single that completes with no value, so one observer handles
			// all four paths.
			Single<Void> publishObservable;
			// 如果有图片需要上传,先上传图片
			if (!mUriList.getValue().isEmpty()) {
				 publishObservable = upload(mUriList.getValue())
						.map(new Function<List<String>, List<InfoMedia>>() {
							@Override
							public List<InfoMedia> apply(List<String> strings) throws Exception {
								// Blank URLs from the upload are dropped, so the media list can be
								// shorter than the image list.
								List<InfoMedia> mediaList = new ArrayList<>();
								for (String url : strings) {
									if (!TextUtils.isEmpty(url)) {
										mediaList.add(new InfoMedia(url));
									}
								}
								return mediaList;
							}
						})
						.flatMap(new Function<List<InfoMedia>, SingleSource<Void>>() {
							@Override
							public SingleSource<Void> apply(List<InfoMedia> mediaList) throws Exception {
								// 再调用发布信息的接口
								if (mRetryInfo.getValue() != null) {
									// compose turns the Single of ApiResponse into the
									// Single<Void> the observer expects; the login filter sees
									// each response first.
									return requestRetryPublish(mRetryInfo.getValue().id, mediaList)
											.doOnSuccess(getApplication().getLoginInvalidFilter())
											.compose(new ResponseTransformer<Void>());
								} else {
									return requestPublish(mediaList)
											.doOnSuccess(getApplication().getLoginInvalidFilter())
											.compose(new ResponseTransformer<Void>());
								}
							}
						});

			} else {
				// 没有上传图片,直接发布
				if (mRetryInfo.getValue() != null) {
					// With no images, the media list passed is null, not an empty list.
					publishObservable = requestRetryPublish(mRetryInfo.getValue().id, null)
							.doOnSuccess(getApplication().getLoginInvalidFilter())
							.compose(new ResponseTransformer<Void>());
				} else {
					publishObservable = requestPublish(null)
							.doOnSuccess(getApplication().getLoginInvalidFilter())
							.compose(new ResponseTransformer<Void>());
				}
			}
			// Upload and request run on a new thread, and the outcome is delivered on the Android
			// main thread.
			publishObservable
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(mPublishInfoObserver);
		}
	}

	/**
	 * onSuccess only delegates to the base ViewModelLoadObserver.
	 */
	private ViewModelLoadObserver<Void> mPublishInfoObserver = new ViewModelLoadObserver<Void>(){
		@Override
		public void onSuccess(Void data) {
			super.onSuccess(data);
		}
	};

	public int getMaxImageCount() {
		// For example, 2 images held gives 6 - 2 = 4 free slots; a null list counts as empty.
		return MAX_IMAGE_COUNT - (mUriList.getValue() == null ? 0 : mUriList.getValue().size());
	}

	/**
	 * 再次編輯
	 */
	protected abstract Single<ApiResponse<Void>> requestRetryPublish(long infoId, @Nullable List<InfoMedia> mediaList);

	/**
	 * 首次發布
	 */
	protected abstract Single<ApiResponse<Void>> requestPublish(@Nullable List<InfoMedia> mediaList);

	/**
	 * 数据验证，子类实现
	 */
	protected abstract boolean validForm();
}
