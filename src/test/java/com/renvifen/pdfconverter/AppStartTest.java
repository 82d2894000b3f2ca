/*
 * Starts the app the way the launcher does. The manifest's launch intent picks the splash
 * activity, four seconds of main-looper time let its countdown run, and the intent it starts is
 * built into the first real screen. One test expects login when preferences are empty; the other
 * stores a login first and checks the tab pager.
 */
package com.renvifen.pdfconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvifen.pdfconverter.activity.LoginActivity;
import com.renvifen.pdfconverter.activity.MainActivity;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.view.NonSlipViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J1 and J3: the launcher of the manifest leads to login or, with a stored login, to the three tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Starts the shared server that the screens call, and lets ButterKnife accept clicks
        // again.
        AppTestSupport.server();
    }

    /** Starts the manifest's launcher, lets the splash count down and starts the screen it opens. */
    private Activity startApp() {
        // Taken from the manifest, so the test follows whichever activity is declared as the
        // launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        AppTestSupport.show(splash);
        // Advances the main looper clock by four seconds and runs whatever became due.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // The condition is always true, so waitUntil only idles the main looper once more.
        AppTestSupport.waitUntil("the first screen", () -> true);
        AppTestSupport.show(screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutStoredLoginTheSplashLeadsToLogin() {
        assertEquals(LoginActivity.class, startApp().getClass());
    }

    @Test
    public void withStoredLoginTheSplashLeadsToTheThreeTabs() {
        SharedPreferencesUtil.putString(context, "isLogin", "1");
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        NonSlipViewPager pager = main.findViewById(R.id.main_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The bottom-bar buttons do not map to pages in order: lin_2 selects page 2 and lin_3
        // selects page 1.
        main.findViewById(R.id.lin_2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.lin_3).performClick();
        assertEquals(1, pager.getCurrentItem());
        AppTestSupport.show(main);
    }
}
