package com.zalravio.common.viewModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.zalravio.common.App;
import com.zalravio.common.R;
import com.zalravio.common.util.StatusBarUtils;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.ProgressDialog;

/**
 * Base for dialog fragments backed by a view model of type T. Subclasses supply the layout and the
 * view model class; the base wires up login, network, message and load-status observers.
 */
public abstract class BaseDialogFragment<T extends BaseViewModel> extends DialogFragment {
    protected T mViewModel;

    private ProgressDialog mProgressDialog;
    private Toast mToast;

    //request code used by requestPermission()
    public static final int REQUEST_PERMISSION_CODE = 1;

    /******************** LifeCycle ********************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here because the dialog attaches it. Views are bound and set up
        // before the view model, so observers that fire on subscription already find their views.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Bind event using ButterKnife
        ButterKnife.bind(this, view);
        // setup view except View Model
        setupView(view);
        //setup View Model
        setupViewModel(createViewModel());
        return view;
    }

    /**
     * called before setupViewModel()
     **/
    protected void setupView(View view) {
        //do nothing
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            //reset status bar color
            initStatusBar();
            // mViewModel is only assigned in onCreateView through setupViewModel, so this relies
            // on the view having been created first.
            mViewModel.refreshDataIfNeed();
        }
    }

    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /********************  ViewModel ********************/

    @NonNull
    protected abstract Class<? extends T> getViewModelClass();

    protected T createViewModel() {
        // Scoped to this fragment, so the same instance comes back for the same class across
        // configuration changes.
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * called after setupView()
     *
     * @param viewModel view model， not null
     */
    protected void setupViewModel(@NonNull T viewModel) {
        // A null view model returns before mViewModel is assigned, and no observers are
        // registered.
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
                // A missing spec is treated as status 0, which is not 1, so any progress dialog is
                // hidden.
                if (loadStatusSpec == null) {
                    onLoadStatusChanged(0, 0);
                } else {
                    // LoadStatusSpec packs a status and a request code into one int; they are
                    // split apart here.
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
     * note that changing in this method should also be done in {@link com.zalravio.common.viewModel.BaseFragment#onNetworkStatusChanged(int)}
     *
     * @param status network status, data is refreshed unless it is -1
     */
    protected void onNetworkStatusChanged(int status) {
        // Network events can arrive before a view model is set.
        if (mViewModel == null) return;
        // -1 is the only value that skips the refresh.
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
        // Null or empty messages are ignored, so clearing the message never shows a blank toast.
        if (TextUtils.isEmpty(msg)) return;

        // One toast is created lazily and reused, so a new message replaces the text of the one on
        // screen instead of queuing another.
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
            // Shown at the top, offset down by the toast_offset dimension.
            mToast.setGravity(Gravity.TOP, 0, (int) getResources().getDimension(R.dimen.toast_offset));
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
        // Only status 1 shows progress; any other value, including 0 from a missing spec, hides
        // it.
        if (status == 1) {
            showProgress(true);
        } else {
            hideProgress();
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
        // The color resource id is resolved to a color int. This also runs again each time the
        // fragment becomes visible.
        StatusBarUtils.setStatusBar(getActivity(), getResources().getColor(getStatusBarColorRes()), isDarkStatusBarText());
    }

    /****************** Progress ***********************/

    public void showProgress(boolean cancelAble) {
        // The dialog is created on first use and then reused.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
        }
        // Cancelability is updated on every call, even when the dialog is already showing.
        mProgressDialog.setCancelable(cancelAble);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        // Hiding before anything was ever shown does nothing.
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
        // Results come back to onRequestPermissionsResult with REQUEST_PERMISSION_CODE (1).
        requestPermissions(new String[]{permission}, REQUEST_PERMISSION_CODE);
    }

}
