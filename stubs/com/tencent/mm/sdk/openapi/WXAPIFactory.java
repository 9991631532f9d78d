/*
 * Stand-in for the WeChat SDK's WXAPIFactory, which is not served. Its IWXAPI answers false and
 * sends nothing when the WeChat app is not installed; when it is, registerApp hands it the app id
 * in a broadcast and sendReq starts it with the request's fields. No payment completes through it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String ACTION_REGISTER = "com.tencent.mm.sdk.REGISTER_APP";
    static final String ACTION_PAY = "com.tencent.mm.sdk.PAY";

    /**
     * The appId passed here is ignored, and only registerApp's own argument is sent. The stub
     * never reports a pay outcome back to the app, unlike the WeChat SDK, which returns it to the
     * app's WXPayEntryActivity.
     */
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                if (!isWXAppInstalled(context)) {
                    return false;
                }
                context.sendBroadcast(new Intent(ACTION_REGISTER).setPackage(WECHAT_PACKAGE).putExtra("appId", appId));
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!isWXAppInstalled(context)) {
                    return false;
                }
                Intent intent = new Intent(ACTION_PAY).setPackage(WECHAT_PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appId", req.appId)
                        .putExtra("partnerId", req.partnerId)
                        .putExtra("prepayId", req.prepayId)
                        .putExtra("nonceStr", req.nonceStr)
                        .putExtra("timeStamp", req.timeStamp)
                        .putExtra("packageValue", req.packageValue)
                        .putExtra("sign", req.sign);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        };
    }

    private static boolean isWXAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
