/*
 * Screen for reporting another user, filled from the parcelable "userInfo" extra with head image,
 * nickname and school. It joins the checked reasons and the free text into one string and hands
 * it, with the user ID, to ReportUserViewModel. When a load reaches the success status, it opens
 * the success screen and closes itself. It also closes when the extra is missing or the login user
 * becomes null.
 */
package com.zalravio.user.report;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.user.R;
import com.zalravio.user.R2;
import com.bumptech.glide.Glide;

@Route(path = "/user/ReportUserPage")
public class ReportUserActivity extends BaseActivity<ReportUserViewModel> {

    @BindView(R2.id.img_head)
    protected ImageView mImgHead;

    @BindView(R2.id.tv_nick)
    protected TextView mTvNick;

    @BindView(R2.id.tv_nick_blue)
    protected TextView mTvNickBlue;

    @BindView(R2.id.tv_school)
    protected TextView mTvSchool;

    @BindView(R2.id.edt_other)
    protected EditText mEdtOther;

    @BindView(R2.id.layout_check)
    protected GridLayout mLayoutCheck;

    /**
     * Read from the extra in setupView and sent as the accused person's ID.
     */
    private long userID;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_report_user;
    }

    @Override
    @NonNull
    protected Class<? extends ReportUserViewModel> getViewModelClass() {
        return ReportUserViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        BaseUserInfo userInfo = getIntent().getParcelableExtra("userInfo");

        if (userInfo != null) {
            userID = userInfo.userId;
            mTvNickBlue.setText(userInfo.nickName);
            mTvNick.setText(userInfo.nickName);
            mTvSchool.setText(userInfo.school);
            Glide.with(this).load(userInfo.headUrl).apply(GlideOptionHelper.HeadOptions).into(mImgHead);
        } else {
            finish();
        }
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btn_report)
    protected void onReportClick() {
        String content = getReportContent();
        mViewModel.report(userID, content);
    }

    @Override
    protected void onLoginUserChanged(LoginUser loginUser) {
        // Reporting needs a logged-in user, so losing the login closes the screen.
        if (loginUser == null) finish();
    }

    @Override
    protected void onLoadStatusChanged(int loadStatus, int requestCode) {
        super.onLoadStatusChanged(loadStatus, requestCode);
        // 2 表示请求成功
        if (loadStatus == 2) {
            startActivity(new Intent(this, ReportSuccessActivity.class));
            finish();
        }
    }

    /**
     * Example: "Spam" and "Abuse" checked with other text "x" gives "Spam,Abuse,x"; "Spam" alone
     * with no text gives "Spam,"; nothing at all gives an empty string, which the view model
     * rejects with a message.
     */
    public String getReportContent() {
        // 选中的选项以逗号分隔拼接，其他内容拼接在最后
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mLayoutCheck.getChildCount(); i++) {
            View child = mLayoutCheck.getChildAt(i);
            // Only CheckBox children of the grid count; any other child view is skipped.
            if (child instanceof CheckBox) {
                if (((CheckBox) child).isChecked()) {
                    sb.append(((CheckBox) child).getText().toString());
                    sb.append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(mEdtOther.getText().toString())) {
            sb.append(mEdtOther.getText().toString());
        }
        return sb.toString();
    }
}
