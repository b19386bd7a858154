package com.zalravio.common.viewModel.page;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalravio.common.viewModel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for view models of a paged list. Subclasses load one page in {@link #onLoad(int, int)}
 * (pages start at 1); loadRefresh() replaces the list with page 1 and loadMore() appends the next
 * page. Each load reports its status (1 loading, 2 success, 3 failure) through
 * ViewModelLoadObserver, which BasePageFragment and BasePageActivity turn into the load-more row's
 * state.
 *
 * @param <T> item type
 */
public abstract class BasePageViewModel<T> extends BaseViewModel {
    /**
     * items asked for per page
     */
    public static final int PAGE_COUNT = 10;

    private final MutableLiveData<List<T>> mData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mHasMoreData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mTotalCount = new MutableLiveData<>();

    /**
     * the items loaded so far and the last page they came from; touched on the main thread only
     */
    private final List<T> mList = new ArrayList<>();
    private int mPage = 0;
    private Disposable mLoading;

    public BasePageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * loads one page
     *
     * @param page      page number, from 1
     * @param pageCount items per page
     */
    public abstract Single<ListResponse<T>> onLoad(int page, int pageCount);

    /**
     * Whether a page follows the one just loaded: while the page was not empty and fewer items than
     * the total have been loaded.
     */
    public boolean hasMoreData(ListResponse<T> response) {
        return response.resultList != null && !response.resultList.isEmpty()
                && mList.size() < response.total;
    }

    /**
     * loads page 1 again, dropping a load that is still running
     */
    public void loadRefresh() {
        if (mLoading != null) {
            mLoading.dispose();
        }
        load(1);
    }

    /**
     * loads the page after the last one loaded; nothing happens while a load is running
     */
    public void loadMore() {
        if (mLoading != null && !mLoading.isDisposed()) return;
        load(mPage + 1);
    }

    private void load(final int page) {
        onLoad(page, PAGE_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelLoadObserver<ListResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoading = d;
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(ListResponse<T> response) {
                        mLoading = null;
                        if (page == 1) {
                            mList.clear();
                        }
                        if (response.resultList != null) {
                            mList.addAll(response.resultList);
                        }
                        mPage = page;
                        // All three go out through update, as the load status does, so the view
                        // gets them in this order: the list, the status (which re-arms the
                        // load-more row) and then whether more follows (which may end it).
                        update(mData, new ArrayList<>(mList));
                        update(mTotalCount, response.total);
                        super.onSuccess(response);
                        update(mHasMoreData, hasMoreData(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading = null;
                        super.onError(e);
                    }
                });
    }

    public LiveData<List<T>> getData() {
        return mData;
    }

    public LiveData<Boolean> hasMoreData() {
        return mHasMoreData;
    }

    public LiveData<Integer> getTotalCount() {
        return mTotalCount;
    }

    @Override
    public void refreshFromUser() {
        loadRefresh();
    }

    /**
     * loads page 1 when nothing is loaded or loading yet
     */
    @Override
    public void refreshDataIfNeed() {
        if (mList.isEmpty() && (mLoading == null || mLoading.isDisposed())) {
            loadRefresh();
        }
    }

    /**
     * One page: the items and the total number of items on all pages.
     */
    public static class ListResponse<T> {
        public int total;
        public List<T> resultList;

        public ListResponse(int total, List<T> resultList) {
            this.total = total;
            this.resultList = resultList;
        }
    }
}
