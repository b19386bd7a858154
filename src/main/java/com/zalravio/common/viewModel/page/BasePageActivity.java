package com.zalravio.common.viewModel.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalravio.common.viewModel.BaseActivity;

import java.util.List;

/**
 * The activity form of {@link BasePageFragment}: a paged list whose adapter, made by
 * createAdapter(), shows the view model's data and asks it for the next page at the end.
 *
 * @param <T> view model type
 */
public abstract class BasePageActivity<T extends BasePageViewModel> extends BaseActivity<T> {

    protected BaseQuickAdapter mAdapter;

    @NonNull
    public abstract BaseQuickAdapter createAdapter();

    /**
     * sets up the views; mAdapter is already created
     */
    public abstract void setupView(BaseQuickAdapter adapter);

    @Override
    protected void setupView() {
        super.setupView();
        mAdapter = createAdapter();
        setupView(mAdapter);
    }

    @Override
    protected void setupViewModel(@Nullable final T viewModel) {
        super.setupViewModel(viewModel);
        if (viewModel == null) return;
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mViewModel.loadMore();
            }
        });
        viewModel.getData().observe(this, new Observer<List>() {
            @Override
            public void onChanged(@Nullable List list) {
                mAdapter.setNewData(list);
                loadSuccess();
            }
        });
        viewModel.hasMoreData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasMoreData) {
                if (hasMoreData != null && !hasMoreData)
                    mAdapter.loadMoreEnd();
            }
        });
    }

    public BaseQuickAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    protected void onLoadStatusChanged(int statusCode, int requestCode) {
        super.onLoadStatusChanged(statusCode, requestCode);
        if (mAdapter.getItemCount() > 0) {
            // 3: 加载失败, 2: 加载成功
            if (statusCode == 3) {
                mAdapter.loadMoreFail();
            } else if (statusCode == 2)
                mAdapter.loadMoreComplete();
        }
    }

    /**
     * Subclass hook, called after every data update. It does nothing by default.
     */
    protected void loadSuccess() {
    }
}
