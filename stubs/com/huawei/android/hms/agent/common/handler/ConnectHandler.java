// Stand-in for the HMS SDK, which no registry here serves: just enough for MyPay to run.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
