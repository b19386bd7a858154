/*
 * Provides a one-field text editor screen that returns the edited text to its caller. The caller
 * builds the launch intent with getStartIntent, choosing the layout and the starting text, and
 * reads the reply with getResult. Tapping complete returns the text with RESULT_OK. Tapping back
 * finishes without setting a result.
 */
package com.zalravio.user.editInfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;
import com.zalravio.user.R;
import com.zalravio.user.R2;

public class InputValueActivity extends BaseActivity {
    /**
     * The same key carries the starting text into the activity and the edited text back out.
     */
    public static final String EXTRA_INPUT_VALUE = "inputValue";
    public static final String EXTRA_INPUT_LAYOUT = "inputLayout";

    @BindView(R2.id.edt_value) protected EditText mEdtValue;

    @Override
    protected int getLayoutResource() {
        // Falls back to activity_input_nick when no layout extra is given. Any layout passed must
        // contain the edt_value, imgBtn_back and tv_complete views that this class binds.
        return getIntent().getIntExtra(EXTRA_INPUT_LAYOUT, R.layout.activity_input_nick);
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();

        String value = getIntent().getStringExtra(EXTRA_INPUT_VALUE);
        // An absent or empty value leaves the field blank. Otherwise the cursor goes after the
        // text, for example position 3 for "Amy".
        if (!TextUtils.isEmpty(value)) {
            mEdtValue.setText(value);
            mEdtValue.setSelection(value.length());
        }
    }

    @OnClick(R2.id.imgBtn_back)
    protected void onBackClick() {
        // No result is set, so the caller gets RESULT_CANCELED and no data.
        finish();
    }

    @OnClick(R2.id.tv_complete)
    protected void onCompleteClick() {
        // The text is returned as typed, untrimmed, and may be empty.
        String value = mEdtValue.getText().toString();

        Intent intent = new Intent();
        intent.putExtra(EXTRA_INPUT_VALUE, value);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Nullable
    public static String getResult(@Nullable Intent intent) {
        // Returns null for a null intent or a missing extra, such as after a back press.
        return intent != null ? intent.getStringExtra(InputValueActivity.EXTRA_INPUT_VALUE) : null;
    }

    public static Intent getStartIntent(Context context, String value, int layoutRes) {
        Intent intent = new Intent(context, InputValueActivity.class);
        intent.putExtra(EXTRA_INPUT_LAYOUT, layoutRes);
        // Empty text is not stored, so setupView finds no value and leaves the field blank.
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(EXTRA_INPUT_VALUE, value);
        }
        return intent;
    }
}
