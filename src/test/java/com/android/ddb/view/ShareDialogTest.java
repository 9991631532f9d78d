/*
 * Drives the share sheet by tapping its rows and checks the intent each row starts, the text it
 * carries, the toasts, and the type passed to the share listener. WeChat counts as installed only
 * when its package is registered with the shadow package manager. Each test reads the activities
 * it started from the shadow application.
 */
package com.android.ddb.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.android.ddb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * The listener appends each reported type, so an empty string means it was never called.
     */
    private final StringBuilder results = new StringBuilder();

    /** The sheet as MainActivity builds it. */
    private ShareDialog showSheet() {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.contentView(activity.getLayoutInflater().inflate(R.layout.dialog_share, null));
        dialog.setShareTitle("标题");
        dialog.setShareUrl("https://example.com/app");
        dialog.setOnShareListen(type -> results.append(type));
        dialog.show();
        // Clears the activities started so far, so getNextStartedActivity sees only what the tap
        // starts.
        shadowOf(application).clearNextStartedActivities();
        return dialog;
    }

    /**
     * Rows are driven by real touch events rather than performClick. The looper then moves forward
     * one second so anything the sheet posts after the touch has run before the test asserts.
     */
    private static void tap(ShareDialog dialog, int rowId) {
        View row = dialog.findViewById(rowId);
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(application.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void wechatShareGoesToWechatAndReportsSuccess() {
        installWechat();
        ShareDialog dialog = showSheet();
        tap(dialog, R.id.wechat_friend);

        assertFalse(dialog.isShowing());
        Intent shared = shadowOf(application).getNextStartedActivity();
        // The share intent goes to WeChat's package, with the title as subject and text that
        // includes the URL; the listener then receives type 1.
        assertEquals("com.tencent.mm", shared.getPackage());
        assertEquals("标题", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://example.com/app"));
        assertEquals("1", results.toString());
    }

    @Test
    public void wechatShareThatCannotBeHandedOverReportsError() {
        installWechat();
        // With activity checking on, starting an activity that nothing resolves throws, and the
        // sheet must report type 0 instead.
        shadowOf(application).checkActivities(true);
        tap(showSheet(), R.id.wechat_montent);
        assertEquals("0", results.toString());
    }

    @Test
    public void withoutWechatTheSheetClosesAndToasts() {
        ShareDialog dialog = showSheet();
        tap(dialog, R.id.wechat_montent);
        // Without WeChat the sheet closes with a toast, starts nothing, and never calls the
        // listener.
        assertFalse(dialog.isShowing());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(application).getNextStartedActivity());
        assertEquals("", results.toString());
    }

    @Test
    public void smsCopyCancelAndCarShare() {
        tap(showSheet(), R.id.message);
        Intent sms = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        // The SMS body is the title, then a fixed label, then the URL.
        assertEquals("标题下载地址https://example.com/app", sms.getStringExtra("sms_body"));

        tap(showSheet(), R.id.copy_kebord);
        ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the bare URL on the clipboard and confirms with a toast.
        assertEquals("https://example.com/app", clipboard.getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        ShareDialog dialog = showSheet();
        dialog.findViewById(R.id.cancle_share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());

        // After dismissal the sheet can still be switched to car share. This hides the qq_friend,
        // qq_qone, sinaweibo and message rows and keeps wechat_friend visible.
        dialog.setCarShare();
        for (int id : new int[] {R.id.qq_friend, R.id.qq_qone, R.id.sinaweibo, R.id.message}) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wechat_friend).getVisibility());
    }
}
