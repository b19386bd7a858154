/*
 * A dialog using the ClearDialog style with the dialog_progress layout as its content, set in the
 * constructor.
 */
package com.zalravio.common.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.zalravio.common.R;

public class ProgressDialog extends AppCompatDialog {
    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.ClearDialog);
        setContentView(R.layout.dialog_progress);
    }
}
