/*
 * Shows a paged list of system messages. On setup it clears pending JPush notifications and wires
 * the RecyclerView to a SystemMessageAdapter, with an empty layout for an empty list. Each list
 * that SystemMessageViewModel emits replaces the adapter's data. Tapping a row opens the common
 * web page with the message's title, URL and HTML. The page closes itself when the login user
 * changes to null.
 */
package com.zalravio.message.system;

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
import com.zalravio.common.vo.LoginUser;
import com.zalravio.message.R;
import com.zalravio.model.vo.SystemMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 系统消息活动
 */
@Route(path = "/message/SystemMessagePage")
public class SystemMessageActivity extends BasePageActivity<SystemMessageViewModel> {
    /**
     * Bound by ButterKnife from activity_system_message and set up in setupView.
     */
    @BindView(R.id.rv_message)
    protected RecyclerView mRvMessage;

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new SystemMessageAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {
        // Removes every JPush notification from the system tray when this page is set up.
        JPushInterface.clearAllNotifications(this);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvMessage);
        // The empty_message layout is shown when the list has no items; it works because the
        // adapter was bound to the RecyclerView first.
        mAdapter.setEmptyView(R.layout.empty_message, mRvMessage);
        // Clicks are taken on the whole row rather than on child views; the web page gets the
        // message's title, its URL and its HTML as richText.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SystemMessage item = (SystemMessage) mAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/common/WebPage")
                        .withString("title", item.title)
                        .withString("url", item.url)
                        .withString("richText", item.html)
                        .navigation(SystemMessageActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_system_message;
    }

    @NonNull
    @Override
    protected Class<? extends SystemMessageViewModel> getViewModelClass() {
        return SystemMessageViewModel.class;
    }

    @Override
    protected void setupViewModel(@Nullable SystemMessageViewModel viewModel) {
        super.setupViewModel(viewModel);
        // Each emitted list replaces the adapter's whole data set.
        viewModel.getData().observe(this, new Observer<List<SystemMessage>>() {
            @Override
            public void onChanged(@Nullable List<SystemMessage> systemMessages) {
                mAdapter.setNewData(systemMessages);
            }
        });
    }

    @Override
    protected void onLoginUserChanged(LoginUser user) {
        // Finishes the page when no user is logged in any more, after the base class has handled
        // the change.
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
