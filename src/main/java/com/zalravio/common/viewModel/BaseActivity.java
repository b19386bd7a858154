/*
 * onCreate gives each screen a fixed start-up order: content view, ButterKnife binding, status bar
 * colour, setupView, then the view model. Views therefore exist before any observer is registered.
 * The view model's message becomes a reused toast. Its packed load status becomes either the
 * pull-to-refresh spinner or a progress dialog. Login and network events from the application's
 * event manager reach onLoginUserChanged and onNetworkStatusChanged. Subclasses supply the layout
 * and the view model class, and may override the hooks, the status bar colour and the layout
 * setup.
 */
package com.zalravio.common.viewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalravio.common.App;
import com.zalravio.common.R;
import com.zalravio.common.util.StatusBarUtils;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.ProgressDialog;

/**
 * Base for activities backed by a view model of type T, the activity form of {@link BaseFragment}.
 * If the layout has a SwipeRefreshLayout with id layout_refresh, it is wired to the view model and
 * used as the loading indicator.
 */
public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {
    /**
     * Null when the layout has no view with id layout_refresh. In that case loading shows the
     * progress dialog instead.
     */
    protected SwipeRefreshLayout mRefreshLayout;
    /**
     * Assigned only in setupViewModel, so it is still null while setupView runs and stays null if
     * createViewModel returns null.
     */
    protected T mViewModel;

    /**
     * Created on the first showProgress and reused afterwards.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Created on the first message and reused, so each later message updates the same toast.
     */
    private Toast mToast;

    //request code used by requestPermission()
    public static final int REQUEST_PERMISSION_CODE = 1;

    /******************** LifeCycle ********************/

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout(getLayoutResource());
        // Binding must follow setupLayout, because ButterKnife looks the views up in the content
        // view.
        ButterKnife.bind(this);
        initStatusBar();
        setupView();
        // Runs last, so views found in setupView overrides are ready before the observers
        // registered here can deliver values.
        setupViewModel(createViewModel());
    }

    /********************  View ********************/

    /**
     * called before setupViewModel()
     **/
    protected void setupView() {
        mRefreshLayout = findViewById(R.id.layout_refresh);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The view model decides what pull-to-refresh does. The base one only reports
                    // status 2, which stops the spinner.
                    mViewModel.refreshFromUser();
                }
            });
        }
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /**
     * sets the content view; data-binding activities override it to create their binding
     */
    protected void setupLayout(@LayoutRes int layoutRes) {
        setContentView(layoutRes);
    }

    /********************  ViewModel ********************/

    @NonNull
    protected abstract Class<? extends T> getViewModelClass();

    protected T createViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same instance comes
        // back after a configuration change.
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * called after setupView()
     */
    protected void setupViewModel(@Nullable T viewModel) {
        // A null view model leaves mViewModel null and registers no observers.
        if (viewModel == null) return;

        mViewModel = viewModel;
        App application = mViewModel.getApplication();
        application.getEventManager().getLoginUserEvent().observeLoginUser(this, new Observer<LoginUser>() {
            @Override
            public void onChanged(@Nullable LoginUser loginUser) {
                onLoginUserChanged(loginUser);
            }
        });
        application.getEventManager().getNetworkStatusEvent().observeNetworkStatus(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                onNetworkStatusChanged(status);
            }
        });
        // Observing with this activity as owner delivers values only while it is started and drops
        // the observer when it is destroyed.
        mViewModel.getMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                showMessage(message);
            }
        });
        mViewModel.getLoadStatusSpec().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer loadStatusSpec) {
                // No status yet is treated as status 0, which takes the not-loading branch and
                // hides any spinner or dialog.
                if (loadStatusSpec == null) {
                    onLoadStatusChanged(0, 0);
                } else {
                    // LoadStatusSpec packs the status and the request code into one Integer; they
                    // are split apart here.
                    onLoadStatusChanged(LoadStatusSpec.getStatus(loadStatusSpec), LoadStatusSpec.getRequestCode(loadStatusSpec));
                }
            }
        });
    }

    /**
     * when user changed, LoginUser not null means user login, else user logout
     */
    protected void onLoginUserChanged(LoginUser user) {
        //do nothing
    }

    /**
     * @param status network status, data is refreshed unless it is -1
     */
    protected void onNetworkStatusChanged(int status) {
        if (mViewModel == null) return;
        // Only -1 skips the refresh. Any other status lets the view model reload if it needs to.
        if (status != -1) {
            mViewModel.refreshDataIfNeed();
        }
    }

    protected void showMessage(String msg) {
        // Null or empty messages are ignored, so clearing the message shows nothing.
        if (TextUtils.isEmpty(msg)) return;

        if (mToast == null) {
            mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
            // The custom layout_toast view is inflated once, together with the toast on its first
            // use.
            final View root = LayoutInflater.from(this).inflate(R.layout.layout_toast, null);
            mToast.setView(root);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * @param status load status, 1 means loading
     * @param code   request code
     */
    protected void onLoadStatusChanged(int status, int code) {
        // Status 1 shows a spinner: the refresh layout when there is one, otherwise a cancelable
        // progress dialog. Any other status, such as 2 for success or 3 for failure, hides both.
        if (status == 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            } else {
                showProgress(true);
            }
        } else {
            hideProgress();
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    /********************  StatusBar ********************/
    @ColorRes
    protected int getStatusBarColorRes() {
        return R.color.colorPrimary;
    }

    protected boolean isDarkStatusBarText() {
        return true;
    }

    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, getResources().getColor(getStatusBarColorRes()), isDarkStatusBarText());
    }

    /****************** Progress ***********************/

    public void showProgress(boolean cancelAble) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setCancelable(cancelAble);
        // show is skipped while the dialog is already showing, so repeated loading statuses leave
        // a single dialog.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        // Before the first showProgress there is nothing to hide.
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /******************** Fragment and title ********************/

    /**
     * puts the fragment into the container view, in place of the one there
     */
    protected void replaceFragment(@IdRes int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            // With a null name, pressing back pops this replacement and restores the previous
            // fragment.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * the title is also shown in the layout's tv_title, when it has one
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The view is looked up on every call. A tv_title that is not a TextView is left alone.
        View titleView = findViewById(R.id.tv_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /******************** Permission ********************/

    public void requestPermission(String... permissions) {
        // The result arrives in onRequestPermissionsResult carrying REQUEST_PERMISSION_CODE.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE);
    }
}
