package com.garrino.game.mypay;

/**
 * Purchase record; MyPay fills only productId and requestId, and the other fields keep their
 * defaults.
 */
public class TransactionDetails {
    public String productId;
    public String purchaseToken="token";
    public String requestId;
    public String purchaseTime;
    public int amount;
    public String orderId;
    public String purchaseSignature="signature";
}
