/*
 * Stand-in for the Alipay SDK's PayTask, a billing service that is not served. It takes no
 * payment: every order answers unpaid (resultStatus "6001", cancelled) unless a test sets
 * another status itself.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testResultStatus;

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "stand-in";
    }

    /**
     * Answers at once with the fixed status and never shows a payment page, whereas Alipay's payV2
     * blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus != null ? testResultStatus : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** For tests only: the status that payV2 answers; null for unpaid. */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
