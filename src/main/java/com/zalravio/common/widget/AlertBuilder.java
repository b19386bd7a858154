/*
 * Builds a confirmation dialog from an inflated layout with a title, a message and cancel/confirm
 * buttons bound through ButterKnife. Setters change the views and return the builder for chaining.
 * create lazily makes one AlertDialog from the stored theme and root view, and show displays it.
 * Button listeners dismiss mDialog before calling the caller's listener, so they depend on create
 * or show having run before a click.
 */
package com.zalravio.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalravio.common.R;
import com.zalravio.common.R2;

/**
 * describe :提示
 */
public class AlertBuilder {

    @BindView(R2.id.tv_title) protected TextView mTvTitle;
    @BindView(R2.id.tv_content) protected TextView mTvContent;
    @BindView(R2.id.btn_cancel) protected TextView mBtnCancel;
    @BindView(R2.id.btn_confirm) protected TextView mBtnConfirm;
    @BindView(R2.id.view_divider) protected View mViewDivider;

    private int mTheme;
    private Context mContext;
    private View mRootView;
    private AlertDialog mDialog;

    public AlertBuilder(@NonNull Context context) {
        this(context, R.style.NoFrameDialog);
    }

    public AlertBuilder(@NonNull Context context, int theme) {
        mContext = context;
        mTheme = theme;
        // Inflated with a null parent. create later hands this root view to the dialog through
        // setView.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.confirm_dialog_layout, null);
        ButterKnife.bind(this, mRootView);
        // Until setNegativeButton or setPositiveButton replaces them, both buttons only dismiss
        // the dialog, and only if it exists.
        mBtnCancel.setOnClickListener(DefaultOnClickListener);
        mBtnConfirm.setOnClickListener(DefaultOnClickListener);
    }

    public AlertBuilder setTitle(String str) {
        // A null or empty title hides the title view completely.
        if (TextUtils.isEmpty(str)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(str);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }



    public AlertBuilder setMessage(String str) {
        mTvContent.setText(str);
        return this;
    }

    public AlertBuilder setNegativeButton(String str, final View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(str)) {
            mBtnCancel.setVisibility(View.GONE);
        } else {
            // The divider is shown only together with the cancel button. An empty label hides the
            // cancel button but leaves the divider's visibility unchanged.
            mViewDivider.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnCancel.setText(str);
            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
        return this;
    }

    public AlertBuilder setPositiveButton(String str, final View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(str)) {
            // An empty label falls back to the default text 确定. The confirm button is never
            // hidden.
            mBtnConfirm.setText("确定");
        } else {
            mBtnConfirm.setText(str);
        }
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    public AlertDialog create() {
        // Repeated calls return the same dialog. Setters called after create still affect it
        // because the dialog shows mRootView itself.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext, mTheme).create();
            mDialog.setView(mRootView);
        }
        return mDialog;
    }

    public AlertDialog show() {
        create().show();
        return mDialog;
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor assigns it to both buttons.
     */
    View.OnClickListener DefaultOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    };



}
