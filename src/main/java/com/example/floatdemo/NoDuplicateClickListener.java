/*
 * Throttles clicks before passing them to the subclass.
 */
package com.example.floatdemo;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click to onNoDulicateClick and drops a repeat that comes within MIN_CLICK_DELAY_TIME of
 * the last one passed.
 */
public abstract class NoDuplicateClickListener implements View.OnClickListener {
	public static final long MIN_CLICK_DELAY_TIME = 1000;

	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		long now = SystemClock.uptimeMillis();
		// A zero last time lets the first click through. Dropped clicks do not reset the clock, so
		// clicks at 5000, 5600 and 6000 ms pass, drop and pass.
		if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
			lastClickTime = now;
			onNoDulicateClick(v);
		}
	}

	public abstract void onNoDulicateClick(View v);
}
