/*
 * Before each test, starts a fresh rewards server, seeds its accounts and points
 * AppConstants.baseUrl at it; after each test the server is stopped. The helpers poll the main
 * looper for a toast, a started activity or any condition, switch the device offline, and log an
 * account in through App's own queue.
 */
package zenvovik.watchandearncash.watchadearn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.Request;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import rewardsserver.RewardsServer;
import zenvovik.watchandearncash.watchadearn.app.App;
import zenvovik.watchandearncash.watchadearn.util.JsonParamRequest;

/** The rewards server stand-in with two active accounts and a blocked one, the app pointed at it. */
abstract class ServerCase {

    RewardsServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        server = RewardsServer.start(0);
        server.addAccount("alice", "alice@example.com", "alice-pw", RewardsServer.ACTIVE);
        server.addAccount("bob", "bob@example.com", "bob-pw", RewardsServer.ACTIVE);
        server.addAccount("carol", "carol@example.com", "carol-pw", RewardsServer.BLOCKED);
        // Set before any activity is built, because activities copy baseUrl into their URL fields
        // when created.
        AppConstants.baseUrl = server.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, as the app's answers from the server arrive there; on a
     * loaded machine they may take many seconds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1500 rounds of idling plus a 20 ms sleep, so about 30 s of sleep, before
        // failing with the latest toast in the message.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out; latest toast: " + ShadowToast.getTextOfLatestToast(), i < 1500);
            // Runs queued main-thread work, which is where Volley delivers responses and where
            // service b posts its preload result.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Reset so that a later awaitToast cannot match this same toast again.
        ShadowToast.reset();
    }

    /** Waits for the next activity started and answers its class name. */
    String awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so each call consumes one start; the
        // one-element array carries the result out of the lambda.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    void goOffline() {
        // No active network makes ConnectionChecker, and service b, report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Logs the account in through the app's own request and stores what the server answers. */
    void storeAccount(String username, String password) throws InterruptedException {
        App.getInstance().addToRequestQueue(new JsonParamRequest(Request.Method.POST, server.url() + "get/login.php",
                Map.of("username", username, "password", password, "clientId", "1"),
                response -> App.getInstance().authorize(response), error -> { }));
        // A refused or failed login stores no id, so this wait times out.
        await(() -> App.getInstance().getAccountId() != 0);
    }
}
