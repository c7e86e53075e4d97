/*
 * Checks under Robolectric when the launcher's splash activity opens RecyclerViewNormalActivity.
 * Each test launches splash with the manifest's launch intent, uses after to let real time pass so
 * that work posted by splash's threads reaches the main looper, and then reads the application's
 * queue of started activities through nextStarted. Ad events are delivered by calling the listener
 * that splash set on its fullAd directly, because InterstitialAd's loadAd does nothing.
 */
package com.tormera.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // splash as Android starts it: the launcher activity of the app's manifest
    private ActivityController<splash> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless splash is the manifest's launcher activity.
        assertEquals(splash.class.getName(), launcher.getComponent().getClassName());
        // setup runs the activity through create, start and resume and makes it visible, as a
        // device would.
        return Robolectric.buildActivity(splash.class, launcher).setup();
    }

    // splash's threads run in real time and post to the main looper
    private static void after(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // idle runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Removes and returns the oldest started intent, or null if there is none, so each check
        // uses up one start.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpensNextScreen() {
        Intent next = nextStarted();
        assertEquals(RecyclerViewNormalActivity.class.getName(), next.getComponent().getClassName());
        // Building the activity from the intent proves that the intent really starts it.
        assertNotNull(Robolectric.buildActivity(RecyclerViewNormalActivity.class, next).setup().get());
    }

    @Test
    public void startsOfflineAndOpensNextScreen() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the device looks offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Robolectric built the manifest's DemoApplication rather than a plain Application.
        assertTrue(app instanceof DemoApplication);
        splash activity = launch().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout); // activity_splash
        after(3000);
        assertOpensNextScreen();
    }

    @Test
    public void adFailingToLoadOrNotReadyOpensNextScreen() throws Exception {
        splash activity = launch().get();
        after(3000);
        // Three seconds with no ad event open nothing yet.
        assertNull(nextStarted());
        activity.fullAd.getAdListener().onAdFailedToLoad(3);
        assertOpensNextScreen();
        activity.fullAd.getAdListener().onAdLoaded(); // the stand-in's isLoaded() is false
        // Each of the two events produces its own start.
        assertOpensNextScreen();
    }

    @Test
    public void loadedAdIsShownAndItsCloseOpensNextScreen() throws Exception {
        splash activity = launch().get();
        final boolean[] shown = {false};
        // This ad is set before three seconds pass, so splash reads it as loaded and show records
        // the call.
        activity.fullAd = new InterstitialAd(activity) {
            @Override public boolean isLoaded() { return true; }
            @Override public void show() { shown[0] = true; }
        };
        after(3000); // the ad loaded before its listener was set
        assertTrue(shown[0]);
        after(4000);
        // While a shown ad stays open, the next screen waits, even seven seconds in.
        assertNull(nextStarted());
        activity.fullAd.getAdListener().onAdClosed();
        assertOpensNextScreen();
    }

    @Test
    public void withNoAdEventOpensNextScreenAtSixSeconds() throws Exception {
        launch();
        after(3000);
        // The hand-on falls between three and seven seconds after launch.
        assertNull(nextStarted());
        after(4000);
        assertOpensNextScreen();
    }

    @Test
    public void pausingFinishesSplashAndStopsItsHandOn() throws Exception {
        ActivityController<splash> controller = launch();
        controller.pause();
        // A pause right after launch finishes splash.
        assertTrue(controller.get().isFinishing());
        ActivityController<splash> late = launch();
        after(3000);
        late.pause();
        late.get().fullAd.getAdListener().onAdFailedToLoad(3);
        late.get().fullAd.getAdListener().onAdLoaded();
        after(4000);
        // Once splash is paused after three seconds, neither ad events nor the timeout start
        // anything.
        assertNull(nextStarted());
        // Seven seconds after its early pause, the first splash has still set no listener.
        assertNull(controller.get().fullAd.getAdListener());
    }
}
