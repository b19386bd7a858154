/*
 * Base fragment that inflates a layout, binds views, then connects a view model obtained from
 * ViewModelProviders scoped to this fragment. onCreateView calls setupView before setupViewModel,
 * so the swipe-refresh listener reads mViewModel only when a refresh happens, not when it is
 * registered. setupViewModel stores the view model in mViewModel and subscribes to login user and
 * network status events from the application's event manager, plus message and load status
 * LiveData from the view model. Load status drives the swipe-refresh spinner when the layout has
 * one, and otherwise a progress dialog.
 */
package com.zalravio.common.viewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {
    /**
     * Stays null when the inflated layout has no view with id layout_refresh; onLoadStatusChanged
     * then falls back to the progress dialog.
     */
    protected SwipeRefreshLayout mRefreshLayout;
    protected T mViewModel;

    /**
     * Created on the first showProgress call and reused afterwards, so later calls never stack
     * extra dialogs.
     */
    private ProgressDialog mProgressDialog;
    private Toast mToast;

    //request code used by requestPermission()
    public static final int REQUEST_PERMISSION_CODE = 1;

    /******************** LifeCycle ********************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the colour from getStatusBarColorRes and the text style from isDarkStatusBarText
        // to the hosting activity; onHiddenChanged applies them again when the fragment is shown.
        initStatusBar();
    }

    @Override
    public void onDestroy() {
        // Dismisses any progress dialog this fragment left showing before the fragment goes away.
        hideProgress();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching, since the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Bind event using ButterKnife
        ButterKnife.bind(this, view);
        // setup view except View Model
        setupView(view);
        //setup View Model
        setupViewModel(createViewModel());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the transition to visible triggers work; this relies on setupViewModel having
        // already assigned mViewModel.
        if (!hidden) {
            //reset status bar color
            initStatusBar();
            mViewModel.refreshDataIfNeed();
        }
    }

    /********************  View ********************/

    /**
     * called before setupViewModel()
     **/
    protected void setupView(View view) {
        // setup SwipeRefreshLayout
        mRefreshLayout = view.findViewById(R.id.layout_refresh);
        if (mRefreshLayout != null) {
            // Pull-to-refresh asks the view model for a user-initiated refresh.
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mViewModel.refreshFromUser();
                }
            });
        }
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /********************  ViewModel ********************/

    @NonNull
    protected abstract Class<? extends T> getViewModelClass();

    protected T createViewModel() {
        // Scoped to this fragment, so the same view model instance is returned across view
        // recreation while the fragment lives.
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * called after setupView()
     *
     * @param viewModel view model， not null
     */
    protected void setupViewModel(@NonNull T viewModel) {
        // Returning early leaves mViewModel unset and registers no observers.
        if (viewModel == null) return;

        mViewModel = viewModel;
        // Every observer below uses the fragment's view lifecycle owner, so callbacks stop with
        // the view.
        App application = mViewModel.getApplication();
        // user event
        application.getEventManager().getLoginUserEvent().observeLoginUser(getViewLifecycleOwner(), new Observer<LoginUser>() {
            @Override
            public void onChanged(@Nullable LoginUser loginUser) {
                onLoginUserChanged(loginUser);
            }
        });
        // network status
        application.getEventManager().getNetworkStatusEvent().observeNetworkStatus(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                onNetworkStatusChanged(status);
            }
        });

        // show message
        mViewModel.getMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                showMessage(message);
            }
        });
        // load status
        mViewModel.getLoadStatusSpec().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer loadStatusSpec) {
                if (loadStatusSpec == null) {
                    // A null spec is treated as status 0, which is not 1, so onLoadStatusChanged
                    // hides the progress dialog and stops any refresh spinner.
                    onLoadStatusChanged(0, 0);
                } else {
                    onLoadStatusChanged(LoadStatusSpec.getStatus(loadStatusSpec), LoadStatusSpec.getRequestCode(loadStatusSpec));
                }
            }
        });
    }

    /**
     * when user changed, LoginUser not null means user login, else user logout
     *
     * @param user current user
     */
    protected void onLoginUserChanged(LoginUser user) {
        //do nothing
    }

    /**
     * note that changing in this method should also be done in {@link com.zalravio.common.viewModel.BaseDialogFragment#onNetworkStatusChanged(int)}
     *
     * @param status network status, data is refreshed unless it is -1
     */
    protected void onNetworkStatusChanged(int status) {
        // Network events can arrive before a view model is assigned; those are ignored.
        if (mViewModel == null) return;
        if (status != -1) {
            mViewModel.refreshDataIfNeed();
        }
    }

    /**
     * 显示消息
     *
     * @param msg message to show
     */
    protected void showMessage(String msg) {
        if (TextUtils.isEmpty(msg)) return;

        // The toast is built lazily with the custom layout_toast view and then reused, so a new
        // message replaces the text of the existing toast rather than queuing another one.
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
            final View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast, null);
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
        // Only status 1 counts as loading; any other value hides the progress dialog and the
        // spinner. The request code is not used here but is passed through for subclasses that
        // override this method.
        if (status == 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            } else {
                // Shown as cancelable, so the user can dismiss it by going back.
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

    //you can change it in subClass
    protected boolean isDarkStatusBarText() {
        return true;
    }

    /**
     * applies status bar color and text style
     */
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(getActivity(), getResources().getColor(getStatusBarColorRes()), isDarkStatusBarText());
    }

    /****************** Progress ***********************/

    public void showProgress(boolean cancelAble) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
        }
        mProgressDialog.setCancelable(cancelAble);
        // The cancelable flag is updated on every call even when the dialog is already visible.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        // Nothing to hide if showProgress was never called.
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /******************** Permission ********************/

    /**
     * requests a single permission from this fragment
     *
     * @param permission permission to require
     */
    public void requestPermission(String permission) {
        // The result arrives in onRequestPermissionsResult with REQUEST_PERMISSION_CODE, which is
        // 1 for every permission requested this way.
        requestPermissions(new String[]{permission}, REQUEST_PERMISSION_CODE);
    }

    /****************** Fragment Control  ******************/

    protected void switchFragmentContent(@IdRes int containerId, BaseFragment fragment) {
        // Uses the child fragment manager, so the replaced fragment lives inside this fragment's
        // own view hierarchy.
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        try {
            // Committing with state loss allowed lets the swap go through even after state has
            // been saved; any exception is printed and swallowed so the caller carries on.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
