/*
 * Bottom-sheet share panel. The caller sets title, content, URL and logo strings and an optional
 * listener, then supplies the content view, which binds the rows and gives each one the same touch
 * listener. Releasing a touch on a row dismisses the sheet and then, by view id, starts a WeChat
 * share through ShareSDK, opens an SMS intent, or copies the URL to the clipboard. ShareSDK
 * results arrive through the PlatformActionListener methods and are posted to a Handler, which
 * reports 1 for success or 0 for error to the listener; a cancel reports nothing.
 */
package com.android.ddb.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.ddb.R;
import com.android.ddb.util.ToastUitl;
import com.rey.material.app.BottomSheetDialog;

import java.util.HashMap;

public class ShareDialog extends BottomSheetDialog implements PlatformActionListener {
    /**
     * Target codes for WeatShare; the touch listener only ever passes WEAT_SHARE or WEAT_FRIEND.
     */
    public static int QQ_SHARE = 1, WEAT_SHARE = 2, WEAT_FRIEND = 3, Qone_SHARE = 4;
    /**
     * Message codes for mhandle. SAHRE_CANCLE is sent on cancel, but the handler has no case for
     * it, so a cancel produces no callback.
     */
    public static final int SHARE_SUCCESS = 4;
    public static final int SHARE_ERROR = 5;
    public static final int SAHRE_CANCLE = 6;
    @Bind(R.id.wechat_montent)
    LinearLayout mwechat_montent;
    @Bind(R.id.wechat_friend)
    LinearLayout mwechat_friend;
    @Bind(R.id.qq_friend)
    LinearLayout mqq_friend;
    @Bind(R.id.qq_qone)
    LinearLayout mqq_qone;
    @Bind(R.id.sinaweibo)
    LinearLayout msinaweibo;
    @Bind(R.id.message)
    LinearLayout mmessage;
    @Bind(R.id.copy_kebord)
    LinearLayout mcopy_kebord;
    /**
     * These start as empty strings so the TextUtils.isEmpty checks in WeatShare pick the app name
     * or the fallback URL when a setter was never called.
     */
    private String shareTitle = "", shareContent = "", shareUrl = "", shareLoGoUrl = "";
    /**
     * The touch listener sets this to 1 or 2 before sharing; mhandle holds back the success
     * callback only when it equals 4.
     */
    private int type = -1;
    OnShareListen onShareListen;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    public BottomSheetDialog contentView(View view) {
        // Binding must come first so the seven fields are non-null before the touch listeners are
        // attached below. For the same reason, this must run before setCarShare.
        ButterKnife.bind(super.contentView(view));
        mwechat_montent.setOnTouchListener(onTouchListener);
        mwechat_friend.setOnTouchListener(onTouchListener);
        mqq_friend.setOnTouchListener(onTouchListener);
        mqq_qone.setOnTouchListener(onTouchListener);
        msinaweibo.setOnTouchListener(onTouchListener);
        mmessage.setOnTouchListener(onTouchListener);
        mcopy_kebord.setOnTouchListener(onTouchListener);
        return super.contentView(view);
    }

    @OnClick(R.id.cancle_share)
    void cancle_share() {
        dismiss();
    }

    /**
     * One listener serves all seven rows. It tracks the pressed state itself and acts on ACTION_UP
     * only while the row is still pressed, dismissing the sheet before running that row's action.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setPressed(true);
            }
            // performClick is called by hand because this listener consumes every event.
            // Dismissing happens before the action, so the sheet is already closing when a share
            // or SMS screen opens.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && view.isPressed()) {
                view.performClick();
                view.setPressed(false);
                dismiss();
                switch (view.getId()) {
                    case R.id.wechat_montent:
                        type = 2;
                        Platform weat = ShareSDK.getPlatform(WechatMoments.NAME);
                        if (weat.isClientValid())
                            WeatShare(WEAT_FRIEND);
                        else
                            ToastUitl.showShort("未安装微信");
                        break;
                    case R.id.wechat_friend:
                        type = 1;
                        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                        if (platform.isClientValid())
                            WeatShare(WEAT_SHARE);
                        else
                            ToastUitl.showShort("未安装微信");
                        break;
                    // The qq_friend and qq_qone rows only dismiss the sheet; qq_qone also sets
                    // type to 1.
                    case R.id.qq_friend:

                        break;
                    case R.id.qq_qone:
                        type = 1;

                        break;
                    case R.id.sinaweibo:

                        SinaShare();
                        break;
                    case R.id.message:
                        MessageShare();
                        break;
                    // Copies shareUrl, which is the empty string if setShareUrl was never called.
                    case R.id.copy_kebord:
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                        cm.setText(shareUrl);
                        ToastUitl.showShort("已复制到剪切板");
                        break;
                }
            }
            // Returning true for every action, ACTION_DOWN included, keeps this row receiving the
            // later MOVE and UP events of the same gesture.
            return true;
        }
    };

    /**
     * Hides four rows, leaving only the two WeChat rows and the copy row. contentView must have
     * run first so the fields are bound.
     */
    public void setCarShare() {
        mqq_friend.setVisibility(View.GONE);
        mqq_qone.setVisibility(View.GONE);
        msinaweibo.setVisibility(View.GONE);
        mmessage.setVisibility(View.GONE);
    }


