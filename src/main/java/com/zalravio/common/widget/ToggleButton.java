/*
 * Draws an on/off switch: a rounded grey track, a coloured fill growing from its left edge up to
 * the knob, and a round white knob with a shadow. onMeasure derives all geometry, including the
 * knob travel range mLeftMin to mRightMax, so the rects are empty until the first measure. A touch
 * either drags the knob and decides by the release position, or toggles on a tap. Both paths then
 * call startRecoverScroll, whose Scroller computeScroll steps to glide the knob and fill to the
 * matching end. The listener hears only changes made by touch; setCurState animates without
 * calling it.
 */
package com.zalravio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zalravio.common.R;
import com.zalravio.common.util.DisplayUtils;

public class ToggleButton extends View {
	
	private static final int MIN_WIDTH = 30;
	private static final int PADDING = 1;
	
	private RectF mBackgroundFrame;
	private Paint mBackgroundPaint;
	private Paint mLeftBgPaint;
	private Paint mButtonPaint;
	private RectF mLeftBgFrame;
	private RectF mButtonFrame;
	private PointF mButtonCenter;
	
    private int mPadding;
	
	private float mRadius;/*背景圆角半径*/
	private float mButtonWidth;/*默认圆的半径*/
	/**
	 * Sum of absolute horizontal movement since the press; over 10 pixels turns the press into a
	 * drag. Reset on release.
	 */
	private float mDragOffsetX;
	/**
	 * Knob centre x at the off and on ends of its travel, set in onMeasure.
	 */
	private float mLeftMin;
	private float mRightMax;
	private float mLastTouchX;
	private int mBottomBackground;/*按钮下方背景颜色*/
	private Scroller mScroller;
	
	/**回调监听*/
	private onStateChangeClickListener mOnStateChangeClickListener;
	private boolean isOpen = false;/*用于标识是打开还是关闭状态，用于button切换状态,默认为关*/
	
