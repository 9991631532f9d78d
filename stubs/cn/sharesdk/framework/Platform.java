/*
 * Stand-in for ShareSDK's Platform, which is not served: a WeChat share target. share() hands the
 * title, text, image URL and URL to the WeChat app and reports to the listener afterwards, on the
 * main thread: onComplete once handed over, onError when the app could not take it.
 */
package cn.sharesdk.framework;

import android.app.ActivityThread;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isClientValid() {
        try {
            context().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both Wechat and WechatMoments take the same path here: a plain-text send to the WeChat app,
     * with the name passed only as an extra. onComplete fires as soon as the app starts, not when
     * the user finishes, and onCancel is never called, unlike ShareSDK, which reports a share the
     * user cancels.
     */
    public void share(ShareParams params) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(WECHAT_PACKAGE)
                .setType("text/plain")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("platform", name)
                .putExtra("shareType", params.shareType)
                .putExtra("imageUrl", params.imageUrl)
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.text + "\n" + params.url);
        Throwable failure = null;
        try {
            context().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            failure = e;
        }
        final Throwable error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onError(Platform.this, ACTION_SHARE, error);
                }
            }
        });
    }

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    public static class ShareParams {
        String title;
        String text;
        String imageUrl;
        String url;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
