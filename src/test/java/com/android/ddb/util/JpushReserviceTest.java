/*
 * Sends the two notification broadcasts through the Robolectric application and checks what
 * JpushReservice does with them. The checks use its registration and the log lines under the tag
 * MT.
 */
package com.android.ddb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JpushReserviceTest {
    private static final String RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper makes the receiver run before the caller asserts.
     */
    private void broadcast(String action, String extra) {
        application.sendBroadcast(new Intent(action).putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receivedNotificationReachesTheReceiver() {
        broadcast(RECEIVED, "{\"param\":\"order\"}");
        assertTrue(ShadowLog.getLogsForTag("MT").stream().anyMatch(log -> "收到消息了".equals(log.msg)));
    }

    @Test
    public void openedNotificationReachesTheReceiverWithOrWithoutParam() {
        // Exactly one JpushReservice must be registered for each action, or the log checks below
        // would prove nothing.
        for (Intent intent : new Intent[] {new Intent(RECEIVED), new Intent(OPENED)}) {
            assertEquals(1, shadowOf(application).getReceiversForIntent(intent).stream()
                    .filter(receiver -> receiver instanceof JpushReservice).count());
        }
        // An upper-case param, an empty object and an empty string must all pass without writing
        // any MT log line.
        broadcast(OPENED, "{\"param\":\"ORDER\"}");
        broadcast(OPENED, "{}");
        broadcast(OPENED, "");
        assertTrue(ShadowLog.getLogsForTag("MT").isEmpty());
    }
}
