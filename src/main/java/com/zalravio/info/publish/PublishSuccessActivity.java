/*
 * Shows the publish-success layout with no view-model logic of its own; both back views close it.
 */
package com.zalravio.info.publish;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.info.R;
import com.zalravio.info.R2;

/**
 * 发布成功的提示页面
 */
public class PublishSuccessActivity extends BaseActivity<BaseViewModel> {

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_publish_success;
	}

	@NonNull
	@Override
	protected Class<? extends BaseViewModel> getViewModelClass() {
		// The plain BaseViewModel meets the base activity's need for a view model class.
		return BaseViewModel.class;
	}


	@OnClick({R2.id.imgBtn_back, R2.id.btn_back})
	protected void onBackClick() {
		finish();
	}
}
