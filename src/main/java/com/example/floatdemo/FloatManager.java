/*
 * Shows a floating view in a window and, on each click, a popup beside it that closes itself after
 * about ten seconds. isDisplay pairs createView and removeView so the float view is added or
 * removed only once per state. A click places the popup by the side saved in preferences, resets a
 * counter and starts a runnable that reposts itself each second until the count passes 10.
 */
package com.example.floatdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

@SuppressLint("HandlerLeak")
public class FloatManager {
	private boolean isHide;

	private LinearLayout biglayout;

	private ImageView topImageview;

	private TextView top_text;

	private ImageView right_imageview;

	private TextView right_text;

	private ImageView bottom_image;

	private TextView bottom_text;

	private ImageView left_image;

	private TextView left_text;

	private Activity context;

	private WindowManager windowManager;

	private View view;

	private PopupWindow popupWindow;

	/**
	 * One params object is passed to every FloatView made in createView and used again when adding
	 * it to the window.
	 */
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

	private FloatView floatView = null;

	private boolean isDisplay = false;// 是否正在显示

	private PreferebceManager mPreferenceManager;

	private boolean isRight;

	boolean isfirst = true;

	private int postDelayedTime = 20;

	@SuppressWarnings("deprecation")
	public FloatManager(Activity context) {
		this.context = context;
		mPreferenceManager = new PreferebceManager(context);

		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// Inflated once here; the same view is reused as the content of each popup created on a
		// click.
		view = View.inflate(context, R.layout.customdialog_layoutfloat, null);
		biglayout = view.findViewById(R.id.popubiglayout);

	}

	public void createView() {
		if (isDisplay) {
			return;
		}
		floatView = new FloatView(context, windowParams, windowManager);
		floatView.setNoDuplicateClickListener(floatViewClick);

		windowManager.addView(floatView, windowParams);
		isDisplay = true;
	}

	public void removeView() {
		if (!isDisplay) {
			return;
		}
		// The popup is anchored to floatView, so it is dismissed before that view leaves the
		// window.
		dismissPopupWindow();
		if (secondFloatView != null) {
			windowManager.removeView(secondFloatView);
			secondFloatView = null;
		}
		floatView.stopAnim();
		windowManager.removeView(floatView);
		isDisplay = false;
		// Only ticks posted on handler are cleared here; the first tick goes through handlersleep,
		// but every repost after it goes through handler.
		handler.removeCallbacks(runnable);
	}

	/**
	 * 移除上次的窗口。
	 */
	private void dismissPopupWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public void cancelTimerCount() {
		// floatView stays null until the first createView, so this does nothing before then.
		if (floatView != null) {
			floatView.cancelTimerCount();

			floatView.cancelSecondTimerCount();
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			default:
				break;
			}
		}
	};

	private void initView() {
		// These lookups fill the top views, so TopText and TopImage return null until the first
		// click has run this.
		LinearLayout mTime = view.findViewById(R.id.Time_axis);
		topImageview = view.findViewById(R.id.top_view);
		top_text = view.findViewById(R.id.top_text);
		mTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onFloatViewClick != null) {
					onFloatViewClick.OnTimeAxisClick();
				}
				dismissPopupWindow();
			}
		});
	}

	int reclen = 0;

	Handler handlersleep = new Handler();

	public interface OnFloatViewClick {

		public abstract void OnTimeAxisClick();// 1、时间轴

		public abstract void OnArtClick();// 2、文章

		public abstract void OnSearchRestultClick();// 3、搜索结果

		public abstract void OnReportClick();// 5、上传报告
	}

	OnFloatViewClick onFloatViewClick;

	public TextView TopText() {
		return top_text;
	}

	public ImageView TopImage() {
		return topImageview;
	}

	public TextView RightText() {
		return right_text;
	}

	public ImageView RightImage() {
		return right_imageview;
	}

	public TextView BottomText() {
		return bottom_text;
	}

	public ImageView BottomImage() {
		return bottom_image;
	}

	public TextView LeftText() {
		return left_text;
	}

	public ImageView LeftImage() {
		return left_image;
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			reclen++;
			Log.e("测试", reclen + "秒");
			// With reclen reset to 0, runs 1 to 10 each repost after a second; run 11, about ten
			// seconds after the popup opened, dismisses it.
			if (reclen > 10) {
				dismissPopupWindow();
				handler.removeCallbacks(runnable);
			} else {
				handler.postDelayed(this, 1000);
			}

		}
	};

	/**
	 * 描述：设置点击事件
	 */
	public void SetOnFloatviewClick(OnFloatViewClick onFloatViewClick) {
		this.onFloatViewClick = onFloatViewClick;
	}

	/**
	 * 悬浮窗点击：重新开始弹窗的自动关闭计时。
	 */
	private NoDuplicateClickListener floatViewClick = new NoDuplicateClickListener() {
		public void onNoDulicateClick(View v) {
			isHide = floatView.isHide();
			isRight = mPreferenceManager.isDisplayRight();
			isHide = false;
			// While the popup shows, a click only stops the count; otherwise it shows the popup
			// beside the float view and restarts the count from 0, the first tick at once.
			if (popupWindow != null && popupWindow.isShowing()) {
				handler.removeCallbacks(runnable);

			} else {
				initView();
				popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// On the right side END gravity aligns the popup's right edge with the view's, and
				// the offset of minus its width moves it to the view's left; otherwise it starts
				// at the view's right edge. Minus the height raises it level with the view's top.
				popupWindow.showAsDropDown(floatView, isRight ? -floatView.getWidth() : floatView.getWidth(),
						-floatView.getHeight(), isRight ? Gravity.END : Gravity.START);
				reclen = 0;
				handler.removeCallbacks(runnable);
				handlersleep.postDelayed(runnable, 0);
			}
			// The callback fires on every click, whether the popup was just opened or was already
			// showing.
			if (onFloatViewClick != null) {
				onFloatViewClick.OnTimeAxisClick();
			}
		}
	};

	private SecondFloatView secondFloatView;
}
