/*
 * Keeps the Activity it is built with and calls loadInstl once from the constructor. showInstl
 * posts message code 0 to a handler on the main Looper, whose handleMessage calls loadInstl again
 * on the main thread.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MyMob {
    private Activity context;

    public MyMob(Activity context) {
        this.context = context;
        loadInstl();
    }

    public void loadInstl() {

    }

    /**
     * Message code that handleMessage checks for; showInstl only ever sends this value.
     */
    private int LOADED = 0;
    /**
     * Bound to the main Looper, so showInstl may be called from any thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOADED) {
                loadInstl();
            }
        }
    };

    public void showInstl() {
        handler.sendEmptyMessage(LOADED);
    }

    public void onDestroy() {

    }
    private void print(String str) {
        System.out.println("MyMob:" + str);
    }
}
