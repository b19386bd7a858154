/*
 * Keeps the caller's full text and, after each measure, folds it when it needs more than
 * FOLD_LINES lines. It then sets a shortened copy that ends with the ellipsis and a colored MORE,
 * and measures again. mMoreStart records where MORE begins so onTouchEvent can tell a tap on it.
 * mFolding stops that internal setText from replacing the saved full text.
 */
package com.zalravio.info.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that folds text longer than FOLD_LINES lines and ends it with "…全文". A tap on
 * "全文" calls the ClickMore callback; any other tap is an ordinary click.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 5;
    private static final String ELLIPSIS = "…";
    private static final String MORE = "全文";

    /**
     * Text last set by a caller; the folded copy is cut from it.
     */
    private CharSequence mFullText;
    private boolean mFolding;
    /**
     * -1 means not folded; each caller setText resets it so the next measure can fold again.
     */
    private int mMoreStart = -1;
    private ClickMore mClickMore;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A caller's text replaces the saved full text; the fold's own call skips this.
        if (!mFolding) {
            mFullText = text == null ? "" : text;
            mMoreStart = -1;
        }
        super.setText(text, type);
    }

    public void setClickMore(ClickMore clickMore) {
        mClickMore = clickMore;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mMoreStart < 0 && getLayout() != null && getLineCount() > FOLD_LINES) {
            int end = getLayout().getLineEnd(FOLD_LINES - 1) - ELLIPSIS.length() - MORE.length();
            SpannableStringBuilder folded = new SpannableStringBuilder(mFullText.subSequence(0, Math.max(0, end)));
            folded.append(ELLIPSIS);
            mMoreStart = folded.length();
            folded.append(MORE);
            folded.setSpan(new ForegroundColorSpan(0xFF1E88E5), mMoreStart, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Sets the folded text without losing mFullText, then measures again for the shorter
            // text.
            mFolding = true;
            setText(folded);
            mFolding = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handled only on ACTION_UP, when folded with a callback, and when the touch maps to an
        // offset at or after the start of MORE.
        if (mMoreStart >= 0 && mClickMore != null && event.getAction() == MotionEvent.ACTION_UP
                && getOffsetForPosition(event.getX(), event.getY()) >= mMoreStart) {
            // super is skipped, so the pressed state set on ACTION_DOWN is cleared here.
            setPressed(false);
            mClickMore.click();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface ClickMore {
        void click();
    }
}
