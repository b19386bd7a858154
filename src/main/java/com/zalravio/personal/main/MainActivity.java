package com.zalravio.personal.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.info.circle.CircleFragment;
import com.zalravio.info.publishType.PublishTypeFragment;
import com.zalravio.model.dto.comment.GetUnreadCountDTO;
import com.zalravio.model.vo.VersionInfo;
import com.zalravio.personal.R;
import com.zalravio.personal.home.HomeFragment;
import com.zalravio.personal.my.MyFragment;
import com.zalravio.personal.updateDialog.UpdateDialog;

/**
 * The main page: four tabs (home, circle, publish, my) whose fragments are added once and then
 * shown or hidden by tag, the entries to the notification and system message pages with their
 * unread counts, and the version check that opens the update dialog for a newer version.
 */
@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity<MainViewModel> {

    public static final String TAG_UPDATE_DIALOG = UpdateDialog.class.getSimpleName();

    @BindView(R.id.radio_tab)
    protected RadioGroup mRadioTab;
    @BindView(R.id.tv_notification_count)
    protected TextView mTvNotificationCount;
    @BindView(R.id.tv_system_count)
    protected TextView mTvSystemCount;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    protected Class<? extends MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        mRadioTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                showTab(checkedId);
            }
        });
        // The page opens on home. After a recreation the radio group restores the checked tab
        // later, which shows that tab's fragment again.
        mRadioTab.check(R.id.rbtn_home);
    }

    @Override
    protected void setupViewModel(@Nullable MainViewModel viewModel) {
        super.setupViewModel(viewModel);

        viewModel.getUnreadCount().observe(this, new Observer<GetUnreadCountDTO.Response>() {
            @Override
            public void onChanged(@Nullable GetUnreadCountDTO.Response count) {
                showCount(mTvNotificationCount, count == null ? 0 : count.notificationCount);
                showCount(mTvSystemCount, count == null ? 0 : count.systemCount);
            }
        });

        viewModel.getVersionInfo().observe(this, new Observer<VersionInfo>() {
            @Override
            public void onChanged(@Nullable VersionInfo versionInfo) {
                if (mViewModel.isNewerVersion(versionInfo)) {
                    showUpdateDialog(versionInfo);
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from another page, e.g. the notification page that has marked the comments read
        mViewModel.refreshUnreadCount();
    }

    @Override
    protected void onLoginUserChanged(LoginUser user) {
        super.onLoginUserChanged(user);
        mViewModel.refreshUnreadCount();
    }

    private void showCount(TextView badge, int count) {
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    private void showUpdateDialog(VersionInfo versionInfo) {
        FragmentManager fm = getSupportFragmentManager();
        // the same answer can arrive again while the dialog is open
        if (fm.findFragmentByTag(TAG_UPDATE_DIALOG) != null || fm.isStateSaved()) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable(UpdateDialog.EXTRA_VERSION_INFO, versionInfo);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        dialog.show(fm, TAG_UPDATE_DIALOG);
    }

    /**
     * Shows the tab's fragment, adding it on its first visit, and hides the others. A hidden
     * fragment that is shown again refreshes its data (BaseFragment.onHiddenChanged).
     */
    private void showTab(@IdRes int checkedId) {
        String tag = getTabTag(checkedId);
        if (tag == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (String other : new String[]{HomeFragment.TAG, CircleFragment.TAG, PublishTypeFragment.TAG, MyFragment.TAG}) {
            Fragment fragment = fm.findFragmentByTag(other);
            if (fragment != null && !other.equals(tag)) {
                transaction.hide(fragment);
            }
        }
        Fragment current = fm.findFragmentByTag(tag);
        if (current == null) {
            transaction.add(R.id.layout_content, createTabFragment(checkedId), tag);
        } else {
            transaction.show(current);
        }
        // at once: RadioGroup.check reports one change twice, and a second pending add would put
        // a second home page under the tabs
        transaction.commitNowAllowingStateLoss();
    }

    private String getTabTag(@IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_home:
                return HomeFragment.TAG;
            case R.id.rbtn_circle:
                return CircleFragment.TAG;
            case R.id.rbtn_publish:
                return PublishTypeFragment.TAG;
            case R.id.rbtn_my:
                return MyFragment.TAG;
            default:
                return null;
        }
    }

    private Fragment createTabFragment(@IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_circle:
                return new CircleFragment();
            case R.id.rbtn_publish:
                return new PublishTypeFragment();
            case R.id.rbtn_my:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }

    @OnClick(R.id.layout_notification)
    protected void onNotificationClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        ARouter.getInstance().build("/message/NotificationPage").navigation(this);
    }

    @OnClick(R.id.layout_system_message)
    protected void onSystemMessageClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        ARouter.getInstance().build("/message/SystemMessagePage").navigation(this);
    }
}
