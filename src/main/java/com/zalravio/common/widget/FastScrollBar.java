/*
 * Draws a column of 27 labels (A to Z, then #), each in an equal share of the padded height, and
 * turns touches into a selected row. onTouchEvent maps the finger's y to a row and keeps it in
 * mSelectIndex, and onDraw paints that row in the accent colour. The listener hears a letter only
 * when the row changes. Lifting or cancelling the touch resets the selection to -1.
 */
package com.zalravio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalravio.common.R;

/**
 * A vertical A–Z index bar beside a list sorted by pinyin. Touching or sliding over it reports the
 * letter under the finger (once per change of letter); the touched letter is highlighted.
 */
public class FastScrollBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mSelectColor;
    private int mSelectIndex = -1;
    private OnLetterChangedListener mOnLetterChangedListener;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public FastScrollBar(Context context) {
        this(context, null);
    }

    public FastScrollBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTextColor = ContextCompat.getColor(context, R.color.common_text_minor);
        mSelectColor = ContextCompat.getColor(context, R.color.colorAccent);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, because scaledDensity follows the user's font scale.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mOnLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelectIndex ? mSelectColor : mTextColor);
            // Ascent is negative, so taking away half of descent plus ascent puts the text's
            // visual centre on the row's middle.
            float baseline = getPaddingTop() + itemHeight * i + itemHeight / 2f
                    - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A y in the top padding or below the last row gives an index outside 0 to 26,
                // which the next line clamps to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mSelectIndex) {
                    mSelectIndex = index;
                    invalidate();
                    if (mOnLetterChangedListener != null) {
                        mOnLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The floor of 1 keeps the row height above zero before layout. For example, 540 px of
        // content height gives 20 px per row.
        return Math.max(1f, height / (float) LETTERS.length);
    }
}
