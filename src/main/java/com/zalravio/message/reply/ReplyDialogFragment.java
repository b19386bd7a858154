/*
 * Shows a full-width dialog at the bottom of the screen where the user types a reply to a
 * notification. The notification is passed in through show(FragmentManager, Notification).
 * setupView uses it to set the hint and dismisses the dialog when none was given. On send, the
 * text is checked and handed to ReplyViewModel. The dialog closes itself once the view model
 * reports a finished request.
 */
package com.zalravio.message.reply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseDialogFragment;
import com.zalravio.message.R;
import com.zalravio.model.vo.Notification;

/**
 * 回复弹窗
 */
public class ReplyDialogFragment extends BaseDialogFragment<ReplyViewModel> {
    @BindView(R.id.edt_comment)
    protected EditText mEdtComment;
    private Notification mNotification;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, and the SlideAnimDialog theme supplies the dialog's style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SlideAnimDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is adjusted here, before the base class inflates the content; DialogFragment
        // has already created its dialog at this point, so getDialog() returns it.
        initWindowParams();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化 dialog 的样式
     */
    private void initWindowParams() {
        // Pins the dialog to the bottom edge with no decor padding and full width. Clearing the
        // not-focusable flags lets the EditText take input, and SOFT_INPUT_STATE_VISIBLE opens the
        // keyboard when the dialog appears.
        Window window = getDialog().getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reply;
    }

    @NonNull
    @Override
    protected Class<? extends ReplyViewModel> getViewModelClass() {
        return ReplyViewModel.class;
    }

    @Override
    protected void setupView(View view) {
        super.setupView(view);
        if (mNotification != null) {
            // With nick "Ann" the hint reads "回复 Ann：".
            mEdtComment.setHint(String.format("回复 %s：", mNotification.nick));
        } else {
            dismiss();
        }
    }

    /**
     * Does nothing when the manager or the item is null or the fragment is already added.
     * mNotification is stored only after these checks, and the class's simple name serves as the
     * fragment tag.
     */
    public void show(FragmentManager manager, Notification item) {
        if (manager == null) {
            return;
        }
        if (item == null) {
            return;
        }
        if (isAdded()) {
            return;
        }
        mNotification = item;
        show(manager, ReplyDialogFragment.class.getSimpleName());
    }

    @Override
    protected void onLoadStatusChanged(int loadStatus, int requestCode) {
        // Other statuses leave the dialog open, so the user can send again after a failure.
        super.onLoadStatusChanged(loadStatus, requestCode);
        // 2: request finished successfully
        if (loadStatus == 2) {
            dismiss();
        }
    }

    @OnClick(R.id.btn_comment)
    protected void onCommentClick() {
        // Text that is empty shows a prompt and sends nothing; text made only of spaces is not
        // empty and is sent.
        if (mNotification == null) {
            return;
        }
        String comment = mEdtComment.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            showMessage("请输入评论内容");
            return;
        }
        mViewModel.requestComment(mNotification, comment);
    }
}
