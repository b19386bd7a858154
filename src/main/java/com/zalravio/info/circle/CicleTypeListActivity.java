package com.zalravio.info.circle;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.info.R;

/**
 * ARouter opens this page by this path. The caller puts the class name under EXTRA_DEFAULT_NAME,
 * and it becomes both the title and the list filter.
 */
@Route(path = "/cicle/infoListPage")
public class CicleTypeListActivity extends BaseActivity<CicleTypeViewModel> {
    public static final String EXTRA_DEFAULT_NAME = "className";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cicle_list;
    }

    @Override
    protected void setupView() {
        super.setupView();
        String strClassName = getIntent().getStringExtra(EXTRA_DEFAULT_NAME);
        // A from value of 1 takes the non-home branch of CircleListFragment.onViewCreated. A null
        // search title leaves infoTitle out of the arguments.
        replaceFragment(R.id.layout_container, CircleListFragment.newInstance(strClassName,null,1),false);
        setTitle(strClassName);
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return CicleTypeViewModel.class;
    }

    @OnClick(R.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }
}