    /**
     * Builds webpage share params and hands them to the chosen platform. Example: WEAT_SHARE with
     * an empty shareTitle, shareContent "abc" and an empty shareUrl gets the app name as title,
     * "abc" as text, and the fixed fallback URL.
     */
    private void WeatShare(int type) {
        ToastUitl.showShort("正在分享，请稍后");
        Platform weixin = null;
        Platform.ShareParams sp = new Platform.ShareParams();
        if (type == WEAT_SHARE) {
            weixin = ShareSDK.getPlatform(Wechat.NAME);
        }else if (type == WEAT_FRIEND) {
            weixin = ShareSDK.getPlatform(WechatMoments.NAME);
        } else if (type == QQ_SHARE) {
        } else {
        }

        // Only WEAT_SHARE and WEAT_FRIEND set a title, and for both an empty shareTitle falls back
        // to the app name.
        if (type == WEAT_SHARE) {
            if (TextUtils.isEmpty(shareTitle)) {
                sp.setTitle(getContext().getResources().getString(R.string.app_name));
            } else {
                sp.setTitle(shareTitle);
            }
        }else if (type == WEAT_FRIEND) {
            if (TextUtils.isEmpty(shareTitle)) {
                sp.setTitle(getContext().getResources().getString(R.string.app_name));
            } else {
                sp.setTitle(shareContent);
            }
        }
        if (TextUtils.isEmpty(shareContent)) {
            sp.setText(getContext().getResources().getString(R.string.app_name));
        } else {
            sp.setText(shareContent);
        }
        // The image URL is set only when non-empty; otherwise the share goes out with no image.
        if (!TextUtils.isEmpty(shareLoGoUrl)) {
            sp.setImageUrl(shareLoGoUrl);
        }
        if (TextUtils.isEmpty(shareUrl)) {
            sp.setUrl("http://www.baidu.com");
        } else {
            sp.setUrl(shareUrl);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        weixin.share(sp);
        weixin.setPlatformActionListener(this);
    }

    //短信分享
    private void MessageShare() {
        // The bare smsto: URI opens an SMS composer with no recipient; the body joins the title, a
        // fixed label and the URL.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", shareTitle+"下载地址"+shareUrl);
        getContext().startActivity(intent);

    }

    private void SinaShare() {

    }

    /**
     * Bound to the looper of the thread that creates the dialog, so listener calls run there
     * rather than on whatever thread ShareSDK reports from.
     */
    private Handler mhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHARE_SUCCESS:
                    // A null listener simply drops the result; errors always report 0 when a
                    // listener is set.
                    if(type!=4 && onShareListen!=null)
                        onShareListen.share(1);
                    break;
                case SHARE_ERROR:
                    if(onShareListen!=null)
                        onShareListen.share(0);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        mhandle.sendEmptyMessage(SHARE_SUCCESS);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        mhandle.sendEmptyMessage(SHARE_ERROR);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        mhandle.sendEmptyMessage(SAHRE_CANCLE);
    }

    /**
     * Receives 1 when a share succeeds and 0 when it fails.
     */
    public interface OnShareListen {
        void share(int Type);
    }

    public void setOnShareListen(OnShareListen onShareListen) {
        this.onShareListen = onShareListen;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareLoGoUrl(String shareLoGoUrl) {
        this.shareLoGoUrl = shareLoGoUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
