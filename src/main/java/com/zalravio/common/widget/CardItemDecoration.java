package com.zalravio.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravio.common.R;

/**
 * Draws the items of a vertical list on rounded cards, padding (px) away from the list's sides and
 * from each other. With oneCard the whole list sits on a single card (rows touch, only the first
 * and last row get rounded corners); otherwise every item is its own card.
 */
public class CardItemDecoration extends RecyclerView.ItemDecoration {
    private final float mPadding;
    private final float mRadius;
    private final boolean mOneCard;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CardItemDecoration(RecyclerView recyclerView, float padding, float radius) {
        this(recyclerView, padding, radius, false);
    }

    public CardItemDecoration(RecyclerView recyclerView, float padding, float radius, boolean oneCard) {
        mPadding = padding;
        mRadius = radius;
        mOneCard = oneCard;
        mPaint.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.common_card_background));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int padding = (int) mPadding;
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        outRect.left = padding;
        outRect.right = padding;
        if (mOneCard) {
            outRect.top = first ? padding : 0;
            outRect.bottom = last ? padding : 0;
        } else {
            outRect.top = first ? padding : 0;
            outRect.bottom = padding;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) return;
        if (!mOneCard) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                mRect.set(child.getLeft(), child.getTop() + child.getTranslationY(),
                        child.getRight(), child.getBottom() + child.getTranslationY());
                c.drawRoundRect(mRect, mRadius, mRadius, mPaint);
            }
            return;
        }
        View first = parent.getChildAt(0);
        View last = parent.getChildAt(childCount - 1);
        // the card runs on past the screen where the list goes on, so that only its real ends
        // show rounded corners
        float top = parent.getChildAdapterPosition(first) == 0
                ? first.getTop() + first.getTranslationY() : -mRadius * 2;
        float bottom = parent.getChildAdapterPosition(last) == state.getItemCount() - 1
                ? last.getBottom() + last.getTranslationY() : parent.getHeight() + mRadius * 2;
        mRect.set(first.getLeft(), top, first.getRight(), bottom);
        c.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
