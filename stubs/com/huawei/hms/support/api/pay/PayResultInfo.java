// Stand-in for the HMS SDK, which no registry here serves: just enough for MyPay to run.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    public int returnCode;
    public String requestId;
    public String orderID;
    public String amount;
    public String time;
    public String sign;
}
