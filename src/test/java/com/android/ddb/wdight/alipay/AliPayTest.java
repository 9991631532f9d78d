/*
 * Runs AliPay.payV2 against a PayTask whose result status the test sets, and checks the code
 * AliPay reports to its success callback.
 */
package com.android.ddb.wdight.alipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AliPayTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Integer> calls = new ArrayList<>();

    /**
     * Resets the status after each test, so the next one starts unpaid.
     */
    @After
    public void unpaidAgain() {
        PayTask.setResultStatusForTest(null);
    }

    /** Pays on AliPay's worker thread and waits for its report on this (main) thread. */
    private List<Integer> pay(String order) throws InterruptedException {
        AliPay aliPay = new AliPay(activity);
        aliPay.setCallSuccess(calls::add);
        aliPay.payV2(order);
        // Polls for up to 200 rounds of 10 ms, idling the main looper each round so a report
        // posted from the worker thread is delivered. An empty list after about two seconds means
        // nothing was reported.
        for (int i = 0; i < 200 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calls;
    }

    @Test
    public void unpaidOrderReportsFailure() throws InterruptedException {
        assertEquals(List.of(-1), pay("order"));
    }

    @Test
    public void status9000ReportsSuccess() throws InterruptedException {
        PayTask.setResultStatusForTest("9000");
        assertEquals(List.of(0), pay("order"));
    }

    @Test
    public void emptyOrderReportsNothing() throws InterruptedException {
        // An empty order must report nothing, and getSDKVersion must match PayTask's own version.
        assertEquals(List.of(), pay(""));
        assertEquals(new PayTask(activity).getVersion(), new AliPay(activity).getSDKVersion(activity));
    }
}
