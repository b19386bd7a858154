/*
 * Offers a version update read from the arguments and drives its download through UpdateViewModel.
 * setupView dismisses at once when no VersionInfo was passed. A force value of 1 makes the dialog
 * non-cancelable and turns the negative button into an exit that finishes the activity. The
 * positive button starts the download, asking for confirmation first when the network status is 0.
 * Load-status codes switch the button and the progress widgets. The progress LiveData moves the
 * seek bar, and the finished file from the apk LiveData is handed to the system installer before
 * the activity finishes.
 */
package com.zalravio.personal.updateDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.event.NetworkStatusEvent;
import com.zalravio.common.viewModel.BaseDialogFragment;
import com.zalravio.common.widget.AlertBuilder;
import com.zalravio.model.vo.VersionInfo;
import com.zalravio.personal.R;

import java.io.File;

public class UpdateDialog extends BaseDialogFragment<UpdateViewModel> {

    /**
     * Argument key for the VersionInfo parcelable. Without it, the dialog closes itself in
     * setupView.
     */
    public static final String EXTRA_VERSION_INFO = "versionInfo";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_update_content)
    TextView mTvContent;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.seek_progress)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;

    private VersionInfo mVersionInfo;

    @NonNull
    @Override
    protected Class<? extends UpdateViewModel> getViewModelClass() {
        return UpdateViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoFrameDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initWindowParams();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initWindowParams() {
        Window window = getDialog().getWindow();

        int padding = this.getResources().getDimensionPixelSize(R.dimen.content_padding);
        // Unlike TaskDialog, the same padding is applied on all four sides.
        window.getDecorView().setPadding(padding, padding, padding, padding);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |  // 始终隐藏软键盘
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 调整屏幕大小以便留出软键盘空间

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    protected void setupView(View root) {
        super.setupView(root);

        // Reading from the arguments lets a recreated fragment get the same VersionInfo back.
        Bundle args = getArguments();
        if (args != null) {
            mVersionInfo = args.getParcelable(EXTRA_VERSION_INFO);
        }

        // With no version info there is nothing to show or download, so the dialog closes and the
        // rest of setup is skipped.
        if (mVersionInfo == null) {
            dismiss();
            return;
        }

        // A title T and a versionName V give the text T(V).
        mTvTitle.setText(String.format("%s(%s)", mVersionInfo.title, mVersionInfo.versionName));
        mTvContent.setText(mVersionInfo.content);
        // Only the exact value 1 counts as forced. In that case back presses and outside taps no
        // longer close the dialog.
        if (mVersionInfo.force == 1) {
            mBtnNegative.setText("退出");
            getDialog().setCancelable(false);
        }
    }

    @Override
    protected void setupViewModel(@NonNull UpdateViewModel vm) {
        super.setupViewModel(vm);

        // Both observers follow the view lifecycle. A new view immediately receives the latest
        // stored value, which starts at 0 in the view model.
        vm.getProgress().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer progress) {
                mSeekBar.setProgress(progress);
                // %% prints a literal percent sign, so a progress of 42 shows as 42%.
                mTvProgress.setText(String.format("已下载: %d%%", progress));
            }
        });

        vm.getApkFile().observe(getViewLifecycleOwner(), new Observer<File>() {
            @Override
            public void onChanged(File apkFile) {
                // The file LiveData may hold null, which is ignored here.
                if (apkFile == null) {
                    return;
                }

                openAPK(apkFile);
            }
        });
    }

    /**
     * Both branches send an ACTION_VIEW intent with the APK MIME type. From Android N on, the file
     * is exposed as a FileProvider content URI with a read grant; before that, a plain file URI is
     * used.
     */
    public final void openAPK(File mApkFile) {
        try {
            //Android7.0之后获取uri要用contentProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent install = new Intent();
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setAction(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared by the app whose paths cover
                // the file's directory, or getUriForFile throws and control lands in the catch
                // below.
                Uri apkUri = FileProvider.getUriForFile(getActivity(), "com.zalravio.personal.fileprovider", mApkFile);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                startActivity(install);

            } else {
                Intent install = new Intent();
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setAction(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
                startActivity(install);
            }

            // The hosting activity finishes only after the installer launch succeeded. If anything
            // above throws, the catch shows a message instead.
            getActivity().finish();

        } catch (Exception e) {
            e.printStackTrace();
            showMessage("打开安装包时遇到问题");
        }
    }

    @Override
    protected void onLoadStatusChanged(int status, int requestCode) {
        if (status == 1) {
            // While downloading, the button is disabled and the progress text and seek bar appear
            // reset to 0.
            mBtnPositive.setEnabled(false);
            mBtnPositive.setText("正在下载");
            mTvProgress.setText("已下载: 0%");
            mTvProgress.setVisibility(View.VISIBLE);
            mSeekBar.setProgress(0);
            mSeekBar.setVisibility(View.VISIBLE);

        } else if (status == 2) {
            dismiss();

        } else if (status == 3) {
            // On failure the button becomes a retry, and the progress widgets are hidden but keep
            // their space because they are INVISIBLE.
            showMessage("下载失败，请尝试重新下载");
            mBtnPositive.setText("重新下载");
            mBtnPositive.setEnabled(true);
            mTvProgress.setText("");
            mTvProgress.setVisibility(View.INVISIBLE);
            mSeekBar.setProgress(0);
            mSeekBar.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_positive)
    public void onPositiveClick(View view) {
        // 不允许手动关闭
        setCancelable(false);
        // Status 0 triggers a confirmation prompt first, and any other value starts the download
        // straight away.
        int networkStatus = NetworkStatusEvent.getNetworkStatus(getContext());
        if (networkStatus == 0) {
            new AlertBuilder(getContext())
                    .setTitle("提示")
                    .setMessage("检测到手机没有连接wifi，继续下载需要消耗流量，是否继续？")
                    .setNegativeButton("下次提示", null)
                    .setPositiveButton("继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.download(mVersionInfo);
                        }
                    })
                    .show();
        } else {
            // download() returns early while a download is still running, so repeated taps do not
            // start a second one.
            mViewModel.download(mVersionInfo);
        }
    }

    @OnClick(R.id.btn_negative)
    public void onNegativeClick(View view) {
        // In forced mode, declining finishes the whole activity instead of just closing the
        // dialog.
        if (mVersionInfo.force == 1) {
            getActivity().finish();
        } else {
            dismiss();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_update;
    }
}
