/*
 * Tests the floating button end to end in MainActivity. FloatManager adds the button to the window
 * manager, taps show the popup, drags save position and side, and the idle timers tuck the button
 * away. The float dialog and SecondFloatView are checked for their sizes and saved place. Time
 * moves only when idle advances the paused main looper, so each delay is stepped through
 * explicitly.
 */
package com.example.floatdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.android.ddb.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatDemoTest {
    private final Activity activity = Robolectric.setupActivity(MainActivity.class);
    private final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    /**
     * Counts the OnTimeAxisClick calls from the listener given to each FloatManager.
     */
    private int timeAxisClicks;

    private FloatManager createFloat() {
        FloatManager floatManager = new FloatManager(activity);
        floatManager.SetOnFloatviewClick(new FloatManager.OnFloatViewClick() {
            public void OnTimeAxisClick() {
                timeAxisClicks++;
            }

            public void OnArtClick() {
            }

            public void OnSearchRestultClick() {
            }

            public void OnReportClick() {
            }
        });
        floatManager.createView();
        // Runs whatever is due at the current time before the test goes on.
        idle(0);
        return floatManager;
    }

    private FloatView floatView() {
        // Only one FloatView is allowed: reduce throws if it finds two, and null means none.
        return (FloatView) ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().stream()
                .filter(v -> v instanceof FloatView).reduce((a, b) -> { throw new AssertionError("twice"); })
                .orElse(null);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, int action, float x, float y) {
        // With no location offset the raw coordinates equal x and y, which is what FloatView's
        // drag reads.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
    }

    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void tapShowsPopupThatClosesItselfOrOnTimeAxis() {
        new PreferebceManager(activity).savePosition(50, 80, false);
        FloatManager floatManager = createFloat();
        // A second createView must not add a second view, or floatView() would throw.
        floatManager.createView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatView().getLayoutParams();
        // The position comes from the saved 50, 80, and the width is 40 dp converted to pixels.
        assertEquals(50, params.x);
        assertEquals(80, params.y);
        assertEquals(FloatView.dip2px(activity, 40), params.width);

        tap(floatView());
        // The clock has not moved, so the second tap comes within MIN_CLICK_DELAY_TIME and adds no
        // count.
        tap(floatView());
        assertTrue(popup().isShowing());
        assertEquals(1, timeAxisClicks);
        // Eleven seconds is long enough for the popup to close on its own.
        idle(11000);
        assertFalse(popup().isShowing());

        tap(floatView());
        assertTrue(popup().isShowing());
        // The tap after the wait added the second count; the time-axis item adds the third and
        // closes the popup.
        popup().getContentView().findViewById(R.id.Time_axis).performClick();
        assertEquals(3, timeAxisClicks);
        assertFalse(popup().isShowing());

        floatManager.removeView();
        assertEquals(null, floatView());
    }

    @Test
    public void dragSavesPlaceAndSideAndIdleTucksItAway() {
        createFloat();
        FloatView view = floatView();
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // With nothing saved, the view starts at 0, 0. A move of 250, 30 passes the slop and puts
        // the window at 250, 30, with its centre in the right half of the screen.
        touch(view, MotionEvent.ACTION_MOVE, 250, 30);
        touch(view, MotionEvent.ACTION_UP, 250, 30);
        PreferebceManager preferences = new PreferebceManager(activity);
        assertEquals(250, preferences.getFloatX(), 0);
        assertEquals(30, preferences.getFloatY(), 0);
        assertTrue(preferences.isDisplayRight());

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        // 5000 ms covers the 3000 ms dim and the 2000 ms tuck that follow the release.
        idle(5000);
        assertTrue(view.isHide());
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Tucked to the right, half the width sits past the screen edge.
        assertEquals(screenWidth - params.width / 2, params.x);
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        assertFalse(view.isHide());
        // Touching the view brings back the saved x.
        assertEquals(250, params.x);
    }

    @Test
    public void cancelTimerCountKeepsItInPlace() {
        FloatManager floatManager = createFloat();
        // The idle reaches the first dim timer's due time, yet cancelling must still keep the view
        // from being tucked over the next ten seconds.
        idle(3000);
        floatManager.cancelTimerCount();
        idle(10000);
        assertFalse(floatView().isHide());
    }

    @Test
    public void floatDialogIsCentredAndFourFifthsWide() {
        activity.findViewById(com.android.ddb.R.id.open_float_dialog).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog takes four fifths of the screen width, truncated, so 320 pixels gives 256.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8), attributes.width);
        assertEquals(Gravity.CENTER, attributes.gravity);
        assertTrue(dialog.findViewById(R.id.popubiglayout) != null);
    }

    @Test
    public void secondFloatViewTakesSavedPlace() {
        new PreferebceManager(activity).savePosition(12, 34, true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Built directly, the base class fills the given params from the saved place with a 40 dp
        // height and top-left gravity, and sets an image.
        SecondFloatView view = new SecondFloatView(activity, params, windowManager);
        assertTrue(view.getDrawable() != null);
        assertEquals(12, params.x);
        assertEquals(34, params.y);
        assertEquals(FloatView.dip2px(activity, 40), params.height);
        assertEquals(Gravity.LEFT | Gravity.TOP, params.gravity);
    }
}
