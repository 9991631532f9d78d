/*
 * Shows a dialog with the float layout as its content, sized to 80 percent of the screen width and
 * centered over a transparent window background.
 */
package com.example.floatdemo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

public class CustomDialog extends Dialog
{
	private Context context;
	private TextView titleTv;
	private TextView contentTv;
	private TextView cancelBtn;
	private TextView okBtn;
	private ListView mshowContent;

	private OnDialogClickListener dialogClickListener;


	/**
	 * Callbacks for the cancel and OK choices; a listener is stored through
	 * setOnDialogClickListener.
	 */
	public interface OnDialogClickListener
	{
		public void onCustomDialogCancelClick();

		public void onCustomDialogOKClick();
	}


	public CustomDialog(Context context, String title, String content,
			String cancelString, String okString)
	{
		super(context);
		this.context = context;
		initalize(title, content, cancelString, okString);
	}

	private void initalize(String title, String content, String cancelString,
			String okString)
	{

		// Inflated without a parent, so the layout root's own size settings are dropped and the
		// window width set below decides the size.
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.customdialog_layoutfloat, null);
		setContentView(view);
		initWindow();
	}


	private void initWindow()
	{
		Window dialogWindow = this.getWindow();
		// 设置背景
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
		// 下面两行代码会使键盘不压缩布局
		dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Changes to these attributes take effect once they are written back with setAttributes
		// below.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		// On a 1080 px wide screen this gives 864 px; the cast drops any fraction.
		lp.width = (int) (width * 0.8); // 定义宽度
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}


	public void setOnDialogClickListener(OnDialogClickListener dialogClickListener)
	{
		this.dialogClickListener = dialogClickListener;
	}

}
