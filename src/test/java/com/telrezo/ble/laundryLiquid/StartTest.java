/*
 * Checks the launch path: the launcher activity, found through the package manager, is set up, two
 * seconds of main-looper time pass, and the activity the splash started must be LoginActivity with
 * its version label filled in.
 */
package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenLoginWithVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // The splash's hand-off must fall within these two seconds of looper time for the next
        // step to find LoginActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        LoginActivity login = AppTestSupport.next(splash, LoginActivity.class);
        assertEquals("版本：1.0.0", AppTestSupport.text(login, R.id.tvVersion));
    }
}
