/*
 * Shows the publish types as a three-column grid and opens the picked publish page through the
 * router. Items come from the view model's live data, observed with the view lifecycle so updates
 * stop once the view is destroyed. The adapter is created in setupView and must exist before the
 * observer delivers its first list.
 */
package com.zalravio.info.publishType;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.BaseFragment;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PublishTypeFragment extends BaseFragment<PublishTypeViewModel>{

    public static final String TAG = "PublishTypeFragment";

    @BindView(R2.id.rv_type)
    protected RecyclerView mRvType;
    
    protected PublishTypeAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_publish_type;
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return PublishTypeViewModel.class;
    }

    @Override
    protected void setupView(View root) {
        super.setupView(root);

        // Three columns, so the ten items fill four rows, the last holding one item.
        mRvType.setLayoutManager(new GridLayoutManager(getContext(),3));

        mAdapter = new PublishTypeAdapter();

        mRvType.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result stops here, so the publish page is not opened.
                if(mViewModel.getApplication().isNeedLoginWithNavigation()){
                    return;
                }
                // position indexes the adapter's current data, which is the list last set from the
                // view model.
                ARouter.getInstance().build(mAdapter.getItem(position).routePath)
                        .navigation(getContext());
            }
        });

    }

    @Override
    protected void setupViewModel(@NonNull PublishTypeViewModel viewModel) {
        super.setupViewModel(viewModel);

        viewModel.getPublishItem().observe(getViewLifecycleOwner(), new Observer<List<PublishTypeAdapter.PublishItem>>() {
            @Override
            public void onChanged(@Nullable List<PublishTypeAdapter.PublishItem> publishItems) {
                // setNewData replaces the whole list rather than appending.
                mAdapter.setNewData(publishItems);
            }
        });

    }
}
