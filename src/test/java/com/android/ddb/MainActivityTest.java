/*
 * Starts MainActivity under Robolectric and clicks each button in turn. It checks which dialog
 * each button opens, and that the toggle adds and then removes one floating view.
 */
package com.android.ddb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.ddb.app.BaseApplication;
import com.android.ddb.view.CustomTypeDialog;
import com.android.ddb.view.ShareDialog;
import com.example.floatdemo.CustomDialog;
import com.example.floatdemo.FloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTitleBarAndOpensEachPiece() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Confirms the test application is BaseApplication, so its static context has been set.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.custom_title)).getText().toString());

        activity.findViewById(R.id.open_confirm).performClick();
        // getLatestDialog returns the most recent dialog, so each check follows its own click.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomTypeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.open_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        activity.findViewById(R.id.open_float_dialog).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Two toggles: the first must add exactly one FloatView to the window manager, and the
        // second must remove it.
        activity.findViewById(R.id.toggle_float).performClick();
        assertEquals(1, floatViews(windowManager));
        activity.findViewById(R.id.toggle_float).performClick();
        assertEquals(0, floatViews(windowManager));
    }

    /**
     * Counts the FloatView instances among the views held by the window manager's shadow, ignoring
     * the activity's own windows.
     */
    static long floatViews(WindowManager windowManager) {
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().stream().filter(v -> v instanceof FloatView).count();
    }
}
