/*
 * Profile screen for another user. It shows the head image and nickname from the "userInfo" extra
 * at once, gives the user ID to QueryUserInfoViewModel, then refills the fields whenever the view
 * model's user-info LiveData changes. The chat button is visible only when the loaded user allows
 * chat and is not the logged-in user, and the same rule runs again when the login user changes. A
 * "Report" item in a popup opens the report screen with the same extra. Both the chat and report
 * actions pass the login-navigation check first.
 */
package com.zalravio.user.userInfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.ChatUtils;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.StringUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.user.QueryUserInfoViewModel;
import com.zalravio.user.R;
import com.zalravio.user.R2;
import com.zalravio.user.vo.UserInfo;
import com.bumptech.glide.Glide;

import java.util.Arrays;

@Route(path = "/user/UserInfoPage")
public class UserInfoActivity extends BaseActivity<QueryUserInfoViewModel> {

    @BindView(R2.id.btn_chat)
    protected Button mBtnChat;

    @BindView(R2.id.img_head)
    protected ImageView mImgHead;

    @BindView(R2.id.tv_nick)
    protected TextView mTvNick;

    @BindView(R2.id.tv_status)
    protected TextView mTvStatus;

    @BindView(R2.id.tv_gender)
    protected TextView mTvGender;

    @BindView(R2.id.tv_sign)
    protected TextView mTvSign;

    @BindView(R2.id.tv_school)
    protected TextView mTvSchool;

    @BindView(R2.id.tv_education)
    protected TextView mTvEducation;

    /**
     * Created on the first more-button click and reused afterwards; onStop dismisses it if it is
     * showing.
     */
    private ListPopupWindow mMoreWindow;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_info;
    }

    @Override
    @NonNull
    protected Class<? extends QueryUserInfoViewModel> getViewModelClass() {
        return QueryUserInfoViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable QueryUserInfoViewModel viewModel) {
        super.setupViewModel(viewModel);

        // Values from the extra give an immediate display before the query result arrives; without
        // the extra, no user ID is passed to the view model.
        BaseUserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo != null) {
            Glide.with(this).load(userInfo.headUrl).apply(GlideOptionHelper.HeadOptions).into(mImgHead);
            mTvNick.setText(userInfo.nickName);
            viewModel.setUserID(userInfo.userId);
        }

        // Bound to this activity's lifecycle, so it runs again for each new value while the screen
        // is active.
        viewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                // 设置各控件的值
                Glide.with(UserInfoActivity.this).load(userInfo.headUrl).apply(GlideOptionHelper.HeadOptions).into(mImgHead);
                mTvNick.setText(userInfo.nickName);
                mTvSign.setText(userInfo.sign);
                // School name, graduation status, education and gender are only set when a school
                // is present; otherwise those views keep their previous text.
                if (userInfo.school != null) {
                    mTvSchool.setText(String.format("%s %s", userInfo.school.schoolName, userInfo.school.campusName));
                    mTvStatus.setText(userInfo.school.isGraduate?R.string.user_graduate:R.string.user_not_graduate);
                    mTvGender.setText(StringUtils.emptyDefaultString(userInfo.gender, "-"));
                    mTvEducation.setText(StringUtils.emptyDefaultString(userInfo.school.education, "-"));
                }
                // 设置聊天按钮显示状态
                LoginUser loginUser = viewModel.getApplication().getEventManager().getLoginUserEvent().getLoginUser();
                // Examples: chat enabled and nobody logged in shows the button; logged in as the
                // same userId hides it; chat disabled always hides it. INVISIBLE keeps the
                // button's layout space.
                if (userInfo.enableChat && (loginUser == null || loginUser.userId != userInfo.userId)) {
                    mBtnChat.setVisibility(View.VISIBLE);
                } else {
                    mBtnChat.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onLoginUserChanged(LoginUser loginUser) {
        super.onLoginUserChanged(loginUser);
        // 设置聊天按钮显示状态
        UserInfo userInfo = mViewModel.getUserInfo().getValue();
        if (userInfo != null && userInfo.enableChat
                && (loginUser == null || loginUser.userId != userInfo.userId)) {
            mBtnChat.setVisibility(View.VISIBLE);
        } else {
            mBtnChat.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMoreWindow != null && mMoreWindow.isShowing()) {
            mMoreWindow.dismiss();
        }
    }


    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    /**
     * 与聊天对象聊天
     */
    @OnClick(R2.id.btn_chat)
    protected void onChatClick() {
        // When this check returns true, the click stops here.
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) return;
        // Chat also needs the IM login; without it, a message asks the user to retry later.
        if (!mViewModel.getApplication().isLoginIM()) {
            showMessage("连接服务器失败，请稍后重试");
            return;
        }
        // 跳转聊天页面
        BaseUserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo != null) {
            ARouter.getInstance()
                    .build("/chat/ChatPage")
                    .withString("chatTitle", userInfo.nickName)
                    .withString("chatTarget", ChatUtils.formatChatUserName(userInfo.userId))
                    .navigation(this);
        }
        return;
    }

    @OnClick(R2.id.imgBtn_more)
    protected void onMoreClick(View parent) {
        if (mMoreWindow == null) {
            mMoreWindow = new ListPopupWindow(this);
            // 100dp is converted to pixels for the popup width.
            mMoreWindow.setWidth(DisplayUtils.dip2px(this ,100));

            ArrayAdapter adapter = new ArrayAdapter(this,
                    R.layout.item_menu,
                    R.id.textView,
                    Arrays.asList("举报"));

            mMoreWindow.setAdapter(adapter);
            // The anchor is set only once, when the popup is created, to the more button that was
            // clicked.
            mMoreWindow.setAnchorView(parent);
            mMoreWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (mViewModel.getApplication().isNeedLoginWithNavigation()) return;

                    ARouter.getInstance()
                            .build("/user/ReportUserPage")
                            .withParcelable("userInfo", getIntent().getParcelableExtra("userInfo"))
                            .navigation(UserInfoActivity.this);
                }
            });

        }
        mMoreWindow.show();
    }
}
