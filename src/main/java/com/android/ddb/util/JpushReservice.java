/*
 * Handles JPush broadcasts for two actions: a notification being received and a notification being
 * opened. When a notification is received, the extra string is logged and passed to getType.
 * getType returns early on empty input; otherwise it stops any player held in the static mPlayer
 * and drops the reference. When a notification is opened, the extra is parsed as JSON and its
 * "param" value is lower-cased.
 */
package com.android.ddb.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：极光推送广播接收者
 */
public class JpushReservice extends BroadcastReceiver {

    /**
     * Static, so one player reference is shared by every instance of this receiver and outlives a
     * single onReceive call.
     */
    private static MediaPlayer mPlayer = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        String extraJson = "";
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String pushContent = bundle.getString("cn.jpush.android.EXTRA");
            Log.e("MT","收到消息了");
            getType(pushContent,context);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            extraJson = bundle.getString("cn.jpush.android.EXTRA");
            if (extraJson != null && !"".equals(extraJson)) {
                // Starts as "", so if parsing fails or "param" is missing (getString throws
                // JSONException), toLowerCase below still runs on an empty string.
                String param = "";
                try {
                    JSONObject jsonObject = new JSONObject(extraJson);
                    param = jsonObject.getString("param");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String type = param.toLowerCase();

            }
        }
    }

    private void getType(String value,Context context){
        // isEmpty covers both null and "", so an intent without the extra stops nothing.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer = null;
        }
        if (mPlayer != null) {
            mPlayer.start();
        }
    }
}
