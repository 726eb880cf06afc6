/*
 * Robolectric tests of the app's entry path and of AppActivity's static calls. launch starts
 * SplashAdActivity with the intent Android would use for this package, checks that the splash
 * finishes, and returns the intent it started next. The tests build AppActivity from that intent
 * or from a plain one, then idle the main looper so queued HMSAgent answers run. They then check
 * HMSAgent.Game's float-window flag, the latest toast and the PrefUtil cache, and one test checks
 * that MyMob can be used from a thread that has no Looper.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrino.game.mypay.PrefUtil;
import com.garrino.game.mypay.TransactionDetails;
import com.garrino.game.mypay.mob.MyMob;
import com.huawei.android.hms.agent.HMSAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Starts the launcher activity as Android does and returns the activity it started. */
    private Intent launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent, so the test follows the same entry path as the home screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensAppActivityWhichShowsTheFloatWindowWhileResumed() {
        Intent next = launch();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's next intent; setup takes it through create, start and resume.
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class, next).setup();
        shadowOf(getMainLooper()).idle();
        // This flag is set by HMSAgent.Game.showFloatWindow and is expected once the activity is
        // resumed and queued answers have run.
        assertTrue(HMSAgent.Game.floatWindowShown);
        AppActivity.showInstl();
        shadowOf(getMainLooper()).idle();
        app.pause();
        // Pausing is expected to clear the flag through MyPay.onPause.
        assertFalse(HMSAgent.Game.floatWindowShown);
    }

    @Test
    public void tencentMarketAlsoReachesAppActivity() {
        // market is static, so the finally block restores it to keep other tests on the default.
        AppActivity.market = "tencent";
        try {
            assertEquals(AppActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            AppActivity.market = "huawei";
        }
    }

    @Test
    public void unpaidPurchaseToastsTheCodeAndKeepsTheRequestCached() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // HMSAgent's default pay answer is USER_CANCEL, 30000, which onBillingError turns into the
        // toast checked below.
        AppActivity.startPay("002");
        shadowOf(getMainLooper()).idle();
        assertEquals("30000", ShadowToast.getTextOfLatestToast());
        List<TransactionDetails> cached = PrefUtil.getObjData(app);
        assertEquals(1, cached.size());
        // The cancelled request is expected to stay cached under its product id.
        assertEquals("002", cached.get(0).productId);
    }

    @Test
    public void myMobWorksFromAThreadWithoutLooper() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Throwable[] thrown = new Throwable[1];
        // A plain Thread has no Looper, like a game thread calling into Java.
        Thread game = new Thread(() -> {
            try {
                new MyMob(activity).showInstl();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        game.start();
        game.join();
        // Runs any work MyMob posted to the main thread, so that work is exercised inside the test
        // as well.
        shadowOf(getMainLooper()).idle();
        // Exceptions on the game thread can't fail the test directly, so they are caught into
        // thrown and checked here after join.
        assertNull(thrown[0]);
    }
}
