/*
 * Checks that ToastUitl shows plain text and string resources through one reused Toast, and shows
 * nothing for empty or null text.
 */
package com.android.ddb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.Toast;

import com.android.ddb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUitlTest {

    @Test
    public void oneToastShowsTextAndResources() {
        ToastUitl.showShort("已保存");
        Toast first = ShadowToast.getLatestToast();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, first.getDuration());

        ToastUitl.showLong(R.string.app_name);
        // The same Toast object is reused, and the long call replaces its text and duration.
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("多多宝", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, first.getDuration());
    }

    @Test
    public void emptyTextShowsNothing() {
        ToastUitl.showShort("");
        ToastUitl.showLong(null);
        // Neither call may show a toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
