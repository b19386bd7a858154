/*
 * Interface through which card-view code reads a card's background and padding flags, and sets its
 * shadow padding, minimum size and background.
 */
package com.zalravio.common.widget.cardView;

import android.graphics.drawable.Drawable;
import android.view.View;

interface CardViewDelegate {

    Drawable getCardBackground();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setMinWidthHeightInternal(int width, int height);

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setCardBackground(Drawable drawable);

    View getCardView();
}
