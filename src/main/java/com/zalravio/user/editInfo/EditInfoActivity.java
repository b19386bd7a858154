package com.zalravio.user.editInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zalravio.common.selectDialog.SelectItemDialog;
import com.zalravio.common.selectSchool.SelectSchoolActivity;
import com.zalravio.common.util.GlideOptionHelper;
import com.zalravio.common.util.StringUtils;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.user.R;
import com.zalravio.user.R2;
import com.zalravio.user.vo.UserInfo;

/**
 * Edits the logged-in user's own profile: head image (picked from the gallery), nick and sign
 * (InputValueActivity), gender, education and status (SelectItemDialog) and school
 * (SelectSchoolActivity). Nothing is sent until save.
 */
@Route(path = "/user/EditUserInfoPage")
public class EditInfoActivity extends BaseActivity<EditInfoViewModel> {
    private static final int REQUEST_HEAD = 1;
    private static final int REQUEST_NICK = 2;
    private static final int REQUEST_SIGN = 3;
    private static final int REQUEST_SCHOOL = 4;

    @BindView(R2.id.img_head)
    protected ImageView mImgHead;
    @BindView(R2.id.tv_nick)
    protected TextView mTvNick;
    @BindView(R2.id.tv_sign)
    protected TextView mTvSign;
    @BindView(R2.id.tv_gender)
    protected TextView mTvGender;
    @BindView(R2.id.tv_school)
    protected TextView mTvSchool;
    @BindView(R2.id.tv_status)
    protected TextView mTvStatus;
    @BindView(R2.id.tv_education)
    protected TextView mTvEducation;
    @BindView(R2.id.btn_save)
    protected Button mBtnSave;
    /**
     * covers the page while a request runs, so nothing is edited meanwhile
     */
    @BindView(R2.id.layout_no_touch)
    protected FrameLayout mLayoutNoTouch;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_info;
    }

    @NonNull
    @Override
    protected Class<? extends EditInfoViewModel> getViewModelClass() {
        return EditInfoViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable EditInfoViewModel viewModel) {
        super.setupViewModel(viewModel);
        mBtnSave.setEnabled(false);
        viewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                mBtnSave.setEnabled(userInfo != null);
                if (userInfo == null) return;
                if (mViewModel.getHeadUri().getValue() == null) {
                    Glide.with(EditInfoActivity.this).load(userInfo.headUrl).apply(GlideOptionHelper.HeadOptions).into(mImgHead);
                }
                mTvNick.setText(userInfo.nickName);
                mTvSign.setText(userInfo.sign);
                mTvGender.setText(StringUtils.emptyDefaultString(userInfo.gender, "-"));
                if (userInfo.school != null) {
                    mTvSchool.setText(TextUtils.isEmpty(userInfo.school.schoolName) ? "-"
                            : String.format("%s %s", userInfo.school.schoolName, userInfo.school.campusName));
                    mTvStatus.setText(userInfo.school.isGraduate ? R.string.user_graduate : R.string.user_not_graduate);
                    mTvEducation.setText(StringUtils.emptyDefaultString(userInfo.school.education, "-"));
                } else {
                    mTvSchool.setText("-");
                    mTvStatus.setText("-");
                    mTvEducation.setText("-");
                }
            }
        });
        viewModel.getHeadUri().observe(this, new Observer<Uri>() {
            @Override
            public void onChanged(@Nullable Uri uri) {
                if (uri != null) {
                    Glide.with(EditInfoActivity.this).load(uri).apply(GlideOptionHelper.HeadOptions).into(mImgHead);
                }
            }
        });
    }

    @Override
    protected void onLoginUserChanged(LoginUser user) {
        super.onLoginUserChanged(user);
        if (user == null) {
            finish();
            return;
        }
        mViewModel.setUserID(user.userId);
    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        mLayoutNoTouch.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        if (status == 2 && requestCode == EditInfoViewModel.REQUEST_SAVE) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_HEAD) {
            mViewModel.setHead(data == null ? null : data.getData());
        } else if (requestCode == REQUEST_NICK) {
            String nick = InputValueActivity.getResult(data);
            if (TextUtils.isEmpty(nick)) {
                showMessage(getString(R.string.user_input_nick_hint));
            } else {
                mViewModel.setNick(nick);
            }
        } else if (requestCode == REQUEST_SIGN) {
            mViewModel.setSign(InputValueActivity.getResult(data));
        } else if (requestCode == REQUEST_SCHOOL) {
            mViewModel.setSchool(SelectSchoolActivity.getResult(data));
        }
    }

    @OnClick(R2.id.btn_save)
    protected void onSaveClick() {
        mViewModel.save();
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.layout_head)
    protected void onHeadClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_HEAD);
    }

    @OnClick(R2.id.layout_nick)
    protected void onNickClick() {
        startActivityForResult(InputValueActivity.getStartIntent(this, mTvNick.getText().toString(),
                R.layout.activity_input_nick), REQUEST_NICK);
    }

    @OnClick(R2.id.layout_sign)
    protected void onSignClick() {
        startActivityForResult(InputValueActivity.getStartIntent(this, mTvSign.getText().toString(),
                R.layout.activity_input_sign), REQUEST_SIGN);
    }

    @OnClick(R2.id.layout_sex)
    protected void onGenderClick() {
        SelectItemDialog dialog = new SelectItemDialog();
        dialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int position, String item) {
                mViewModel.setGender(item);
            }
        });
        dialog.show(getSupportFragmentManager(), getResources().getStringArray(R.array.user_gender_items));
    }

    @OnClick(R2.id.layout_education)
    protected void onEducationClick() {
        SelectItemDialog dialog = new SelectItemDialog();
        dialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int position, String item) {
                mViewModel.setEducation(item);
            }
        });
        dialog.show(getSupportFragmentManager(), getResources().getStringArray(R.array.user_education_items));
    }

    @OnClick(R2.id.layout_status)
    protected void onStatusClick() {
        SelectItemDialog dialog = new SelectItemDialog();
        dialog.setOnSelectChangeListener(new SelectItemDialog.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int position, String item) {
                // the items are "not graduated" then "graduated"
                mViewModel.setGraduate(position == 1);
            }
        });
        dialog.show(getSupportFragmentManager(), new String[]{
                getString(R.string.user_not_graduate), getString(R.string.user_graduate)});
    }

    @OnClick(R2.id.layout_school)
    protected void onSchoolClick() {
        startActivityForResult(new Intent(this, SelectSchoolActivity.class), REQUEST_SCHOOL);
    }
}
