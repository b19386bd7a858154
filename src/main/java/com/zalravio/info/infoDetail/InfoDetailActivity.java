/*
 * Shows one info post with its comment list, a comment box and actions for collecting, chatting
 * and reporting. createViewModel takes either a full Info from the intent or an id plus type, and
 * the nested factory builds the view model through the matching constructor. setupView wires the
 * list, the click handlers and a root layout listener that swaps the bottom bar when the soft
 * keyboard opens or closes. setupViewModel observes the view model's live data: info adds the
 * detail fragment, sets the title and passes the publisher id on, and user info decides whether
 * chat is offered. Load results for the comment and detail requests clear the input or end the
 * page.
 */
package com.zalravio.info.infoDetail;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.common.util.ChatUtils;
import com.zalravio.common.util.DisplayUtils;
import com.zalravio.common.util.InputMethodUtils;
import com.zalravio.common.util.StringUtils;
import com.zalravio.common.viewModel.page.BasePageActivity;
import com.zalravio.common.vo.BaseUserInfo;
import com.zalravio.common.vo.LoginUser;
import com.zalravio.common.widget.AlertBuilder;
import com.zalravio.common.widget.CardItemDecoration;
import com.zalravio.info.R;
import com.zalravio.info.R2;
import com.zalravio.info.vo.CommentItem;
import com.zalravio.info.vo.UserInfo;
import com.zalravio.model.vo.Info;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

@Route(path = "/info/InfoDetailPage")
public class InfoDetailActivity extends BasePageActivity<InfoDetailViewModel> {
    @BindView(R2.id.root_view)
    protected LinearLayout mRootView;
    @BindView(R2.id.rv_comment)
    protected RecyclerView mRvComment;
    @BindView(R2.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R2.id.edt_comment)
    protected EditText mEdtComment;
    @BindView(R2.id.btn_comment)
    protected Button mBtnComment;
    @BindView(R2.id.imgBtn_comment)
    protected Button mImgBtnComment;
    @BindView(R2.id.imgBtn_collect)
    protected ImageButton mImgBtnCollect;
    @BindView(R2.id.imgBtn_chat)
    protected ImageButton mImgBtnChat;

    /**
     * Report popup, built on the first "more" click, reused by later clicks and dismissed in
     * onStop.
     */
    private ListPopupWindow mMoreWindow;
    private TextView mTvCommentTitle;
    /**
     * Publisher profile from the latest user-info update, read when the chat button is tapped;
     * while it is null the tap does nothing.
     */
    private UserInfo mUserInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected InfoDetailViewModel createViewModel() {
        // A full Info parcel takes precedence. Only without it does the page use the id and type
        // extras, with the id defaulting to 0 and a null type passed through
        // StringUtils.nonNullString.
        Info info = getIntent().getParcelableExtra("info");
        InfoDetailModelFactory modelFactory;

        if (info != null) {
            modelFactory = new InfoDetailModelFactory(getApplication(), info);
        } else {
            long infoID = getIntent().getLongExtra("infoID", 0);
            String infoType = StringUtils.nonNullString(getIntent().getStringExtra("infoType"));
            modelFactory = new InfoDetailModelFactory(getApplication(), infoID, infoType);
        }
        // Going through ViewModelProviders keeps the same instance across configuration changes,
        // so the factory is only used when this activity has no view model yet.
        return ViewModelProviders.of(this, modelFactory).get(getViewModelClass());
    }

    @NonNull
    @Override
    protected Class<? extends InfoDetailViewModel> getViewModelClass() {
        return InfoDetailViewModel.class;
    }

    @NonNull
    @Override
    public BaseQuickAdapter createAdapter() {
        return new CommentAdapter();
    }

