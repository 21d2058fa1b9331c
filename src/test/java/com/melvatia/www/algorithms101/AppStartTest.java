/*
 * Robolectric tests that drive the app from its launcher entry through MainActivity and the
 * Support tab. Each test builds real activities and idles the main looper so posted work runs. It
 * then checks what a user would see: tab titles, toasts, started intents and the URL loaded into a
 * WebView. Billing is judged only by its effects: log lines from DonationHelper and
 * SupportFragment, toasts, and the gold tier staying unpurchased.
 */
package com.melvatia.www.algorithms101;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvatia.www.algorithms101.helperactivities.WebpageViewActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2, 10 and 11: splash, main screen, donations and the about page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens MainActivity on the given tab through position_extra and runs pending looper tasks, so
     * fragments and toasts posted during startup exist before they are inspected.
     */
    private MainActivity startMain(int position) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("position_extra", position);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /**
     * Scans every captured log entry for the tag and needs an exact message match, so a longer
     * message with the same start does not count.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherShowsSplashThenStartsMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Right after setup the splash has started nothing, so the hand-off to MainActivity must
        // be delayed rather than immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Four seconds of looper time has to cover the splash delay. If the delay were longer,
        // next would be null and the test would fail here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainShowsTabsOpensTheNamedTabAndReleasesBilling() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class,
                        new Intent(app, MainActivity.class).putExtra("position_extra", 2)).setup();
        MainActivity main = controller.get();
        SmartTabLayout tabs = (SmartTabLayout) main.findViewById(R.id.viewpagertab);
        assertEquals("Chapters", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Quizzes", ((TextView) tabs.getTabAt(1)).getText().toString());
        assertEquals("Support", ((TextView) tabs.getTabAt(2)).getText().toString());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        // Destroying the activity is what must trigger the billing release that DonationHelper
        // logs.
        controller.destroy();
        assertTrue(logged("DonationHelper", "released billing processor"));
    }

    @Test
    public void donationReachesBillingAndBuysNothing() {
        MainActivity main = startMain(2);
        // At startup the Support tab reports unavailable billing with this exact toast text.
        assertEquals("In-app purchases currently unavailable, please upgrade Android Market/Play to version >= 3.9.16",
                ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.goldButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(logged("SupportFragment", "launchDonationModal: " + app.getString(R.string.gold_tier)));
        // The click reaches SupportFragment, as its log line shows, yet the gold tier is still not
        // purchased afterwards.
        assertFalse(main.dataManager.isGoldPurchased());
    }

    @Test
    public void cancelledPurchaseResultReachesSupportAndSaysSo() {
        MainActivity main = startMain(2);
        // The request code the billing library gives the purchase flow.
        main.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        // Idling lets the result forwarded from MainActivity reach the support screen before its
        // toast is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Donation Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutPageLoadsAndReturnsToSupport() {
        MainActivity main = startMain(2);
        main.findViewById(R.id.fab).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebpageViewActivity.class.getName(), started.getComponent().getClassName());

        WebpageViewActivity about = Robolectric.buildActivity(WebpageViewActivity.class, started).setup().get();
        WebView webView = (WebView) about.findViewById(R.id.theWebView);
        assertEquals(app.getString(R.string.aboutFile), shadowOf(webView).getLastLoadedUrl());

        ((ViewGroup) webView.getParent()).getChildAt(1).performClick();
        // The click above uses the second child of the WebView's parent as the way back, so it
        // depends on that layout order. The intent it starts must reopen MainActivity on the
        // Support tab, index 2.
        Intent back = shadowOf(about).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("position_extra", 0));
    }
}
