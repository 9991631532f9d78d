/*
 * Runs an Alipay order-string payment off the calling thread and reports the outcome through a
 * callback. payV2 starts a new thread that blocks in PayTask.payV2, then sends the result map to a
 * Handler created with this object. That handler maps status "9000" to payCall(0) and any other
 * status to payCall(-1). The constructor's context must be an Activity, since it is cast for
 * PayTask.
 */
package com.android.ddb.wdight.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPay {
    private static final int SDK_PAY_FLAG = 1;
    private Context context;
    private callSuccess mCallSuccess;

    public AliPay(Context context) {
        this.context = context;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if(mCallSuccess!=null)
                            mCallSuccess.payCall(0);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if(mCallSuccess!=null)
                            mCallSuccess.payCall(-1);

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * 获取支付宝 SDK 版本号
     *
     */
    public String getSDKVersion(Context context) {
        // Casts the context passed in, not the field, so this argument must be an Activity too.
        PayTask payTask = new PayTask((Activity) context);
        return payTask.getVersion();
    }

    public void payV2(final String sign) {
        // A null or empty order string returns at once, with no thread and no callback.
        if (TextUtils.isEmpty(sign)) {
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the payment flow ends, which is why it runs on its
                // own thread.
                PayTask alipay = new PayTask((Activity)context );
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * payCall gets 0 for status "9000" and -1 for every other status, including a null one.
     */
    public interface callSuccess{
        void payCall(int success);
    }
    public void setCallSuccess(callSuccess callSuccess){
        this.mCallSuccess= callSuccess;
    }
}