    @Override
    public void setupView(BaseQuickAdapter adapter) {

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.addItemDecoration(new CardItemDecoration(mRvComment,
                getResources().getDimension(R.dimen.content_padding),
                getResources().getDimension(R.dimen.card_radius),
                true));
        mRvComment.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvComment);
        mAdapter.setEmptyView(R.layout.empty_comment, mRvComment);
        // The header is inflated without a parent and its title view is kept for the total-count
        // observer. As adapter position 0 it shifts every comment row down by one.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_comment, null);
        mTvCommentTitle = headView.findViewById(R.id.tv_comment_title);
        mAdapter.setHeaderView(headView);
        // Keeps the header with the comment count visible while the empty view is shown, so the
        // title stays on screen with zero comments.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Replying needs login; when this check returns true the click is dropped and no
                // reply target is set.
                if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
                    return;
                }
                CommentItem item = (CommentItem) adapter.getItem(position);
                // The tapped row becomes the reply target, which the reply observer turns into the
                // input hint. Clearing the text keeps an earlier draft from going out as the
                // reply.
                mViewModel.setReplyComment(item);
                InputMethodUtils.showInputMethod(mEdtComment);
                mEdtComment.setText("");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentItem item = (CommentItem) adapter.getItem(position);
                // Only comment rows register the avatar as a child click in CommentAdapter, so
                // this opens that author's profile with id, nickname and avatar copied from the
                // row.
                if (view.getId() == R.id.img_head) {
                    BaseUserInfo baseUserInfo = new BaseUserInfo();
                    baseUserInfo.userId = item.userId;
                    baseUserInfo.nickName = item.nickName;
                    baseUserInfo.headUrl = item.headUrl;
                    ARouter.getInstance().build("/user/UserInfoPage")
                            .withParcelable("userInfo", baseUserInfo)
                            .navigation(InfoDetailActivity.this);
                }


            }
        });

        //若弹出输入法，楼状态改为输入键盘布局
        mRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int minDelta = DisplayUtils.dip2px(getBaseContext(), 150);
                // Height changes under 150 dp are ignored. For example, at density 3 the threshold
                // is 450 px, so a bottom moving from 1920 to 1100 (a drop of 820) counts as the
                // keyboard opening. The visibility changes are posted because this callback runs
                // inside a layout pass.
                if (oldBottom - bottom > minDelta) {
                    //键盘弹出
                    mRootView.post(new Runnable() {
                        @Override
                        public void run() {
                            mBtnComment.setVisibility(View.GONE);
                            mImgBtnComment.setVisibility(View.VISIBLE);
                            mImgBtnCollect.setVisibility(View.GONE);
                        }
                    });
                } else if (bottom - oldBottom > minDelta) {
                    //键盘收回
                    mRootView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Closing the keyboard also drops any reply target, so the reply
                            // observer restores the plain comment hint.
                            mViewModel.setReplyComment(null);//取消回复评论
                            mBtnComment.setVisibility(View.VISIBLE);
                            mImgBtnComment.setVisibility(View.GONE);
                            mImgBtnCollect.setVisibility(View.VISIBLE);
                            mEdtComment.clearFocus();
                        }
                    });
                }
            }
        });

        //默认隐藏聊天按钮
        mImgBtnChat.setVisibility(View.GONE);
        mImgBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat needs both a logged-in user and an IM connection; without the connection a
                // retry message is shown and no navigation happens.
                if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
                    return;
                }
                if (!mViewModel.getApplication().isLoginIM()) {
                    showMessage("连接服务器失败，请稍后重试");
                    return;
                }
                UserInfo userInfo = mUserInfo;
                if (userInfo != null) {
                    // The chat target is the publisher id passed through
                    // ChatUtils.formatChatUserName, not the raw id.
                    ARouter.getInstance().build("/chat/ChatPage")
                            .withString("chatTitle", userInfo.nickName)
                            .withString("chatTarget", ChatUtils.formatChatUserName(userInfo.userId))
                            .navigation(InfoDetailActivity.this);

                }
            }
        });
    }

    @Override
    protected void setupViewModel(@Nullable InfoDetailViewModel viewModel) {
        super.setupViewModel(viewModel);
        viewModel.getInfo().observe(this, new Observer<Info>() {
            @Override
            public void onChanged(@Nullable Info info) {
                if (info == null) {
                    return;
                }
                //先加载详情页，再获取用户信息
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Looking the fragment up by tag means repeated info updates, or a fragment
                // restored after recreation, do not add a second detail fragment. In that case the
                // existing fragment keeps its original arguments.
                Fragment infoFragment = fragmentManager.findFragmentByTag(InfoDetailFragment.TAG);
                if (infoFragment == null) {
                    infoFragment = new InfoDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("info", info);
                    infoFragment.setArguments(bundle);
                    fragmentManager.beginTransaction()
                            .add(R.id.layout_container, infoFragment, InfoDetailFragment.TAG)
                            .commit();
                }
                mTvTitle.setText(getTitleWithInfo(info));
                // Hands the publisher's id to the view model; the user-info observer below reacts
                // to whatever the view model then publishes.
                viewModel.setUserID(info.userId);
            }
        });

        viewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // loginUser is null when nobody is logged in, which the visibility check below
                // allows for.
                LoginUser loginUser = viewModel.getApplication().getEventManager().getLoginUserEvent().getLoginUser();
                mUserInfo = userInfo;
                //只有非登录用户并且页面有聊天选项，开放聊天按钮
                if (userInfo.enableChat &&
                        (loginUser == null || loginUser.userId != userInfo.userId)) {
                    // Chat is offered only if the profile enables it and the viewer is not its
                    // owner. For example, viewer 42 on a post by user 42 gets no button, while
                    // viewer 42 on a post by user 7 with chat enabled sees it.
                    mImgBtnChat.setVisibility(View.VISIBLE);
                } else {
                    mImgBtnChat.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getTotalCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer count) {
                // The comment total from the view model is formatted into the header title.
                mTvCommentTitle.setText(getResources()
                        .getString(R.string.info_comment_title_format, count));
            }
        });

        viewModel.getReplyComment().observe(this, new Observer<CommentItem>() {
            @Override
            public void onChanged(@Nullable CommentItem commentItem) {
                if (commentItem == null) {
                    mEdtComment.setHint(R.string.info_detail_comment_hint);
                } else {
                    mEdtComment.setHint(getString(R.string.info_detail_comment_format,
                            commentItem.nickName));
                }
            }
        });
        viewModel.getIsCollected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isCollected) {
                // A null value is treated the same as not collected.
                if (isCollected != null && isCollected) {
                    mImgBtnCollect.setImageResource(R.drawable.ic_collected);
                } else {
                    mImgBtnCollect.setImageResource(R.drawable.ic_collect);
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the report popup once the activity is no longer visible, so it does not stay
        // up over later screens.
        if (mMoreWindow != null && mMoreWindow.isShowing()) {
            mMoreWindow.dismiss();
        }
    }

    @Override
    protected void onLoginUserChanged(LoginUser loginUser) {
        // Collect status depends on who is logged in, so it is reloaded on every login change.
        mViewModel.loadCollectStatus();

        if (loginUser == null) {
            mBtnComment.setVisibility(View.VISIBLE);
        } else {
            mBtnComment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        super.onLoadStatusChanged(status, requestCode);
        // Success (2) of the comment request means the comment was sent, so the keyboard closes
        // and the input clears. Failure (3) of the detail request shows the detail-load failure
        // dialog, and confirming it closes the page.
        if (status == 2 && requestCode == InfoDetailViewModel.REQUEST_COMMENT_CODE) {
            //评论请求成功
            InputMethodUtils.hiddenInputMethod(mEdtComment);
            mEdtComment.setText("");
        } else if (status == 3 && requestCode == InfoDetailViewModel.REQUEST_INFO_DETAIL) {
            new AlertBuilder(this)
                    .setMessage("获取信息详情失败")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R2.id.imgBtn_more)
    protected void onMoreClick(View v) {
        // The popup is created once, with a fixed 100 dp width and the first clicked view as its
        // anchor, then reused.
        if (mMoreWindow == null) {
            mMoreWindow = new ListPopupWindow(this);
            mMoreWindow.setWidth(DisplayUtils.dip2px(this, 100));

            // There is a single menu entry, so the click handler below does not check the
            // position.
            ArrayAdapter arrayAdapter = new ArrayAdapter(this,
                    R.layout.item_menu,
                    R.id.textView,
                    Arrays.asList("举报"));

            mMoreWindow.setAdapter(arrayAdapter);
            mMoreWindow.setAnchorView(v);
            mMoreWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reporting needs login, like replying and collecting. The reported user is
                    // built from the info's current live-data value.
                    if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
                        return;
                    }
                    //举报
                    ARouter.getInstance().build("/user/ReportUserPage")
                            .withParcelable("userInfo", new BaseUserInfo(mViewModel.getInfo().getValue()))
                            .navigation(InfoDetailActivity.this);
                }
            });
        }
        mMoreWindow.show();
    }

    @OnClick(R2.id.btn_comment)
    protected void onCommentClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }

        // Showing the keyboard shrinks the root layout, and the layout listener then swaps this
        // button for the send button.
        InputMethodUtils.showInputMethod(mEdtComment);
    }

    @OnClick(R2.id.imgBtn_comment)
    protected void onSendClick() {
        String content = mEdtComment.getText().toString();
        // Empty or whitespace-only input is ignored with no message; anything else is sent
        // untrimmed.
        if (content.length() == 0 || content.trim().length() == 0) {
            return;
        }
        // The input is cleared only in onLoadStatusChanged on success, so text from a failed
        // request stays in the box.
        mViewModel.requestComment(mEdtComment.getText().toString());
    }

    @OnClick(R2.id.imgBtn_collect)
    protected void onCollectClick() {
        if (mViewModel.getApplication().isNeedLoginWithNavigation()) {
            return;
        }
        mViewModel.toggleCollect();
    }

    @OnEditorAction(R2.id.edt_comment)
    protected boolean onEditActionClick() {
        String content = mEdtComment.getText().toString();
        if (content.length() == 0 || content.trim().length() == 0) {
            // Returning true consumes the editor action even when nothing is sent, so the
            // keyboard's default action for it does not run.
            return true;
        }
        mViewModel.requestComment(mEdtComment.getText().toString());
        return true;
    }

    private String getTitleWithInfo(Info info) {
        // A null or empty type goes straight to the generic title. Matching is case-sensitive, and
        // unknown types fall through to the same default.
        if (!TextUtils.isEmpty(info.getInfoType())) {
            switch (info.getInfoType()) {
                case "beg_buy":
                    return getString(R.string.info_detail_beg_buy_title);
                case "beg_rent":
                    return getString(R.string.info_detail_beg_rent_title);
                case "beg_share":
                    // "beg_share" and "BEG_HOUSE_RENT" resolve to this same title.
                    return getString(R.string.info_goto_share_title);
                case "BEG_HOUSE_RENT":
                    return getString(R.string.info_goto_share_title);
                case "GENERAL":
                    return getString(R.string.info_detail_help_title);
                case "RUNNER_INFO":
                    return getString(R.string.info_detail_runner_title);
                case "OLD_GOODS":
                    return getString(R.string.info_detail_goods_title);
                case "FIND_INFO":
                    // This is the only case not read from a string resource; it joins the info's
                    // className with a fixed suffix.
                    return info.className + "详情";
                case "SHARE_INFO":
                    return getString(R.string.info_detail_share_title);
                case "GOODS_RENT":
                    return getString(R.string.info_detail_rent_goods_title);
                case "HOUSE_RENT":
                    return getString(R.string.info_detail_house_title);
                case "STUDENT_COMMUNITY":
                    return getString(R.string.info_detail_circle_title);
                case "COMBINE_TEAM":
                    return getString(R.string.info_detail_team_title);
            }
        }
        return getString(R.string.info_detail_title);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public static class InfoDetailModelFactory extends ViewModelProvider.AndroidViewModelFactory {
        /**
         * Which fields are filled depends on the constructor used; create takes the id path
         * whenever mInfo is null.
         */
        private Application mApplication;
        private Info mInfo;

        private long mInfoID;
        private String mInfoType;

        public InfoDetailModelFactory(@NonNull Application application, @NonNull Info info) {
            super(application);
            mApplication = application;
            mInfo = info;
        }

        public InfoDetailModelFactory(@NonNull Application application, long infoID, String infoType) {
            super(application);
            mApplication = application;
            mInfoID = infoID;
            mInfoType = infoType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only InfoDetailViewModel and its subclasses are built by reflection; any other class
            // goes to AndroidViewModelFactory's default.
            if (InfoDetailViewModel.class.isAssignableFrom(modelClass)) {
                //noinspection TryWithIdenticalCatches
                try {
                    if (mInfo != null) {
                        // The view model class must declare a public (Application, Info)
                        // constructor, since getConstructor only finds public ones.
                        return modelClass.getConstructor(Application.class, Info.class).newInstance(mApplication, mInfo);
                    }
                    // The id path needs a public (Application, long, String) constructor; the
                    // primitive long must match exactly, and a Long parameter would not be found.
                    return modelClass.getConstructor(Application.class, long.class, String.class).newInstance(mApplication, mInfoID, mInfoType);
                } catch (NoSuchMethodException e) {
                    // Any reflection failure is rethrown unchecked and names the class, so a
                    // missing constructor fails when the view model is first requested.
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }
}
