/*
 * A frameless prompt with a fixed title, a message and two buttons. show() builds an instance,
 * assigns the message, the positive-button text and the action straight to fields, and shows it
 * under TAG. While the view is created, the window is padded and stretched to full width.
 * setupView fills in the texts and sets their sizes. The positive button dismisses and then runs
 * the stored action, while the negative one only dismisses.
 */
package com.zalravio.personal.updateDialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseDialogFragment;
import com.zalravio.personal.R;

public class TaskDialog extends BaseDialogFragment<UpdateViewModel> {

    public static final String TAG = "TaskDialog";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_update_content)
    TextView mTvContent;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;

    /**
     * Set only by show(). A null okText keeps the layout's positive-button text, and a null runOk
     * leaves that button just dismissing.
     */
    private String        message;
    private String        okText;
    private Runnable runOk;

    @NonNull
    @Override
    protected Class<? extends UpdateViewModel> getViewModelClass() {
        return UpdateViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the platform frame, so the look comes from the layout and from
        // the padding set in initWindowParams.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoFrameDialog);
        // message, okText and runOk are plain fields, so the instance is kept across a rotation.
        setRetainInstance(true);
    }

    public static void show(FragmentManager fm, String message, String ok, Runnable runOk) {
        TaskDialog taskDialog = new TaskDialog();
        taskDialog.message = message;
        taskDialog.okText = ok;
        taskDialog.runOk = runOk;
        taskDialog.show(fm, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() already exists here because DialogFragment creates its dialog before
        // onCreateView, so the window can be configured before the base class inflates the view.
        initWindowParams();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initWindowParams() {
        Window window = getDialog().getWindow();

        int padding = this.getResources().getDimensionPixelSize(R.dimen.content_padding);
        View decorView = window.getDecorView();
        // The sides get 2.5 times the vertical padding, truncated by the cast: a 15px
        // content_padding gives 37px left and right and 15px top and bottom.
        decorView.setPadding((int) (2.5 * padding), padding, (int) (2.5 * padding), padding);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |  // 始终隐藏软键盘
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 调整屏幕大小以便留出软键盘空间

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width combined with the decor padding spans the screen minus the side insets, while
        // the height follows the content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    protected void setupView(View root) {
        super.setupView(root);

        mTvTitle.setText("提示");
        // A null message shows as empty text.
        mTvContent.setText(message);
        if (okText != null) {
            mBtnPositive.setText(okText);
        }

        // Sizes are given in dip rather than sp, so they ignore the system font scale.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mBtnPositive.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mBtnNegative.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    @OnClick(R.id.btn_positive)
    public void onPositiveClick(View view){
        // Dismiss comes first, so the dialog is already closing when the action runs.
        dismiss();
        if (runOk != null){
            runOk.run();
        }
    }

    @OnClick(R.id.btn_negative)
    public void onNegativeClick(View view){
        dismiss();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_alert;
    }
}
