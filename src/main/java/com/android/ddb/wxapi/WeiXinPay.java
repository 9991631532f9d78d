/*
 * Sends a WeChat payment request built from the given order fields, through one lazily created
 * shared instance.
 */
package com.android.ddb.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WeiXinPay {
	private static WeiXinPay instance = null;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static WeiXinPay getInstance() {
		if (instance == null) {
			instance = new WeiXinPay();
		}

		return instance;
	}

	public void payForWX(final Context ac, final String appid,
			final String partnerid, final String prepayid,
			final String noncestr, final String timestamp, final String sign) {
		final IWXAPI api = WXAPIFactory.createWXAPI(ac, appid);
		api.registerApp(appid);
		PayReq request = new PayReq();
		request.appId = appid;
		request.partnerId = partnerid;
		request.prepayId = prepayid;
		request.nonceStr = noncestr;
		request.timeStamp = timestamp;
		// Only the package value is fixed here; each other field is copied from the arguments as
		// given.
		request.packageValue = "Sign=WXPay";
		request.sign = sign;
		api.sendReq(request);
	}
}
