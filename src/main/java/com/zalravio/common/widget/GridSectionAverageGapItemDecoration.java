package com.zalravio.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a sectioned grid (or of a horizontal list) evenly. Items that span the
 * whole row, such as section headers, get no offsets; the items between two of them form a
 * section. Inside a section, neighbouring items are gapH apart horizontally and gapV apart
 * vertically, every item keeps the same width, and the section keeps sectionEdgeH from the left
 * and right edges and sectionEdgeV above its first and below its last row. All values are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float mGapH;
    private final float mGapV;
    private final float mSectionEdgeH;
    private final float mSectionEdgeV;

    public GridSectionAverageGapItemDecoration(float gapH, float gapV, float sectionEdgeH, float sectionEdgeV) {
        mGapH = gapH;
        mGapV = gapV;
        mSectionEdgeH = sectionEdgeH;
        mSectionEdgeV = sectionEdgeV;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (position == RecyclerView.NO_POSITION || manager == null) return;

        float density = parent.getResources().getDisplayMetrics().density;
        int gapH = (int) (mGapH * density + 0.5f);
        int gapV = (int) (mGapV * density + 0.5f);
        int edgeH = (int) (mSectionEdgeH * density + 0.5f);
        int edgeV = (int) (mSectionEdgeV * density + 0.5f);
        int count = state.getItemCount();

        if (!(manager instanceof GridLayoutManager)) {
            // a horizontal list, as the publish forms' image row
            outRect.set(position == 0 ? edgeH : gapH, edgeV, position == count - 1 ? edgeH : 0, edgeV);
            return;
        }

        GridLayoutManager grid = (GridLayoutManager) manager;
        int spanCount = grid.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        if (lookup.getSpanSize(position) >= spanCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // the section runs from after the previous full-row item to before the next one
        int start = position;
        while (start > 0 && lookup.getSpanSize(start - 1) < spanCount) start--;
        int end = position;
        while (end < count - 1 && lookup.getSpanSize(end + 1) < spanCount) end++;

        int index = position - start;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (end - start) / spanCount;

        // each item gives up the same width, so the gaps and the two edges share it evenly
        float each = (2f * edgeH + (spanCount - 1) * gapH) / spanCount;
        float left = edgeH + column * (gapH - each);
        outRect.left = Math.round(left);
        outRect.right = Math.round(each - left);
        outRect.top = row == 0 ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }
}
