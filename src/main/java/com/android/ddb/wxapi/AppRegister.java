/*
 * On each broadcast it receives, creates a WeChat API object without an app id and registers a
 * fixed app id with it.
 */
package com.android.ddb.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
	}

}
