/*
 * Shows toasts through one cached Toast built on the application context. Each show method first
 * skips empty text. It then reuses the cached toast by swapping in the new text and duration, so
 * repeated calls update one toast instead of creating a new one each time.
 */
package com.android.ddb.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.ddb.app.BaseApplication;

/**
 * 功能描述：吐司管理类
 */
public class ToastUitl {

    private static Toast toast;
    private static Toast toast2;


    /**
     * The first call creates the toast; every later call only resets its text and duration. Using
     * the application context means the cached toast holds no activity.
     */
    private static Toast initToast(CharSequence message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getAppContext(), message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        return toast;
    }

    public static void showShort(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        initToast(message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int strResId) {
        // The resource text is looked up twice, once for the empty check and once for display. An
        // empty string resource shows nothing.
        if (TextUtils.isEmpty(BaseApplication.getAppContext().getResources().getText(strResId))) {
            return;
        }
        initToast(BaseApplication.getAppContext().getResources().getText(strResId), Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        initToast(message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        if (TextUtils.isEmpty(BaseApplication.getAppContext().getResources().getText(strResId))) {
            return;
        }
        initToast(BaseApplication.getAppContext().getResources().getText(strResId), Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        initToast(message, duration).show();
    }

    /**
     * The passed context is used only to resolve the string. The cached toast is still created
     * from the application context.
     */
    public static void show(Context context, int strResId, int duration) {
        if (TextUtils.isEmpty(context.getResources().getText(strResId))) {
            return;
        }
        initToast(context.getResources().getText(strResId), duration).show();
    }
}
