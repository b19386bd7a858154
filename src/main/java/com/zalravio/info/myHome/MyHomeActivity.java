/*
 * Shows a CircleListFragment inside layout_container, built with two null arguments and 2. The
 * page closes when the login user becomes null or the back button is tapped.
 */
package com.zalravio.info.myHome;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.circle.CircleListFragment;
import com.zalravio.info.viewModel.MyHomeViewModel;

@Route(path = "/info/MyHomePage")
public class MyHomeActivity extends BaseActivity<MyHomeViewModel> {

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_my_home;
  }

  @Override
  @NonNull
  protected Class getViewModelClass() {
    return MyHomeViewModel.class;
  }

  @Override
  protected void setupView() {
    super.setupView();

    // The fragment is added once, in setupView, and takes up the whole container.
    replaceFragment(R.id.layout_container,
                    CircleListFragment.newInstance(null,null,
                                                   2),
                    false);
  }

  @Override
  protected void onLoginUserChanged(LoginUser loginUser) {
    // Only a logout closes the page. A change to another non-null user keeps it open.
    if (loginUser == null) {
      finish();
    }
  }

  @OnClick(R2.id.imgBtn_back)
  protected void onBackClick() {
    finish();
  }
}
