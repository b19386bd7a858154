/*
 * Auto-advances a ViewPager every five seconds, wrapping from the last page to the first. A
 * Handler reposts one delayed message after each page change. That repeats until stopPoll clears
 * the pending message or the shared mIsPoll flag is false when the message arrives. Touching the
 * pager pauses the cycle on press and restarts it on release or cancel.
 */
package com.zalravio.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
 * 轮询播放效果
 */
public class PollViewPager extends ViewPager {
    private static final String TAG = "PollViewPager";
    private static final int MESSAGE_POLL = 0x01;
    private static final int AD_POLL_DELAYED = 5 * 1000;

    private PollHandler mPollHandler;

    private boolean mIsPoll;

    public PollViewPager(Context context) {
        this(context, null);
    }

    public PollViewPager(Context context, AttributeSet attrs){
        super(context, attrs);

        //初始化ViewPager动画切换所花时间
        ViewPagerScroller.initViewPagerScroll(this);

        mIsPoll = true;

        // The Handler binds to the looper of the thread that constructs the view, so poll messages
        // are handled on that thread.
        mPollHandler = new PollHandler(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //按下时停止轮播，抬起时重新开始
        if(MotionEvent.ACTION_DOWN == ev.getAction()){
            stopPoll();
        }

        if(MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()){
            startPoll();
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 开始轮播
     */
    public void startPoll(){
        // Needs an adapter to be set already. With zero or one page it returns without touching
        // mIsPoll or scheduling anything.
        if(getAdapter().getCount() <= 1) return;

        mIsPoll = true;

        // Clearing first keeps at most one pending poll message, so repeated startPoll calls do
        // not make pages advance faster.
        mPollHandler.removeMessages(MESSAGE_POLL);
        mPollHandler.sendEmptyMessageDelayed(MESSAGE_POLL, AD_POLL_DELAYED);
    }

    /**
     * 停止轮播
     */
    public void stopPoll(){
        mIsPoll = false;

        mPollHandler.removeMessages(MESSAGE_POLL);
    }

    public boolean isIsPoll() {
        return mIsPoll;
    }

    public void setIsPoll(boolean isPoll) {
        // Only flips the flag and schedules nothing. Setting it false makes the next pending
        // message end the cycle, and setting it true does not restart one.
        this.mIsPoll = isPoll;
    }

    private static class PollHandler extends Handler {
        /**
         * The weak reference lets a pending delayed message outlive the view without keeping it in
         * memory.
         */
        private WeakReference<PollViewPager> mViewPagerReference;

        public PollHandler(PollViewPager viewPager) {
            this.mViewPagerReference = new WeakReference<>(viewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what != MESSAGE_POLL) return;
            if (null == mViewPagerReference) return;

            PollViewPager viewPager = mViewPagerReference.get();
            // Returning here also skips the repost, so a cleared flag or a collected view ends the
            // loop for good.
            if (viewPager == null || !viewPager.mIsPoll) return;

            int currentItem = viewPager.getCurrentItem();

            int size = viewPager.getAdapter().getCount();

            // With 3 pages and current item 2, size 3 <= 3 holds, so the pager wraps to item 0.
            if (size <= currentItem + 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(currentItem + 1);
            }

            removeMessages(MESSAGE_POLL);
            sendEmptyMessageDelayed(MESSAGE_POLL, AD_POLL_DELAYED);
        }
    }
}
