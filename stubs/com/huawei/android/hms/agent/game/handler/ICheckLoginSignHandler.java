// Stand-in for the HMS SDK, which no registry here serves: just enough for MyPay to run.
package com.huawei.android.hms.agent.game.handler;

public interface ICheckLoginSignHandler {
    void onCheckResult(String errCode, String errReason, boolean rst);
}
