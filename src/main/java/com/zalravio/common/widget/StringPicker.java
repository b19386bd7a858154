/*
 * Draws a vertically scrolling wheel of strings in which the row under the view's vertical centre
 * is the selection. Position is held in the view's own scrollY. GestureDetector drags move scrollY
 * directly between mMinScrollY and mMaxScrollY, while flings and programmatic selections run
 * through one Scroller that computeScroll steps each frame. A release snaps the nearest row to the
 * centre through setSelectionPosition. onDraw paints only the visible rows, enlarges text near the
 * centre and masks everything outside the centre band.
 */
package com.zalravio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zalravio.common.util.DisplayUtils;

/**
 * 滚动的String选择器
 */
public class StringPicker extends View {
    private final static int SELECTION_SCROLL_DURATION = 300;
    private final static int DEFAULT_DISPLAY_COUNT = 5;
    private final static float DEFAULT_TEXT_SIZE = 13;
    private final static float DEFAULT_SELECTION_TEXT_SIZE = 16;
    private final static int DEFAULT_TEXT_COLOR = 0xff333333;
    private final static int DEFAULT_INDICATOR_COLOR = 0xffaaaaaa;
    private final static int DEFAULT_ITEM_HEIGHT = 30;
    private final static int TEXT_PADDING = 5;
    private final static int MIN_WIDTH = 100;
    private final static int DEFAULT_SELECTOR_STROKE_WIDTH = 0;
    private final static int MASK_LAYER_START_COLOR = 0x80ffffff;
    /**
     * Number of rows visible at once; the measured height is this times mItemHeight.
     */
    private int mDisplayCount = DEFAULT_DISPLAY_COUNT;
    private String[] mDisplayStrings;
    /**
     * Scroll offsets at which the first and the last row sit centred; e.g. with mItemHeight 60,
     * mCenterY 150 and 10 strings, measureScrollY gives -120 and 420.
     */
    private int mMinScrollY;
    private int mMaxScrollY;

    private int mItemHeight;
    /**
     * Half the visible height, measured below scrollY; the selected row is the one whose band
     * spans this line.
     */
    private int mCenterY;
    private float mTextSize;
    private float mSelectionTextSize;
    private int mTextPadding;

    private final Paint mIndicatorPaint;
    private final Paint mTextPaint;
    private final Paint mMaskPaint;

    private Scroller mScroller;
    /**
     * Stays -1 until a non-empty list is set, so getSelectionPosition returns -1 before then.
     */
    private int mPosition = -1;
    private PointF mDownPoint;
    private GestureDetector mGestureDetector;
    private boolean isShowMask = true;
    private ScrollState mScrollState = ScrollState.STOP;
    private OnSelectChangedListener onSelectChangedListener;
    private Context mContext;

