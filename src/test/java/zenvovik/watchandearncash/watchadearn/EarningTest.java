/*
 * Drives the earning screens against the rewards server: a watched video, the two-network video
 * screen and the clicked ad. The tests check the toasted totals, server balances, the stored daily
 * count and cool-down, and that no screen starts its own Volley queue. An account is stored first
 * so that awards go to a known user.
 */
package zenvovik.watchandearncash.watchadearn;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EarningTest extends ServerCase {

    private static long now() {
        // Whole seconds, the unit in which the stored cool-down end is kept.
        return System.currentTimeMillis() / 1000;
    }

    /** The HTTP dispatcher threads running: each request queue started adds its own. */
    private static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().equals("com.android.volley.NetworkDispatcher")).count();
    }

    @Test
    public void watchedVideoPostsTwoPoints() throws Exception {
        storeAccount("bob", "bob-pw");
        // Counted after storeAccount, which has already started App's queue, so an equal count
        // after the award means the screen reused that queue.
        long dispatchers = dispatchers();
        WatchVido activity = Robolectric.buildActivity(WatchVido.class).setup().get();
        activity.findViewById(R.id.watchVideoButton).performClick();
        // 2 points for one video, starting from zero.
        awaitToast("2 points added. Balance: 2");
        assertEquals(dispatchers, dispatchers());
        // alice stays at 0 because the award went only to the stored account.
        assertEquals(0, server.balance("alice"));
    }

    @Test
    public void awardForNoStoredAccountIsRefused() throws Exception {
        Robolectric.buildActivity(WatchVido.class).setup().get().findViewById(R.id.watchVideoButton).performClick();
        // With no stored account the username sent is empty, so the server's refusal ends right
        // after "named ".
        awaitToast("Refused: no account is named ");
    }

    @Test
    public void videoNotLoadedAsksToWait() throws Exception {
        storeAccount("bob", "bob-pw");
        // Offline, the video preload fails at once, and the screen reports this with the
        // try-another-channel toast.
        goOffline();
        WatchVido activity = Robolectric.buildActivity(WatchVido.class).setup().get();
        awaitToast("Please try another channel.");
        // With nothing ready, a tap only asks the user to wait and awards nothing, as the 0
        // balance checks.
        activity.findViewById(R.id.watchVideoButton).performClick();
        awaitToast("Video Loading Please Wait");
        assertEquals(0, server.balance("bob"));
    }

    @Test
    public void videosPlayFirstNetworkThenSecond() throws Exception {
        storeAccount("alice", "alice-pw");
        long dispatchers = dispatchers();
        Vidoess activity = Robolectric.buildActivity(Vidoess.class).setup().get();
        activity.findViewById(R.id.videosButton).performClick();
        // the first network's next video is still loading: the second network's plays
        activity.findViewById(R.id.videosButton).performClick();
        awaitToast("Points added");
        // 4 points after two plays, one per network. The second award may land after the toast, so
        // the balance is polled.
        await(() -> server.balance("alice") == 4);
        assertEquals(dispatchers, dispatchers());
    }

    /** Shows the ad by the screen's button, taps it, and closes it once the advertised 15 s have passed or not. */
    private void clickAd(ClcEarn activity, boolean waited) {
        activity.findViewById(R.id.clickEarnButton).performClick();
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the dialog's message counts as clicking the ad.
        ad.findViewById(android.R.id.message).performClick();
        if (waited) {
            SharedPreferences ads = app.getSharedPreferences("ads", Context.MODE_PRIVATE);
            // Moves the stored start 16 s back, one past the 15 s wait, so closing now counts as
            // having waited. commit writes synchronously, before the close reads the value.
            ads.edit().putLong("lTemp", ads.getLong("lTemp", 0) - 16).commit();
        }
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void clickedAdPostsFourPointsAfterTheWait() throws Exception {
        storeAccount("alice", "alice-pw");
        long dispatchers = dispatchers();
        ClcEarn activity = Robolectric.buildActivity(ClcEarn.class).setup().get();
        clickAd(activity, true);
        awaitToast("4 points added. Balance: 4");
        assertEquals(dispatchers, dispatchers());
        assertEquals(MainActivity.class.getName(), awaitStarted());
        SharedPreferences limit = app.getSharedPreferences("limit", Context.MODE_PRIVATE);
        // One clicked ad is counted for today.
        assertEquals(1, limit.getLong("todayEarn", 0));
        // The cool-down end is stored as now + 220 s; the delta of 2 s allows for time passing
        // since the award.
        assertEquals(now() + 220, app.getSharedPreferences("Andro", Context.MODE_PRIVATE).getLong("lTemp", 0), 2);
    }

    @Test
    public void adClosedTooEarlyOrDuringCoolDownAddsNothing() throws Exception {
        storeAccount("alice", "alice-pw");
        clickAd(Robolectric.buildActivity(ClcEarn.class).setup().get(), false);
        awaitToast("Sorry! Point Not Added Point Because You didnt wait for 15 seconds");

        // A cool-down ending 100 s from now makes the next screen refuse at once and send the user
        // back to the dashboard.
        app.getSharedPreferences("Andro", Context.MODE_PRIVATE).edit().putLong("lTemp", now() + 100).commit();
        Robolectric.buildActivity(ClcEarn.class).setup();
        awaitToast("Please Come Back After 100 Seconds to Earn More");
        assertEquals(MainActivity.class.getName(), awaitStarted());
        assertEquals(0, server.balance("alice"));
    }
}
