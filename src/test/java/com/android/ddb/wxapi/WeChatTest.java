/*
 * Checks WeiXinPay's payment request and its answer to the refresh broadcast, with WeChat either
 * installed or not in the shadow package manager. The started activity and sent broadcasts are
 * read from the shadow application.
 */
package com.android.ddb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Registering the package is all it takes for WeChat to count as installed here.
     */
    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(application.getPackageManager()).installPackage(wechat);
    }

    private void pay() {
        // Fixed arguments, each expected to appear unchanged as one extra of the request.
        WeiXinPay.getInstance().payForWX(application, "wxid", "partner", "prepay", "nonce", "1700000000", "signed");
    }

    @Test
    public void payRequestGoesToWechat() {
        installWechat();
        pay();
        Intent request = shadowOf(application).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getPackage());
        assertEquals("wxid", request.getStringExtra("appId"));
        assertEquals("partner", request.getStringExtra("partnerId"));
        assertEquals("prepay", request.getStringExtra("prepayId"));
        assertEquals("nonce", request.getStringExtra("nonceStr"));
        assertEquals("1700000000", request.getStringExtra("timeStamp"));
        // packageValue is fixed by the request rather than taken from the arguments.
        assertEquals("Sign=WXPay", request.getStringExtra("packageValue"));
        assertEquals("signed", request.getStringExtra("sign"));
    }

    @Test
    public void withoutWechatNothingIsSent() {
        pay();
        // Without WeChat installed, neither an activity nor a broadcast may go out.
        assertNull(shadowOf(application).getNextStartedActivity());
        assertTrue(shadowOf(application).getBroadcastIntents().isEmpty());
    }

    @Test
    public void refreshBroadcastRegistersTheAppId() {
        installWechat();
        // A refresh broadcast must be answered with a broadcast to WeChat's package that carries
        // the app id string.
        application.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(application).getBroadcastIntents().stream().anyMatch(intent ->
                "com.tencent.mm".equals(intent.getPackage())
                        && "WX_APP_ID_PLACEHOLDER".equals(intent.getStringExtra("appId"))));
    }
}
