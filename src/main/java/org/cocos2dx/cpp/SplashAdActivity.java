/*
 * Entry activity that decides at creation whether to take the splash path or go straight to
 * AppActivity. The splash path needs ShowTime.canShowMob() to be true and AppActivity.market to
 * differ from six listed string literals. While mContainer is visible, dispatchKeyEvent holds back
 * the back key.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garrino.game.mypay.mob.ShowTime;

public class SplashAdActivity extends Activity {
    private static final String TAG = "VerticalSplash";

    private ViewGroup mContainer;
    // 代码位ID
    private static final String POSITION_ID = "YOUR_POSITION_ID";
    private static Activity mActivity=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ShowTime.canShowMob() && AppActivity.market != "huawei" && AppActivity.market != "oppo" && AppActivity.market != "4399" && AppActivity.market != "tencent" && AppActivity.market != "360" && AppActivity.market != "dangle") {
            splashXiaomi();
        } else {
            switchToMain();
        }
    }

    private void splashXiaomi() {
    }

    /**
     * Finishing after starting AppActivity removes this activity from the back stack, so Back in
     * the game does not return here.
     */
    private void switchToMain() {
        Intent intent = new Intent();
        intent.setClass(this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 开屏容器可见时屏蔽返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes the event before super sees it; while mContainer is null, every
        // key is passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer != null && mContainer.getVisibility() ==View.VISIBLE) {
            //如果是返回键 不允许用户操作
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


}
