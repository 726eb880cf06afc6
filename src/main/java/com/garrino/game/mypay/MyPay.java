/*
 * Runs in-app purchases through the HMS agent in stages: connect, then game login with a signature
 * check, then a signed pay request. startPay records the product and a pending flag, then enters
 * whichever stage is missing; each stage's success callback moves on to the next, and startRealPay
 * sends a request only while the flag is set. Each request's requestId is cached through PrefUtil
 * before the result is known. A verified result goes to the IBillingHandler, while an unverified
 * or dropped result leads checkPay to re-query every cached order. setPayInfos must fill the
 * product maps before any payment is attempted.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Intent;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPay {
    private Activity context;
    /**
     * Set true only when the connect callback reports 0, so a failed connect makes the next
     * startPay connect again.
     */
    private boolean bInit=false;
    /**
     * Marks a payment the user asked for that has not been sent yet; the login callback may also
     * call startRealPay, and this flag decides whether that call pays.
     */
    private boolean bStartPay=false;
    private boolean bLogin=false;

    /**
     * Receives each success and each failure reported by the pay, login-check and order-query
     * callbacks.
     */
    private IBillingHandler bi;
    public MyPay(Activity ctx, IBillingHandler bi, String merchantId, String appId, String payPriKey, String payPubKey, String gamePriKey, String gamePubKey){
        context=ctx;
        this.bi=bi;
        this.merchantId=merchantId;
        this.appId=appId;
        this.payPriKey=payPriKey;
        this.payPubKey=payPubKey;
        this.gamePriKey=gamePriKey;
        this.gamePubKey=gamePubKey;

        // Runs before connecting, so orders cached in an earlier session are queried and granted
        // as soon as the object is built.
        checkPay();
        init();
    }
    /**
     * The product from the latest startPay; startRealPay, its result callback and
     * addRequestIdToCache all read this field.
     */
    private String productId;
    private String merchantId;
    private String appId;
    private String payPriKey;
    private String payPubKey;
    private String gamePriKey;
    private String gamePubKey;
    /**
     * Connects, and on result 0 goes straight on to login; any other result only leaves bInit
     * false. checkUpdate is called whatever the connect result is.
     */
    private void init() {
        HMSAgent.connect(context, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Debug.print("HMS connect end 11:" + rst);
                if (rst == 0) {
                    bInit=true;
                    login();
                }else
                    bInit=false;
            }
        });

        HMSAgent.checkUpdate(context);
    }
    public interface IBillingHandler{
        /**
         * Called with {@link TransactionDetails} whenever a product is
         * purchased.
         * @param details {@link TransactionDetails}
         */
        void onProductPurchased(TransactionDetails details);

        /**
         * Called when the payment fails.
         * @param errorCode error code
         * @param error     error description
         */
        void onBillingError (int errorCode, String error);
    }
    public void onDestroy() {
    }
    public void exitApp() {
    }
    public void onPause() {
        HMSAgent.Game.hideFloatWindow(context);
    }
    public void onResume() {
        HMSAgent.Game.showFloatWindow(context);
    }
    public void onRestart() {
    }
    public void onStop() {
    }
    /**
     * price里面没有，统一加.00，没有判断特殊价格。
     * @param codes
     * @param prices
     * @param names
     * @param descs
     */
    public void setPayInfos(String [] codes,String [] prices,String [] names,String [] descs){
        productNames=new HashMap<>();
        productDescs=new HashMap<>();
        productPrices=new HashMap<>();

        for (int i=0; i<codes.length; i++){
            String code=codes[i];
            productNames.put(code, names[i]);
            productDescs.put(code, descs[i]);
            productPrices.put(code, prices[i]+".00");
        }
    }
    private Map<String,String>productNames;
    private Map<String,String>productDescs;
    private Map<String,String>productPrices;
    /**
     * A result of 0 with user data marks the player as logged in, but the login signature is
     * checked, and a pending payment continued, only when getIsAuth is 1. onChange runs the whole
     * login again.
     */
    private void login() {
        HMSAgent.Game.login(new LoginHandler() {
            @Override

            public void onResult(int retCode, GameUserData gameUserData) {
                if (retCode == 0 && gameUserData != null) {
                    bLogin=true;
                    if (gameUserData.getIsAuth().intValue()==1) {
                        GameLoginSignUtil.checkLoginSign(appId, merchantId, gamePriKey, gamePubKey, gameUserData, new ICheckLoginSignHandler() {
                            @Override
                            public void onCheckResult(String errCode, String errReason, boolean rst) {
                                // Error code "0" leads to startRealPay, which returns at once
                                // unless a payment is pending, so the login at startup pays
                                // nothing. A failed check is reported as error -1 only when a
                                // payment was waiting, and the flag is cleared.
                                if (errCode != null && errCode.equals("0")) {
                                    startRealPay();
                                } else if (bStartPay) {
                                    bStartPay=false;
                                    bi.onBillingError(-1, errReason);
                                }
                            }
                        });
                    }
                }else{
                    bLogin=false;
                }
            }
            @Override
            public void onChange() {
                login();
            }
        }, 1);
    }
    /**
     * The flag and product are set before branching, so the stage that finishes last still finds
     * them. Example, when not yet connected: init, then onConnect(0), then login, then
     * checkLoginSign returning "0", then startRealPay.
     */
    public void startPay(String productId) {
        bStartPay=true;
        this.productId=productId;
        if (!bInit){
            init();
        }else if (!bLogin){
            login();
        }else {
            startRealPay();
        }
    }

    /***
     * 如果bStartPay不是true，说明不是真正的支付
     */
    private void startRealPay() {
        if (!bStartPay) {
            Debug.print("不是真正的支付");
            return;
        }
        // Cleared before the request is sent, so a later login or check callback cannot send a
        // second request for the same startPay.
        bStartPay=false;
        // All three values come from setPayInfos; an id missing from the maps gives null name,
        // description and amount.
        PayReq payReq=createPayReq(productNames.get(productId),productDescs.get(productId),productPrices.get(productId));
        HMSAgent.Pay.pay(payReq, new PayHandler() {
            @Override
            public void onResult(int retCode, PayResultInfo resultInfo) {
                if (retCode == 0 && resultInfo != null) {
                    // Verified with the pay public key; only then is the cached requestId removed
                    // and success reported.
                    boolean checkRst = PaySignUtil.checkSign(resultInfo, payPubKey);
                    Debug.print("game pay: onResult: pay success and checksign=" + checkRst);
                    if (checkRst) {
                        PrefUtil.removeObjData(context, payReq.requestId);
                        billingSuccess(productId,payReq.requestId);
                    }else{
                        Debug.print("签名失败，需要查询订单状态");
                        checkPay();
                    }
                } else if ((retCode == -1005) ||
                        (retCode == 30002) ||
                        (retCode == 30005)) {
                    Debug.print("掉单，需要重新查询订单");
                    checkPay();
                } else {
                    Debug.print("game pay: onResult: pay fail=" + retCode);
                    // Every other code goes to the handler as is, with the text "error".
                    bi.onBillingError(retCode, "error");
                }
            }
        });
        // The requestId stays cached until a verified result or an order query removes it, so
        // checkPay can query the order again in a later session.
        addRequestIdToCache(payReq.getRequestId());
    }
    /**
     * Fills only productId and requestId; the other TransactionDetails fields keep their defaults.
     */
    private void billingSuccess(String productId, String requestId) {
        TransactionDetails transactionDetails=new TransactionDetails();
        transactionDetails.productId=productId;
        transactionDetails.requestId=requestId;
        bi.onProductPurchased(transactionDetails);
    }

    /**
     * 查询本地缓存中未处理完的订单，签名校验通过后发放物品并移除缓存。
     */
    private void checkPay() {
        // Works on a list read once; each removal in the callbacks reloads the stored list, so
        // other entries stay stored.
        final List<TransactionDetails> tdlist = PrefUtil.getObjData(context);
        if (tdlist.size() == 0) {
            Debug.print("没有要待处理的requestId");
            return;
        }
        // Sends one signed order query per cached entry, from last to first. A verified order is
        // granted and removed; the codes logged as not yet processed, or as network failure, keep
        // the entry for a later query; any other code removes the entry without granting.
        for (int i = (tdlist.size() - 1); i >= 0; i--) {
            final TransactionDetails td = tdlist.get(i);
            final String reqId = td.requestId;
            OrderRequest orderRequest = new OrderRequest();
            orderRequest.setRequestId(reqId);
            orderRequest.setTime(String.valueOf(System.currentTimeMillis()));
            orderRequest.setKeyType("1");
            orderRequest.setMerchantId(merchantId);
            // The signature is computed last, so it covers every field set above.
            orderRequest.sign = PaySignUtil.calculateSignString(orderRequest, payPriKey);

            HMSAgent.Pay.getOrderDetail(orderRequest, new GetOrderHandler() {
                @Override
                public void onResult(int retCode, OrderResult checkPayResult) {
                    if (retCode == 0 && checkPayResult != null) {
                        boolean checkRst = PaySignUtil.checkSign(checkPayResult, payPubKey);
                        // When the order query succeeds but the signature check fails, nothing
                        // happens and the entry stays cached.
                        if (checkRst) {
                            Debug.print("这里发放物品，然后把这个reqId删除掉");
                            billingSuccess(td.productId, td.requestId);
                            PrefUtil.removeObjData(context, td);
                        }
                    } else if ((retCode == 30012) ||
                            (retCode == 30013) ||
                            (retCode == 30002)) {
                        Debug.print("checkPay: requId=" + reqId + " 支付查询结果：订单还未处理完，过段时间再次查询。如30分钟后再次查询");
                    } else if (retCode == 30005) {
                        Debug.print("checkPay: requId=" + reqId + " 支付查询结果：网络问题导致失败，请查询前确保网络是连接的");
                    } else {Debug.print("checkPay: requId=" + reqId + "  fail=" + retCode);
                        PrefUtil.removeObjData(context, td);
                    }
                }
            });
        }
    }

    /**
     * Read-modify-write of the whole stored list; it does not check whether the requestId is
     * already cached.
     */
    private void addRequestIdToCache(String requestId) {
        TransactionDetails td=new TransactionDetails();
        td.requestId=requestId;
        td.productId=productId;
        List<TransactionDetails>tdlist=PrefUtil.getObjData(context);
        tdlist.add(td);
        PrefUtil.saveObjData(context, tdlist);
    }

    private void removeCacheRequestId(String requestId) {

    }
    /**
     * Builds a unique requestId and a pay request signed with the pay private key.
     */
    private PayReq createPayReq(String productName, String productDesc, String amount) {
        PayReq payReq = new PayReq();
        DateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom secureRandom = new SecureRandom();
        // nextInt() % 100000 lies between -99999 and 99999, and a negative value is flipped. For
        // example, -42 becomes 42 and is appended as "00042" after the 17-digit timestamp, giving
        // 22 characters.
        int i = secureRandom.nextInt() % 100000;
        if (i < 0) {
            i = -i;
        }
        String requestId = sdf.format(new Date());
        requestId = String.format("%s%05d", requestId, i);

        payReq.productName = productName;
        payReq.productDesc = productDesc;
        payReq.merchantId = merchantId;
        payReq.applicationID = appId;
        payReq.amount = amount;
        payReq.requestId = requestId;
        payReq.country = "CN";
        payReq.currency = "CNY";
        payReq.sdkChannel = 1;
        payReq.urlVer = "2";
        payReq.merchantName = "示例游戏工作室";
        payReq.serviceCatalog = "X6";
        payReq.extReserved = "这是测试支付的功能";
        // The signature is computed after every field is set, so it covers all of them.
        payReq.sign = PaySignUtil.calculateSignString(payReq, payPriKey);
        return payReq;
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
