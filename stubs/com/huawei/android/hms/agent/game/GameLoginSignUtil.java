// Stand-in for the HMS SDK, which no registry here serves: just enough for MyPay to run.
package com.huawei.android.hms.agent.game;

import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

public class GameLoginSignUtil {
    /** Answers, later on the main thread, that the sign-in is valid. */
    public static void checkLoginSign(String appId, String cpId, String priKey, String pubKey,
                                      GameUserData userData, ICheckLoginSignHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.onCheckResult("0", "success", true));
    }
}
