/*
 * Shows the signed-in user's notifications as a paged list and lets the user act on each row. On
 * setup it clears pending JPush notifications, wires the RecyclerView to a NotificationAdapter and
 * listens for child clicks. Each list that NotificationViewModel emits replaces the adapter's
 * data. A tap on a row opens the commented info, the sender's profile, or a ReplyDialogFragment.
 * The page closes itself when the login user changes to null.
 */
package com.zalravio.message.notification;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.message.R;
import com.zalravio.message.reply.ReplyDialogFragment;
import com.zalravio.model.vo.Notification;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 消息活动
 */
@Route(path = "/message/NotificationPage")
public class NotificationActivity extends BasePageActivity<NotificationViewModel> {
    /**
     * Bound by ButterKnife from activity_notification and given its layout manager and adapter in
     * setupView.
     */
    @BindView(R.id.rv_notification)
    protected RecyclerView mRvNotification;

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new NotificationAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {
        // Clears every JPush notification from the system tray, so opening this page dismisses
        // pending pushes.
        JPushInterface.clearAllNotifications(this);
        mRvNotification.setLayoutManager(new LinearLayoutManager(this));
        mRvNotification.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets it attach the empty_notify layout, which is
        // shown when the list has no items.
        mAdapter.bindToRecyclerView(mRvNotification);
        mAdapter.setEmptyView(R.layout.empty_notify, mRvNotification);
        // NotificationAdapter registers img_head, layout_info and tv_reply as clickable in
        // convert; the clicked view's id picks one of three destinations, and any other id does
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Notification data = (Notification) mAdapter.getItem(position);
                if (view.getId() == R.id.layout_info) {
                    // Opens the info detail page for the item that was commented on, identified by
                    // its type and id.
                    ARouter.getInstance()
                            .build("/info/InfoDetailPage")
                            .withString("infoType", data.infoType)
                            .withLong("infoID", data.infoID)
                            .navigation(NotificationActivity.this);
                } else if (view.getId() == R.id.img_head) {
                    // Builds the profile argument from the sender fields of the notification;
                    // school and campus are joined with one space, so "North" and "East" become
                    // "North East".
                    BaseUserInfo info = new BaseUserInfo();
                    info.userId = data.userID;
                    info.school = String.format("%s %s", data.school, data.campus);
                    info.headUrl = data.headUrl;
                    info.nickName = data.nick;

                    ARouter.getInstance()
                            .build("/user/UserInfoPage")
                            .withParcelable("userInfo", info)
                            .navigation(NotificationActivity.this);
                } else if (view.getId() == R.id.tv_reply) {
                    // A new dialog is created on each tap; its show(FragmentManager, Notification)
                    // does nothing when the notification is null.
                    ReplyDialogFragment dialogFragment = new ReplyDialogFragment();
                    dialogFragment.show(
                            NotificationActivity.this.getSupportFragmentManager(),
                            data);
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notification;
    }

    @NonNull
    @Override
    protected Class<? extends NotificationViewModel> getViewModelClass() {
        return NotificationViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable NotificationViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Each emitted list replaces the adapter's whole data set rather than being appended to
        // it.
        viewModel.getData().observe(this, new Observer<List<Notification>>() {
            @Override
            public void onChanged(@Nullable List<Notification> notifications) {
                mAdapter.setNewData(notifications);
            }
        });
    }

    @Override
    protected void onLoginUserChanged(LoginUser user) {
        super.onLoginUserChanged(user);
        if (user == null) {
            finish();
        }
    }

    @OnClick(R.id.img_back)
    protected void onBackClick() {
        finish();
    }
}
