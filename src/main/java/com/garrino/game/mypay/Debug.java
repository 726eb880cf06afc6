/*
 * Sends debug-level log messages under one fixed tag through android.util.Log.
 */
package com.garrino.game.mypay;

import android.util.Log;

public class Debug {
    private static final String TAG = "MyPay";
    public static void print(String str) {
        Log.d(TAG, str);
    }
}
