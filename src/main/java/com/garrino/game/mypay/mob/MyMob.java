package com.garrino.game.mypay.mob;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class MyMob {
    private Activity context;

    public MyMob(Activity context) {
        this.context = context;
        loadInstl();
    }

    public void loadInstl() {

    }

    private int LOADED = 0;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper, and
     * construction fails on a thread that has none.
     */
    private Handler handler = new Handler(){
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
