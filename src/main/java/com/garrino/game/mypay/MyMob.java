/*
 * Stub ad hooks for an activity: it keeps the activity, logs when an interstitial is requested,
 * always reports not ready, and ignores lifecycle calls.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.util.Log;

public class MyMob {
    private Activity context;
    private String TAG = MyMob.class.getSimpleName();
    public MyMob(Activity context){
        this.context=context;
    }
    public void onResume() {

    }
    public void showInstl() {
        Log.e(TAG,"展示youtou插屏");
    }
    public void onPause() {


    }
    public boolean isYoutouReady() {
        return false;
    }
    public void onDestroy() {
    }
}