	@SuppressLint("NewApi")
	public ToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.ToggleButton);
		// Read before initAttrs because that method copies this colour into the fill paint.
		mBottomBackground = array.getColor(
				R.styleable.ToggleButton_bottomBackground, 0xFFF6690B);
		// -1 means unset; onMeasure replaces any value below zero or above half the height with
		// half the height.
		mRadius = array.getDimension(R.styleable.ToggleButton_cornerRadius, -1);
		array.recycle();

		// 阴影需要软件渲染
		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		initAttrs(attrs);
		
	}

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public void setCurState(boolean isState) {
		this.isOpen = isState;
		// Animates from the knob's current place to the matching end without notifying the
		// listener; onMeasure also places the knob from isOpen, so a call before measuring still
		// shows the right state.
		startRecoverScroll(isOpen);
	}
	
	

	private void initAttrs(AttributeSet attrs) {
		mButtonPaint = new Paint();
		mButtonPaint.setAntiAlias(true);
		mButtonPaint.setColor(0xFFFFFFFF);
		mButtonPaint.setStyle(Paint.Style.FILL);

		// The track and fill paints copy the knob paint before the shadow layer is added below, so
		// only the knob casts a shadow.
		mBackgroundPaint = new Paint(mButtonPaint);
		mBackgroundPaint.setColor(0xFFDEDEDE);
		mBackgroundPaint.setStyle(Paint.Style.FILL);

		mLeftBgPaint = new Paint(mBackgroundPaint);
		mLeftBgPaint.setColor(mBottomBackground);

		// 设置ToggleButton的阴影
		mButtonPaint.setShadowLayer(5, 0, 3, Color.GRAY);

		mBackgroundFrame = new RectF();
		mLeftBgFrame = new RectF();
		mButtonCenter = new PointF();
		mButtonFrame = new RectF();

		mState = State.STATIC;
	}
	
	
	
	
	
	private enum State {
		STATIC, DRAG, RECOVER
	}
	
	/**
	 * Set to STATIC in initAttrs; DRAG while the finger moves the knob, RECOVER while
	 * computeScroll animates it.
	 */
	private State mState;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the knob is
                    // dragged; released again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            break;
            
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                
                mDragOffsetX += Math.abs(x - mLastTouchX);
                if(mState != State.DRAG && mDragOffsetX > 10) {
                    mState = State.DRAG;
                    
                }
                
                // The knob follows the finger, clamped to its travel; the fill ends just past the
                // knob's right edge, and at either end it snaps to an empty or full track.
                if(mState == State.DRAG) {
                    if(x < mLeftMin) {
                        x = mLeftMin;
                    }
                    
                    if(x > mRightMax) {
                        x = mRightMax; 
                    }
                    
                    mButtonCenter.x = x;
                    mButtonFrame.set(mButtonCenter.x - mButtonWidth, 
                            mButtonCenter.y - mButtonWidth, 
                            mButtonCenter.x + mButtonWidth, 
                            mButtonCenter.y + mButtonWidth);
                    // 需要重新确定的左边颜色快的矩形大小 = x坐标点 + 圆半径 + 边框大小
                    mLeftBgFrame.right = x + mButtonWidth + mPadding;
                    if(mButtonCenter.x == mLeftMin) {//最左边只有一个圆圈
                        mLeftBgFrame.right = mBackgroundFrame.left;
                    }else if(mButtonCenter.x == mRightMax) {//圆在最右边，
                        mLeftBgFrame.right = mBackgroundFrame.right;
                    }
                    invalidate();
                }
                
                // MOVE returns here, so the last x is saved before leaving; other actions save it
                // at the end of the method.
                mLastTouchX = event.getX();
                return true;
                
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                mDragOffsetX = 0;
                boolean isOpen;
                
                // E.g. with mLeftMin 17 and mRightMax 47 the midpoint is 32, so a drag released at
                // x 35 opens.
                if(mState == State.DRAG) {//拖动
                    //松手位置超过可移动范围的中点，则为打开
                    isOpen = event.getX() > (mLeftMin + mRightMax) / 2.0F;
                } else {//平常点击事件
                    // A tap flips the state, but a cancel keeps the current one.
                    isOpen = event.getAction() == MotionEvent.ACTION_CANCEL ? this.isOpen : !this.isOpen;
                }
                
                // The listener fires only if the state actually changed; the knob is animated to
                // an end in either case.
                if (isOpen != this.isOpen) {
                    this.isOpen = isOpen;
                    Log.e("test",""+this.isOpen);
                    
                    if(mOnStateChangeClickListener != null) {
                        mOnStateChangeClickListener.onStateChange(this.isOpen);
                    }
                }
                
                startRecoverScroll(this.isOpen);
            break;
        }
	    
	    mLastTouchX = event.getX();
	    return true;
	}
	
	private void startRecoverScroll(boolean isOpen) {
        mState = State.RECOVER;
        // 确定移动时的起点 和 终点 还有方向 然后刷新(新位置开始画按钮)
        float finalX = isOpen ? mRightMax : mLeftMin;//确定移动时的终点
        
        // Scroller works in ints: the end is rounded and the start truncated, e.g. a knob at 33.6
        // heading to 47 gives start 33 and dx 14; computeScroll then sets the final frame to the
        // exact float end.
        int dx = Math.round(finalX) - (int) mButtonCenter.x;
        mScroller.startScroll((int) mButtonCenter.x, 0, dx, 0, 500);
        invalidate();
	}
	
	@Override
    public void computeScroll() {
        super.computeScroll();
        // Only a RECOVER animation is stepped here; drags move the knob directly in onTouchEvent.
        if(mState == State.RECOVER) {
            if(mScroller.computeScrollOffset()) {             
                mButtonCenter.x = mScroller.getCurrX() == mScroller.getFinalX()
                        ? (isOpen ? mRightMax : mLeftMin) : mScroller.getCurrX();/*新位置设置修改*/
                
                mLeftBgFrame.right = mButtonCenter.x + mButtonWidth + mPadding;
                
                if(mButtonCenter.x == mLeftMin) {
                    mLeftBgFrame.right = mBackgroundFrame.left;
                } else if(mButtonCenter.x == mRightMax) {//恢复到右边才修改
                    mLeftBgFrame.right = mBackgroundFrame.right;
                }
                
                mButtonFrame.set(mButtonCenter.x - mButtonWidth,
                        mButtonCenter.y - mButtonWidth, mButtonCenter.x + mButtonWidth,
                        mButtonCenter.y + mButtonWidth);
            } else {
                mState = State.STATIC;
            }
            
            // Each redraw calls computeScroll again, keeping the animation going frame by frame
            // until the state leaves RECOVER.
            postInvalidate();
        }
    }
	

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawn back to front: track, then fill, then knob on top.
		canvas.drawRoundRect(mBackgroundFrame, mRadius, mRadius,
				mBackgroundPaint);
		canvas.drawRoundRect(mLeftBgFrame, mRadius, mRadius, mLeftBgPaint);
		canvas.drawRoundRect(mButtonFrame, mRadius, mRadius, mButtonPaint);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
	    int controlWidth = MeasureSpec.getSize(widthMeasureSpec);
	    
	    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
	    int controlHeight = MeasureSpec.getSize(heightMeasureSpec);
	    
	    int minWidth = DisplayUtils.dip2px(getContext(), MIN_WIDTH);//默认尺寸
	    mPadding = DisplayUtils.dip2px(getContext(), PADDING);
	    // Width is the exact spec or MIN_WIDTH dp, height the exact spec or half the width, and
	    // one padding is added on each side; e.g. at density 2 without exact sizes: 60 by 30,
	    // padding 2, measured 64 by 34.
	    controlWidth = widthMode == MeasureSpec.EXACTLY ? controlWidth : minWidth;
	    controlHeight = heightMode == MeasureSpec.EXACTLY ? controlHeight : controlWidth / 2;
	    //高度设置给padding*2
	    setMeasuredDimension(mPadding * 2 + controlWidth, mPadding * 2 + controlHeight);
	    
	    // Knob radius leaves two paddings above and below inside the track: (30 - 8) / 2 = 11 in
	    // the example.
	    mButtonWidth = (controlHeight - 4 * mPadding) / 2.0F;
	    mBackgroundFrame.set(mPadding, mPadding, controlWidth + mPadding , controlHeight + mPadding);
	    mLeftBgFrame.set(mBackgroundFrame.left, mBackgroundFrame.top, 
	            mBackgroundFrame.left, mBackgroundFrame.bottom);
	    // Both coordinates start at the track's vertical centre; x is replaced below by an end of
	    // the travel.
	    mButtonCenter.set(mBackgroundFrame.centerY(), mBackgroundFrame.centerY());
	    
	    // mRadius is only overwritten when out of range, so a radius suited to an earlier, taller
	    // measure is cut back when the view gets shorter.
	    if(mRadius < 0 || mRadius > controlHeight / 2) {
	        mRadius = controlHeight / 2;
	    }
	    // 移动的左边大小
	    mLeftMin = mBackgroundFrame.left + 2 * mPadding + mButtonWidth;
	    // 移动的右边大小
	    mRightMax = mBackgroundFrame.right - 2 * mPadding - mButtonWidth;
	    // In the example the track spans 2 to 62, so mLeftMin = 2 + 4 + 11 = 17 and mRightMax = 62
	    // - 4 - 11 = 47; the knob is put at the end matching isOpen, replacing any in-progress
	    // position.
	    if(isOpen) {
	        mButtonCenter.x = mRightMax;
            mLeftBgFrame.right = mBackgroundFrame.right;
	    } else {
	        mButtonCenter.x = mLeftMin;
            mLeftBgFrame.left = mBackgroundFrame.left;
	    }
	    
	    mButtonFrame.set(mButtonCenter.x - mButtonWidth,
	            mButtonCenter.y - mButtonWidth,
	            mButtonCenter.x + mButtonWidth,
	            mButtonCenter.y + mButtonWidth);
	}

	
	
	public interface onStateChangeClickListener {
	    /**ToggleButton点击的时候回调这个函数
	     * isState->ToggleButton的状态
	     * true->打开  false->关闭*/
	    void onStateChange(boolean isState);
	}
	
	
	/**提供外部调用，设置点击之后的回调*/
	public void setOnStateChangeClickListener(onStateChangeClickListener listener) {
	    this.mOnStateChangeClickListener = listener;
	}
	
	
}
