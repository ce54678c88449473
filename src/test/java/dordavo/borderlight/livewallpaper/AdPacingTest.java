/*
 * Exercises interstitial ad pacing on the home screen under Robolectric. Each test resets the
 * InterstitialAdManager singleton, optionally seeds the ad_policy preferences, and starts the home
 * activity through NewMainStartTest.startFresh. It then checks the manager's flags together with
 * FirebaseAnalytics events counted from ShadowLog. Reload timing is tested by advancing the main
 * looper by exact durations rather than by waiting.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ui.InterstitialAdManager;
import config.AdPolicy;

@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {

    /**
     * Events are measured by how the app logs them: a log line counts only when its message is
     * exactly "event " plus the name, so an event whose name merely begins with this one is not
     * counted.
     */
    private static long events(String name) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.equals("event " + name)).count();
    }

    @Test
    public void clicksCountButWithNoAdReadyEveryCategoryOpensAtOnce() throws Exception {
        // Clearing the static instance makes getInstance build a new manager, so flags and
        // counters from another test cannot carry over.
        InterstitialAdManager.instance = null;
        // Written before start so AdPolicy loads them; canShowInterstitial is stored true yet
        // asserted false below, so starting the home does not keep the stored value.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_policy", Context.MODE_PRIVATE).edit()
                .putInt("int_clicks", 2).putBoolean("first_int_displayed", true).putBoolean("can_show_interstitial", true).commit();
        NewMain main = NewMainStartTest.startFresh();
        assertEquals(2, AdPolicy.intClicks);
        assertTrue(AdPolicy.firstIntDisplayed);
        assertFalse(AdPolicy.canShowInterstitial);

        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        assertFalse(manager.initDone); // onResume ran init once the terms were accepted
        assertTrue(manager.isLoading);
        assertEquals(1, events("initSuccessInt"));
        assertEquals(1, events("alreadyLoadingIntReturned")); // init's second load waits for the first

        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Five clicks on the second grid cell. Each click raises clickCount by one and, with no ad
        // ready, opens TemplatesActivity at once; getNextStartedActivity consumes the intent, so
        // each round sees only its own start.
        for (int i = 1; i <= 5; i++) {
            grid.getChildAt(1).performClick();
            assertEquals(i, manager.clickCount);
            assertFalse(manager.canShowInterstitial()); // the stand-in never has an ad ready
            assertEquals(TemplatesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(main.loadingDialog);
        assertEquals(5, events("category_templates"));

        // Baseline count of load calls, since init has already logged some.
        long loads = events("loadIntCalled");
        manager.scheduleReload(30000);
        manager.scheduleReload(30000); // replaces the pending reload
        // After 29000 of the 30000 ms no load has fired; the last 1000 ms fires exactly one, so
        // the second schedule replaced the first instead of adding a second load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29000));
        assertEquals(loads, events("loadIntCalled"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(loads + 1, events("loadIntCalled"));
    }

    @Test
    public void leavingTheHomeStopsTheReloadTimerAndTheNextHomeStartsLoadingAgain() throws Exception {
        InterstitialAdManager.instance = null;
        NewMainStartTest.startFresh();
        // A second home is built over the fresh one; both share the one manager singleton.
        ActivityController<NewMain> home = Robolectric.buildActivity(NewMain.class).setup();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.scheduleReload(30000);
        // Destroying the home clears the handler and activity reference, marks the manager stopped
        // with initDone set, and ends loading; idling 31000 ms then shows the 30000 ms reload
        // never fires.
        home.pause().stop().destroy();
        assertNull(manager.reloadHandler);
        assertNull(manager.activityRef);
        assertTrue(manager.stopped && manager.initDone);
        assertFalse(manager.isLoading);
        long loads = events("loadIntCalled");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(31000));
        assertEquals(loads, events("loadIntCalled"));

        Robolectric.buildActivity(NewMain.class).setup(); // setupMain sees initDone and loads again
        // A new home clears initDone and starts a load.
        assertFalse(manager.initDone);
        assertTrue(manager.isLoading);
    }
}
