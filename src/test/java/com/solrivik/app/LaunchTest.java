/*
 * Robolectric tests of where the splash screen routes: to the tutorial on a first run, to the
 * account-type screen once the tutorial was skipped, and to the home of the role whose session is
 * stored. Each test reruns splash() after changing stored state, so the order of steps matters.
 */
package com.solrivik.app;

import android.os.Looper;

import com.solrivik.app.activity.AccountTypeActivity;
import com.solrivik.app.activity.HomeForDealerActivity;
import com.solrivik.app.activity.HomeForDistributorActivity;
import com.solrivik.app.activity.SplashActivity;
import com.solrivik.app.activity.TutorialActivity;
import com.solrivik.app.constant.AppConstant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestCase {

    private SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main-looper tasks due within the splash delay, so the splash's timed hand-over
        // fires and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstant.SPLASH_TIME_OUT));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstRunShowsTutorialThenAccountTypeOnceSeen() {
        TutorialActivity tutorial = next(splash(), TutorialActivity.class);
        click(tutorial.findViewById(R.id.txt_skip));
        next(tutorial, AccountTypeActivity.class);
        // A fresh splash now goes straight to account type, because the earlier skip was
        // remembered.
        next(splash(), AccountTypeActivity.class);
    }

    @Test
    public void storedSessionOpensTheHomeOfItsRole() throws Exception {
        click(next(splash(), TutorialActivity.class).findViewById(R.id.txt_skip));
        login(DEALER, DEALER_PASSWORD, true);
        next(splash(), HomeForDealerActivity.class);
        login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, false);
        next(splash(), HomeForDistributorActivity.class);
    }
}
