/*
 * Handles the floating button's touches and idle timers on top of SecondFloatView's window
 * placement. onTouchEvent moves the window by changing the shared WindowManager.LayoutParams,
 * saves the drop point through mPreferenceManager, and restarts the timers. Two Runnables on a
 * main-looper Handler chain the dim and then the tuck, and wakeUp undoes both on the next touch.
 * Attaching to the window starts the countdown and detaching cancels it.
 */
package com.example.floatdemo;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * The floating button: an animated overlay placed like SecondFloatView, at the saved position. A
 * drag moves it and saves where and on which side it was let go; a tap goes to the click listener.
 * Idle, the first timer dims it and the second tucks it half off its side until it is touched.
 */
public class FloatView extends SecondFloatView {
	/**
	 * The dim comes 3000 ms after the last release or attach, and the tuck 2000 ms after that, so
	 * 5000 ms in all.
	 */
	private static final long DIM_DELAY = 3000;
	private static final long HIDE_DELAY = 2000;
	private AnimationDrawable animation;
	/**
	 * On the main looper, so the timer runnables change the image and the window layout on the UI
	 * thread.
	 */
	private Handler timerHandler = new Handler(Looper.getMainLooper());
	private boolean isHide = false;
	private boolean isMoved;
	private float downRawX;
	private float downRawY;
	private int downX;
	private int downY;
	private int touchSlop;

	public FloatView(Context context, WindowManager.LayoutParams windowManagerParams,
			WindowManager windowManager) {
		// The parent fills the window params (saved position, 40 dp square) and reads the side.
		super(context, windowManagerParams, windowManager);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		setImageResource(R.drawable.floatview_anim);
		animation = (AnimationDrawable) getDrawable();
		animation.start();
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel: 40 dp at density 1.5 gives 60.5,
	 * which is cast to 60.
	 */
	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setNoDuplicateClickListener(NoDuplicateClickListener listener) {
		setOnClickListener(listener);
	}

	public boolean isHide() {
		return isHide;
	}

	public void stopAnim() {
		animation.stop();
	}

	/**
	 * Always returns true, so the view keeps the whole gesture after ACTION_DOWN. Raw screen
	 * coordinates are used because the window itself moves under the finger.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			cancelTimerCount();
			// Both timers are cleared because the dim may already have queued the tuck.
			cancelSecondTimerCount();
			wakeUp();
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			downX = windowManagerParams.x;
			downY = windowManagerParams.y;
			isMoved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getRawX() - downRawX;
			float dy = event.getRawY() - downRawY;
			// Once past the slop, the drag follows even small moves. With a slop of 8, dx 5 does
			// nothing and dx 9 starts the drag.
			if (isMoved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
				isMoved = true;
				windowManagerParams.x = downX + (int) dx;
				windowManagerParams.y = downY + (int) dy;
				windowManager.updateViewLayout(this, windowManagerParams);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isMoved) {
				int screenWidth = getResources().getDisplayMetrics().widthPixels;
				// The side is whichever half holds the view's centre. With x 250 and width 40 on a
				// 320-pixel screen, the centre is 270, which is more than 160, so the side is
				// right.
				isRight = windowManagerParams.x + windowManagerParams.width / 2 > screenWidth / 2;
				mPreferenceManager.savePosition(windowManagerParams.x, windowManagerParams.y, isRight);
			} else {
				performClick();
			}
			startTimerCount();
			break;
		}
		return true;
	}

	private void wakeUp() {
		if (isHide) {
			// Tucking changes only x, so the saved x is enough to bring the view back.
			windowManagerParams.x = (int) mPreferenceManager.getFloatX();
			windowManager.updateViewLayout(this, windowManagerParams);
			isHide = false;
		}
		setImageDrawable(animation);
		animation.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTimerCount();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelled first, so no pending runnable updates the layout of a view that is no longer
		// in the window manager.
		cancelTimerCount();
		cancelSecondTimerCount();
		super.onDetachedFromWindow();
	}

	private void startTimerCount() {
		timerHandler.postDelayed(dimTimer, DIM_DELAY);
	}

	public void cancelTimerCount() {
		timerHandler.removeCallbacks(dimTimer);
	}

	public void cancelSecondTimerCount() {
		timerHandler.removeCallbacks(hideTimer);
	}

	private Runnable dimTimer = new Runnable() {
		@Override
		public void run() {
			stopAnim();
			setImageResource(R.drawable.float_dark);
			timerHandler.postDelayed(hideTimer, HIDE_DELAY);
		}
	};

	private Runnable hideTimer = new Runnable() {
		@Override
		public void run() {
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			// Half the width hangs off the chosen edge. With width 40 on a 320-pixel screen, x
			// becomes 300 on the right or -20 on the left.
			windowManagerParams.x = isRight ? screenWidth - windowManagerParams.width / 2
					: -windowManagerParams.width / 2;
			windowManager.updateViewLayout(FloatView.this, windowManagerParams);
			isHide = true;
		}
	};
}