    public StringPicker(Context context) {
        this(context, null);
    }

    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);

        mContext = context;

        mItemHeight = DisplayUtils.dip2px(context, DEFAULT_ITEM_HEIGHT);
        mCenterY = (mItemHeight * mDisplayCount) / 2;
        mTextSize = DisplayUtils.dip2px(context, DEFAULT_TEXT_SIZE);
        mSelectionTextSize = DisplayUtils.dip2px(context, DEFAULT_SELECTION_TEXT_SIZE);
        mTextPadding = DisplayUtils.dip2px(context, TEXT_PADDING);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setColor(DEFAULT_INDICATOR_COLOR);
        mIndicatorPaint.setStrokeWidth(DisplayUtils.dip2px(context, DEFAULT_SELECTOR_STROKE_WIDTH));

        mTextPaint = new Paint();
        mTextPaint.setColor(DEFAULT_TEXT_COLOR);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        mMaskPaint = new Paint();
        mMaskPaint.setColor(MASK_LAYER_START_COLOR);
        mMaskPaint.setStyle(Paint.Style.FILL);

        mDownPoint = new PointF();
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, onGestureListener);
        mScrollState = ScrollState.STOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a list the default measurement stands, since measureScrollY needs a non-null
        // array.
        if (mDisplayStrings == null) {
            return;
        }
        // Height always fits exactly mDisplayCount rows whatever the height spec; width is only
        // raised to at least MIN_WIDTH dp.
        int h = mItemHeight * mDisplayCount;

        int w = getMeasuredWidth();
        int min_width = DisplayUtils.dip2px(mContext, MIN_WIDTH);
        setMeasuredDimension(w < min_width ? min_width : w, h);
        measureScrollY();
    }

    protected void measureScrollY() {
        // Row 0's middle is at mItemHeight/2 and reaches the centre line when scrollY is
        // mItemHeight/2 - mCenterY, a negative value; the maximum does the same for the last row.
        mMinScrollY = -1 * mCenterY + mItemHeight / 2;
        mMaxScrollY = mDisplayStrings.length * mItemHeight - mCenterY - mItemHeight / 2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Reapplies the current selection without animation, so the chosen row is recentred after
        // every layout pass.
        setSelectionPosition(mPosition, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDisplayStrings == null || mDisplayStrings.length == 0) {
            return;
        }

        int scrollYpos = getScrollY();
        // Integer division gives the first row that may be on screen; a negative scrollY truncates
        // to zero or below, hence the clamp. lastPos adds one extra row so a partly visible bottom
        // row is still drawn.
        int firstPos = scrollYpos / mItemHeight;
        int lastPos = (getHeight() + scrollYpos + mItemHeight) / mItemHeight;

        if (firstPos < 0) {
            firstPos = 0;
        }
        if (lastPos > mDisplayStrings.length) {
            lastPos = mDisplayStrings.length;
        }

        for (int i = firstPos; i < lastPos; i++) {
            // Baseline sits half the text size below the row's middle, which roughly centres the
            // glyphs vertically in the row.
            float posY = i * mItemHeight + (mItemHeight + mTextSize) / 2;
            float maxWidth, textWidth;
            String text = mDisplayStrings[i];

            if (TextUtils.isEmpty(mDisplayStrings[i])) {
                continue;
            }

            // 越靠近中心的文字越大
            float size = mTextSize;
            // Distance from this row's middle to the centre line. Within one row height the size
            // is interpolated linearly: e.g. mItemHeight 60, sizes 26 and 32, offset 30 gives 0.5
            // and size 32 - 6 * 0.5 = 29; rows farther away keep mTextSize.
            int offsetItemCount = (int) (posY - mTextSize / 2) - getScrollY() - mCenterY;
            float itemPercent = Math.abs(((float) offsetItemCount) / mItemHeight);
            if (Math.abs(offsetItemCount) < mItemHeight) {
                size = mSelectionTextSize - (mSelectionTextSize - mTextSize) * itemPercent;
            }
            mTextPaint.setTextSize(size);
            textWidth = mTextPaint.measureText(text);

            // 超出宽度的文字截断并加省略号
            maxWidth = getWidth() - mTextPadding * 2;
            // Drops characters from the end until the prefix fits, then one more to leave room for
            // the ellipsis, keeping at least one; textWidth is then taken as maxWidth for
            // centring.
            if (textWidth > maxWidth) {
                int len = text.length() - 1;
                while (mTextPaint.measureText(text, 0, len) > maxWidth) {
                    len--;
                }
                len--;
                if (len < 1) {
                    len = 1;
                }
                text = text.substring(0, len) + "…";
                textWidth = maxWidth;
            }
            canvas.drawText(text, (getWidth() - textWidth) / 2, posY, mTextPaint);
        }
        if (isShowMask) {
            // The canvas is already shifted by scrollY, so the masks and indicator lines add
            // scrollYpos to stay fixed on screen: one translucent white band above the centre row
            // and one below.
            canvas.drawRect(0, scrollYpos + 0, getRight(), scrollYpos + mCenterY - mItemHeight / 2.0F, mMaskPaint);
            canvas.drawRect(0, scrollYpos + mCenterY + mItemHeight / 2.0F, getRight(), getBottom() + scrollYpos, mMaskPaint);
        }
        int topLineY = mCenterY - mItemHeight / 2 + scrollYpos;
        int bottomLineY = mCenterY + mItemHeight / 2 + scrollYpos;
        // A stroke width of 0 makes Paint draw hairlines, one pixel wide at any density.
        canvas.drawLine(0, topLineY, getRight(), topLineY, mIndicatorPaint);
        canvas.drawLine(0, bottomLineY, getRight(), bottomLineY, mIndicatorPaint);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        // Each event reaches the detector first, so onDown, onScroll and onFling can update
        // mScrollState before the switch below reads it.
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mGestureDetector.onTouchEvent(event);
                // A fling started by this UP snaps later in computeScroll, once it ends. Otherwise,
                // and always on a CANCEL, snap now to the row under the centre.
                if (mScrollState != ScrollState.FLING) {
                    setSelectionPosition(getSelectionPositionByScrollY(), true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScrollState == ScrollState.FLING || mScrollState == ScrollState.COLUMN_START_SCROLL) {
            if (mScroller.computeScrollOffset()) {
                scrollTo(0, mScroller.getCurrY());
                // postInvalidate schedules the next draw, which calls computeScroll again until
                // the Scroller finishes.
                postInvalidate();
            } else if (mScrollState == ScrollState.FLING) {
                // A finished fling snaps to the nearest row; that call sets COLUMN_START_SCROLL,
                // and the end of that snap just sets STOP.
                setSelectionPosition(getSelectionPositionByScrollY(), true);
            } else {
                mScrollState = ScrollState.STOP;
            }
        }
    }

    private int getSelectionPositionByScrollY() {
        // Row whose band contains the centre line: e.g. scrollY -120, mCenterY 150, mItemHeight 60
        // gives 30 / 60 = row 0.
        return (getScrollY() + mCenterY) / mItemHeight;
    }

    public void setSelectionPosition(int position, boolean smoothScroll) {
        if (mDisplayStrings == null || mDisplayStrings.length == 0 || position >= mDisplayStrings.length) {
            return;
        }
        mPosition = position;
        mScrollState = ScrollState.COLUMN_START_SCROLL;
        // Delta from the current scrollY to the offset that centres the row: e.g. row 2 with the
        // numbers above targets 120 - 150 + 30 = 0.
        int position_y = position * mItemHeight - mCenterY + mItemHeight / 2 - getScrollY();
        int duration = smoothScroll ? SELECTION_SCROLL_DURATION : 0;
        mScroller.startScroll(0, getScrollY(), 0, position_y, duration);
        // Calling computeScroll directly applies the first step now; with a zero duration the
        // Scroller reaches its end on that step, so a non-smooth selection jumps before this
        // returns.
        computeScroll();
        // The listener runs on every accepted call, including those from layout and
        // setDisplayString, and before any animation ends.
        if (onSelectChangedListener != null) {
            onSelectChangedListener.onSelectChanged(mPosition);
        }
    }

    private GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch halts a running fling or snap, since computeScroll only steps in FLING
            // or COLUMN_START_SCROLL.
            mScrollState = ScrollState.STOP;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mScrollState = ScrollState.DRAG;
            // distanceY is positive when the finger moves up, which raises scrollY and moves the
            // rows up; the target is then clamped to the scroll limits.
            int toY = (int) (getScrollY() + distanceY);
            if (toY > mMaxScrollY) {
                toY = mMaxScrollY;
            } else if (toY < mMinScrollY) {
                toY = mMinScrollY;
            }
            scrollTo(0, toY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mScrollState = ScrollState.FLING;
            // Velocity is negated because an upward swipe reports a negative velocity but must
            // raise scrollY, and it is halved to shorten the fling, which stays within the scroll
            // limits.
            mScroller.fling(0, getScrollY(), 0, (int) -velocityY / 2, 0, 0, mMinScrollY, mMaxScrollY);
            computeScroll();
            return true;
        }
    };

    public void setDisplayString(String[] stringList) {
        setDisplayString(stringList, 0);
    }

    public void setDisplayString(String[] stringList, int defaultPosition) {
        mDisplayStrings = stringList;
        // A null list becomes an empty array, so drawing finds no rows and setSelectionPosition
        // returns without calling the listener.
        if (mDisplayStrings == null) {
            mDisplayStrings = new String[0];
        }
        // Limits are recomputed before the selection is placed; the one-argument form passes 0,
        // selecting the first row.
        measureScrollY();
        setSelectionPosition(defaultPosition, false);
        postInvalidate();
    }

    public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
        this.onSelectChangedListener = onSelectChangedListener;
    }

    public void setDispalyCount(int count) {
        // Only mCenterY changes here; the new height and scroll limits take effect when
        // requestLayout leads to onMeasure.
        mDisplayCount = count;
        mCenterY = (mItemHeight * mDisplayCount) / 2;
        requestLayout();
    }

    private enum ScrollState {
        /**
         * COLUMN_START_SCROLL marks a snap started by setSelectionPosition; FLING marks a Scroller
         * fling from the gesture detector.
         */
        STOP, DRAG, FLING, COLUMN_START_SCROLL;
    }

    public int getSelectionPosition() {
        return mPosition;
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(int pos);
    }

}
