/*
 * Base fragment for paged lists. It connects a subclass-supplied BaseQuickAdapter to a
 * BasePageViewModel: scroll-to-end requests call loadMore, each data emission goes into the
 * adapter, and the hasMoreData flag and load status drive the adapter's load-more footer.
 */
package com.zalravio.common.viewModel.page;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zalravio.common.viewModel.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * ClassName: BasePageFragment<br>
 * Description: 基于页面加载的底层Fragment，一般地，对于要基于页面加载的Fragment，可以直接继承该抽象类<br>
 *
 * @param <T> 模型类型
 */
public abstract class BasePageFragment<T extends BasePageViewModel> extends BaseFragment<T> {

    /**
     * Assigned by subclasses. Every callback in this class uses it without a null check.
     */
    protected BaseQuickAdapter mAdapter;

    // 子类在适配器实体化前，应当提供适配器，否则会空指针
    @Override
    protected void setupViewModel(@Nullable final T viewModel) {
        super.setupViewModel(viewModel);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mViewModel.loadMore();
            }
        });
        viewModel.getData().observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(@Nullable List list) {
                // Each emission is passed whole to setNewData, which replaces the adapter's
                // contents rather than appending to them. The loadSuccess hook runs afterwards.
                mAdapter.setNewData(list);
                loadSuccess();
            }
        });
        viewModel.hasMoreData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasMoreData) {
                // Only a false value closes the footer with loadMoreEnd. A true value leaves the
                // footer as it is.
                if (!hasMoreData)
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
        // The footer is touched only once the adapter holds items, so status changes during an
        // empty first load trigger neither loadMoreFail nor loadMoreComplete.
        if (mAdapter.getItemCount() > 0) {
            // 3: 加载失败, 2: 加载成功
            if (statusCode == 3) {
                mAdapter.loadMoreFail();
            } else if (statusCode == 2)
                mAdapter.loadMoreComplete();
        }
    }

    /**
     * Empty hook that runs after each emission reaches the adapter. Subclasses override it to
     * react to loaded data.
     */
    protected void loadSuccess() {
    }
}
