/*
 * Hosts the game and connects its static calls to payment and ads. onCreate builds one MyPay from
 * the Huawei pay keys and the product tables, builds one MyMob, and stores itself in a static
 * field. That field is how startPay and showInstl reach those instances, so both calls need
 * onCreate to have run first. The activity is also MyPay's IBillingHandler, and it only toasts the
 * results. onResume and onPause pass the lifecycle on to MyPay after the framework calls.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.garrino.game.mypay.MyPay;
import com.garrino.game.mypay.TransactionDetails;
import com.garrino.game.mypay.mob.MyMob;

public class AppActivity extends Activity implements MyPay.IBillingHandler {
    /**
     * AppActivityTest sets this to another market and still expects the launcher to open this
     * activity.
     */
    public static String market = "huawei";
    // 华为支付参数
    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String PAY_PRI_KEY = "YOUR_PAY_PRI_KEY";
    private static final String PAY_PUB_KEY = "YOUR_PAY_PUB_KEY";
    private static final String GAME_PRI_KEY = "YOUR_GAME_PRI_KEY";
    private static final String GAME_PUB_KEY = "YOUR_GAME_PUB_KEY";
    // 计费点
    private static final String[] CODES = {"001", "002"};
    private static final String[] PRICES = {"6", "30"};
    private static final String[] NAMES = {"60钻石", "300钻石"};
    private static final String[] DESCS = {"获得60钻石", "获得300钻石"};

    /**
     * Replaced by each onCreate, so the static entry points always use the most recently created
     * instance.
     */
    private static AppActivity app = null;
    private MyPay myPay;
    private MyMob myMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        myPay = new MyPay(this, this, MERCHANT_ID, APP_ID, PAY_PRI_KEY, PAY_PUB_KEY, GAME_PRI_KEY, GAME_PUB_KEY);
        myPay.setPayInfos(CODES, PRICES, NAMES, DESCS);
        myMob = new MyMob(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AppActivityTest expects the HMS float window to be shown while the activity is resumed
        // and hidden after it pauses.
        myPay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        myPay.onPause();
    }

    /**
     * 游戏调用：购买计费点
     */
    public static void startPay(String code) {
        // The outcome comes back through onProductPurchased or onBillingError below.
        app.myPay.startPay(code);
    }

    /**
     * 游戏调用：展示插屏
     */
    public static void showInstl() {
        app.myMob.showInstl();
    }

    @Override
    public void onProductPurchased(TransactionDetails details) {
        Toast.makeText(this, details.productId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingError(int errorCode, String error) {
        // Only the numeric code is shown, for example 30000 for USER_CANCEL, which AppActivityTest
        // checks; the error text is not used.
        Toast.makeText(this, String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
    }
}
