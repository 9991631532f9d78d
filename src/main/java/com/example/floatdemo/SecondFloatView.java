/*
 * Sets up an image view for its own window by filling the passed layout params with window type,
 * pixel format and flags, and a 40 dp square placed from the top-left at the position saved in
 * preferences.
 */
package com.example.floatdemo;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

public class SecondFloatView extends ImageView {
	private Context context;
	protected WindowManager windowManager;
	protected WindowManager.LayoutParams windowManagerParams;
	protected boolean isRight = false;
	private int defaultResource = R.drawable.floatview;
	protected PreferebceManager mPreferenceManager = null;

	public SecondFloatView(Context context,WindowManager.LayoutParams windowManagerParams,
			WindowManager windowManager) {
		super(context);
		this.context = context;
		this.windowManager = windowManager;
		this.windowManagerParams = windowManagerParams;
		mPreferenceManager = new PreferebceManager(context);
		
		windowManagerParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		windowManagerParams.format = PixelFormat.RGBA_8888;
		// OR-ing keeps any flags the caller already set; the added ones keep the window from
		// taking focus and let touches outside it pass through.
		windowManagerParams.flags = windowManagerParams.flags
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_FULLSCREEN;
		windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowManagerParams.x = (int)mPreferenceManager.getFloatX();
		windowManagerParams.y = (int)mPreferenceManager.getFloatY();
		windowManagerParams.width = FloatView.dip2px(context, 40);
		windowManagerParams.height = FloatView.dip2px(context, 40);
		// Read once here, so a later change to the saved side does not update this view.
		isRight = mPreferenceManager.isDisplayRight();
		setImageResource(defaultResource);
	}
	
}
