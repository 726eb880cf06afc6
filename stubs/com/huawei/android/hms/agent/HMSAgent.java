// Stand-in for the HMS SDK, which no registry here serves: just enough for MyPay to run.
// Answers come later on the main thread, as the real services' do. Pay and order queries
// answer unpaid unless a test calls Pay.answer.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

public final class HMSAgent {
    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        // This always answers 0, unlike the HMS SDK, which really connects to HMS and can report
        // failure.
        later(() -> handler.onConnect(0));
    }

    public static void checkUpdate(Activity activity) {
    }

    public static final class Game {
        public static boolean floatWindowShown = false;

        public static void login(LoginHandler handler, int forceLogin) {
            later(() -> handler.onResult(0, new GameUserData(1)));
        }

        public static void showFloatWindow(Activity activity) {
            // Only sets a flag, whereas the HMS SDK shows a floating window over the activity.
            floatWindowShown = true;
        }

        public static void hideFloatWindow(Activity activity) {
            floatWindowShown = false;
        }
    }

    public static final class Pay {
        public static final int USER_CANCEL = 30000;
        public static final int ORDER_FAILED = -1;
        private static int payCode = USER_CANCEL;
        private static int orderCode = ORDER_FAILED;
        private static String signPriKey = null;

        /** For tests only: the codes that pay and order queries answer, and the key that signs a 0 answer. */
        public static void answer(int payCode, int orderCode, String signPriKey) {
            Pay.payCode = payCode;
            Pay.orderCode = orderCode;
            Pay.signPriKey = signPriKey;
        }

        public static void pay(PayReq req, PayHandler handler) {
            PayResultInfo info = null;
            // No payment screen opens, and the answer comes from values set through answer, unlike
            // the HMS SDK, which asks the user to pay.
            if (payCode == 0) {
                info = new PayResultInfo();
                info.returnCode = 0;
                info.requestId = req.requestId;
                info.orderID = "order" + req.requestId;
                info.amount = req.amount;
                info.time = String.valueOf(System.currentTimeMillis());
                info.sign = PaySignUtil.sign(info, signPriKey);
            }
            int code = payCode;
            PayResultInfo result = info;
            later(() -> handler.onResult(code, result));
        }

        public static void getOrderDetail(OrderRequest req, GetOrderHandler handler) {
            OrderResult result = null;
            if (orderCode == 0) {
                result = new OrderResult();
                result.returnCode = 0;
                result.requestId = req.getRequestId();
                result.orderID = "order" + req.getRequestId();
                result.time = String.valueOf(System.currentTimeMillis());
                result.sign = PaySignUtil.sign(result, signPriKey);
            }
            int code = orderCode;
            OrderResult answer = result;
            later(() -> handler.onResult(code, answer));
        }
    }
}
