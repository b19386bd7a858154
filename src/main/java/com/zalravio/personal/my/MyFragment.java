/*
 * Shows the signed-in user's profile header and a menu of entries on the personal tab.
 * onLoginUserChanged switches between a login button and an info panel that setupInfoLayout fills
 * from the LoginUser. Each menu click either routes through ARouter to a page path or shows a
 * fixed message dialog. The publish, home, collect, setting and feedback entries first pass a
 * login check on the application and stop if it returns true. The @BindView fields are filled, and
 * the @OnClick methods wired, by MyFragment_ViewBinding before any of these handlers can run.
 */
package com.zalravio.personal.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.GlideApp;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.StringUtils;
import com.zalravio.common.viewModel.BaseFragment;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.AlertBuilder;
import com.zalravio.personal.R;

public class MyFragment extends BaseFragment<MyViewModel> {

    public static final String TAG = MyFragment.class.getName();

    /**
     * Bound fields are protected rather than private so MyFragment_ViewBinding, in the same
     * package, can assign and clear them directly.
     */
    @BindView(R.id.btn_login)
    protected Button mBtnLogin;

    @BindView(R.id.img_head)
    protected ImageView mImgHead;

    @BindView(R.id.layout_info)
    protected View mLayoutInfo;

    @BindView(R.id.tv_nick)
    protected TextView mTvNick;

    @BindView(R.id.tv_sign)
    protected TextView mTvSign;

    @Override
    @NonNull
    protected Class<MyViewModel> getViewModelClass() {
        return MyViewModel.class;
    }

    /**
     * A null user means signed out. The head image is reset to the default drawable here because
     * otherwise it would keep showing the last user's picture.
     */
    @Override
    protected void onLoginUserChanged(LoginUser loginUser) {
        if (loginUser == null) {
            mLayoutInfo.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.VISIBLE);
            mImgHead.setImageResource(R.drawable.ic_head_default);
        } else {
            mLayoutInfo.setVisibility(View.VISIBLE);
            mBtnLogin.setVisibility(View.GONE);
            setupInfoLayout(loginUser);
        }
    }

    private void setupInfoLayout(LoginUser loginUser) {
        // The head image loads with the shared HeadOptions; loading and placeholders are handled
        // by GlideApp.display.
        GlideApp.display(loginUser.headImageUrl, mImgHead, GlideOptionHelper.HeadOptions);

        // TextUtils.isEmpty is true for both null and "", so a user without a nickname is shown by
        // phone instead.
        if (TextUtils.isEmpty(loginUser.nickName)) {
            mTvNick.setText(loginUser.phone);
        } else {
            mTvNick.setText(loginUser.nickName);
        }

        // The sign line is only written when a school is set; otherwise mTvSign is cleared.
        if (loginUser.school != null) {
            // School and campus are joined by one space, so school "North" and campus "East" give
            // "North East". Campus goes through nonNullString first.
            mTvSign.setText(
                    String.format("%s %s",
                            loginUser.school, StringUtils.nonNullString(loginUser.campus))
            );
        } else {
            // The sign line is cleared explicitly so a school from a previously shown user does
            // not linger.
            mTvSign.setText("");
        }
    }

    /**
     * Login and profile editing open their pages without the login check used by the menu entries
     * below.
     */
    @OnClick(R.id.btn_login)
    protected void onLoginClick() {
        ARouter.getInstance()
                .build("/user/LoginPage")
                .navigation(getContext());
    }

    @OnClick(R.id.imgBtn_edit)
    protected void onEditInfoClick() {
        ARouter.getInstance().build("/user/EditUserInfoPage").navigation(getContext());
    }

    @OnClick(R.id.tv_publish)
    protected void onMyPublishClick() {
        // When this returns true the click is dropped and no page opens. The same guard precedes
        // the home, collect, setting and feedback routes.
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        ARouter.getInstance()
                .build("/info/MyPublishPage")
                .navigation(getContext());
    }

    @OnClick(R.id.tv_home)
    protected void onMyHomeClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        ARouter.getInstance()
                .build("/info/MyHomePage")
                .navigation(getContext());
    }

    @OnClick(R.id.tv_collect)
    protected void onMyCollectClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        ARouter.getInstance()
                .build("/info/MyCollectPage")
                .navigation(getContext());
    }

    @OnClick(R.id.tv_setting)
    protected void onSettingClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        ARouter.getInstance().build("/main/SettingPage").navigation(getContext());
    }

    @OnClick(R.id.tv_feedback)
    protected void onFeedbackClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        ARouter.getInstance()
                .build("/main/FeedbackPage")
                .navigation(getContext());
    }

    @OnClick(R.id.tv_contact_us)
    protected void onContactClick() {
        // This shows a fixed message with one positive button. No listener is passed for that
        // button, so tapping it runs no code of this class.
        new AlertBuilder(getContext())
                .setMessage("联系客服请加QQ群：100000001")
                .setPositiveButton("知道了", null)
                .show();
    }

    @OnClick(R.id.tv_apply_team)
    protected void onApplyTeamClick() {
        new AlertBuilder(getContext())
                .setMessage("合作请加QQ群：100000002")
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }
}
