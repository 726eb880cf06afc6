/*
 * Robolectric tests of MyPay's payment flow against HMSAgent, whose pay and order-query answers
 * each test presets with HMSAgent.Pay.answer. start builds MyPay the same way AppActivity does,
 * then idles the main looper so that every answer queued during construction has been handled.
 * Outcomes are recorded in purchased, as productId:requestId, and in errors, as codes. Unsettled
 * requests live in the PrefUtil cache of TransactionDetails, which cache seeds and cachedRequests
 * reads. unpaid resets the answers after each test because they are static.
 */
package com.garrino.game.mypay;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.huawei.android.hms.agent.HMSAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPayTest {
    /**
     * A Robolectric activity that serves as MyPay's context and as PrefUtil's storage context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> purchased = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final MyPay.IBillingHandler handler = new MyPay.IBillingHandler() {
        @Override
        public void onProductPurchased(TransactionDetails details) {
            purchased.add(details.productId + ":" + details.requestId);
        }

        @Override
        public void onBillingError(int errorCode, String error) {
            errors.add(errorCode);
        }
    };

    @After
    public void unpaid() {
        // Restores the defaults of a USER_CANCEL pay, an ORDER_FAILED order query and no signing
        // key; otherwise the last test's answers would reach the next test.
        HMSAgent.Pay.answer(HMSAgent.Pay.USER_CANCEL, HMSAgent.Pay.ORDER_FAILED, null);
    }

    private static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The 2048-bit RSA pay pair: HMSAgent signs answers with the private half, and MyPay gets
        // the public half to check them.
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static String encode(java.security.Key key) {
        // Gives Base64 of PKCS#8 bytes for a private key and of X.509 bytes for a public key, the
        // forms PaySignUtil decodes.
        return Base64.getEncoder().encodeToString(key.getEncoded());
    }

    /** Builds MyPay as AppActivity does, with the pay public key of the given pair. */
    private MyPay start(KeyPair payKeys) {
        MyPay myPay = new MyPay(activity, handler, "merchant", "app", encode(payKeys.getPrivate()),
                encode(payKeys.getPublic()), "gamePri", "gamePub");
        myPay.setPayInfos(new String[]{"001", "002"}, new String[]{"6", "30"},
                new String[]{"60钻石", "300钻石"}, new String[]{"获得60钻石", "获得300钻石"});
        shadowOf(getMainLooper()).idle();
        return myPay;
    }

    private void cache(String... productIds) {
        List<TransactionDetails> tdlist = new ArrayList<>();
        for (String productId : productIds) {
            TransactionDetails td = new TransactionDetails();
            td.productId = productId;
            // Request ids are "req" plus the product id, for example req001, so cached entries can
            // be matched later.
            td.requestId = "req" + productId;
            tdlist.add(td);
        }
        // Tests call cache() with no ids to start from an empty list.
        PrefUtil.saveObjData(activity, tdlist);
    }

    private List<String> cachedRequests() {
        List<String> requestIds = new ArrayList<>();
        for (TransactionDetails td : PrefUtil.getObjData(activity)) {
            requestIds.add(td.requestId);
        }
        return requestIds;
    }

    @Test
    public void verifiedPaymentIsDeliveredAndLeavesTheCache() throws Exception {
        KeyPair payKeys = keys();
        // The pay answer 0 is signed with the private half of the pair MyPay was given, so it
        // should verify; order queries fail.
        HMSAgent.Pay.answer(0, HMSAgent.Pay.ORDER_FAILED, encode(payKeys.getPrivate()));
        MyPay myPay = start(payKeys);
        myPay.startPay("002");
        shadowOf(getMainLooper()).idle();
        assertEquals(1, purchased.size());
        // MyPay's request id is expected to be exactly 22 digits.
        assertTrue(purchased.get(0).matches("002:\\d{22}"));
        assertTrue(errors.isEmpty());
        assertTrue(cachedRequests().isEmpty());
    }

    @Test
    public void payBeforeSignInSendsOnePaymentOnceSignedIn() throws Exception {
        // startPay runs with no idle after construction, so the payment is requested before the
        // queued sign-in answers run; exactly one USER_CANCEL error means exactly one payment was
        // sent.
        MyPay myPay = new MyPay(activity, handler, "merchant", "app", "payPri", "payPub", "gamePri", "gamePub");
        myPay.setPayInfos(new String[]{"001"}, new String[]{"6"}, new String[]{"60钻石"}, new String[]{"获得60钻石"});
        myPay.startPay("001");
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(HMSAgent.Pay.USER_CANCEL), errors);
        assertEquals(1, cachedRequests().size());
    }

    @Test
    public void unverifiedResultAndLostOrderCodesRequeryTheCache() throws Exception {
        KeyPair payKeys = keys();
        // Signed by an unrelated key pair, so the check against payKeys' public half fails; the
        // request is still expected to leave the cache once order queries fail.
        HMSAgent.Pay.answer(0, HMSAgent.Pay.ORDER_FAILED, encode(keys().getPrivate()));
        start(payKeys).startPay("001");
        shadowOf(getMainLooper()).idle();
        assertTrue(cachedRequests().isEmpty());
        // Each of these pay codes is expected to act like the unverified case, giving no callback
        // and an empty cache.
        for (int code : new int[]{-1005, 30002, 30005}) {
            HMSAgent.Pay.answer(code, HMSAgent.Pay.ORDER_FAILED, null);
            start(payKeys).startPay("001");
            shadowOf(getMainLooper()).idle();
            assertTrue("code " + code, cachedRequests().isEmpty());
        }
        assertTrue(purchased.isEmpty());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void pendingOrdersAreDeliveredOnceKeptOrDropped() throws Exception {
        KeyPair payKeys = keys();
        cache("001", "002");
        // Order queries answer 0, signed with the matching key, so both cached requests should be
        // delivered during start, with 002 before 001.
        HMSAgent.Pay.answer(HMSAgent.Pay.USER_CANCEL, 0, encode(payKeys.getPrivate()));
        start(payKeys);
        assertEquals(Arrays.asList("002:req002", "001:req001"), purchased);
        assertTrue(cachedRequests().isEmpty());

        // With these order codes and no signing key, the cached request is expected to stay for a
        // later retry.
        for (int code : new int[]{30012, 30013, 30002, 30005}) {
            cache("001");
            HMSAgent.Pay.answer(HMSAgent.Pay.USER_CANCEL, code, null);
            start(payKeys);
            assertEquals("code " + code, Arrays.asList("req001"), cachedRequests());
        }
        // An ORDER_FAILED answer is expected to drop the request without delivering it, so
        // purchased stays at the two from the first step.
        HMSAgent.Pay.answer(HMSAgent.Pay.USER_CANCEL, HMSAgent.Pay.ORDER_FAILED, null);
        start(payKeys);
        assertTrue(cachedRequests().isEmpty());
        assertEquals(2, purchased.size());
    }

    @Test
    public void orderAnswerKeepsAPaymentStartedWhileItWasPending() throws Exception {
        KeyPair payKeys = keys();
        // Runs once with order queries succeeding and once with them failing.
        for (int orderCode : new int[]{0, HMSAgent.Pay.ORDER_FAILED}) {
            cache();
            HMSAgent.Pay.answer(30002, orderCode, encode(payKeys.getPrivate()));
            MyPay myPay = start(payKeys);
            myPay.startPay("001");
            // Runs only the oldest queued task and leaves later ones pending while payment 002
            // starts.
            shadowOf(getMainLooper()).runOneTask();
            // The 002 payment is answered with a cancel, while the order code is kept for any
            // query still pending.
            HMSAgent.Pay.answer(HMSAgent.Pay.USER_CANCEL, orderCode, null);
            myPay.startPay("002");
            // 002's request is expected to be cached behind 001's before the remaining tasks run.
            String newRequestId = cachedRequests().get(1);
            shadowOf(getMainLooper()).idle();
            // Whatever the 001 order query answers, only 002's request may remain cached.
            assertEquals("order code " + orderCode, Arrays.asList(newRequestId), cachedRequests());
        }
        // Across both passes only one delivery is expected, coming from the pass in which orders
        // answer 0.
        assertEquals(1, purchased.size());
    }

    @Test
    public void removeObjDataRemovesTheTransactionWithTheSameRequestId() {
        cache("001", "002", "003");
        TransactionDetails td = new TransactionDetails();
        td.requestId = "req002";
        // td carries only a requestId, so removal must match on requestId alone and keep the order
        // of the remaining entries.
        PrefUtil.removeObjData(activity, td);
        assertEquals(Arrays.asList("req001", "req003"), cachedRequests());
    }
}
