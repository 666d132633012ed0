/*
 * Drives the account screens against the rewards server that ServerCase starts, with alice and bob
 * active and carol blocked. It covers launch routing by stored account and connectivity, login,
 * sign-up and recovery with their refusals, the error screen's retry, activation, and the
 * dashboard buttons. Views are clicked directly and the server's answers arrive asynchronously, so
 * each check waits for a toast, a started activity or a view state instead of asserting at once.
 */
package zenvovik.watchandearncash.watchadearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zenvovik.watchandearncash.watchadearn.app.App;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends ServerCase {

    /**
     * setup runs create through resume, so whatever onCreate starts, a request included, is
     * already underway when this returns.
     */
    private AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void awaitContent(AppActivity activity) throws InterruptedException {
        // These tests treat a visible contentScreen as the launch screen staying put with its own
        // buttons.
        await(() -> activity.findViewById(R.id.contentScreen).getVisibility() == View.VISIBLE);
    }

    @Test
    public void launchWithoutAccountShowsLogInAndSignUp() throws Exception {
        AppActivity activity = launch();
        awaitContent(activity);
        // awaitStarted consumes started intents one at a time, so each click is checked against
        // its own start.
        activity.findViewById(R.id.loginBtn).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted());
        activity.findViewById(R.id.signupBtn).performClick();
        assertEquals(SignupActivity.class.getName(), awaitStarted());
    }

    @Test
    public void launchWithActiveAccountOpensDashboard() throws Exception {
        // A real login stores bob's active account before the launch reads it.
        storeAccount("bob", "bob-pw");
        launch();
        assertEquals(MainActivity.class.getName(), awaitStarted());
    }

    @Test
    public void launchWithBlockedOrRefusedAccountShowsContent() throws Exception {
        // storeAccount returns only once an id is stored, so carol's login answer does store one;
        // the assertion below shows that the launch cleared it again.
        storeAccount("carol", "carol-pw");
        awaitContent(launch());
        assertEquals(0L, App.getInstance().getAccountId());

        // org.json accepts the unquoted keys. An account holding a token the server never issued
        // must also leave the launch on its content screen.
        App.getInstance().authorize(new JSONObject("{error: false, accountId: 1, accessToken: 'stale', state: 0}"));
        awaitContent(launch());
    }

    @Test
    public void launchOfflineOpensErrorScreen() throws Exception {
        // With the device offline before launch, the screen must open the error screen instead of
        // its content.
        goOffline();
        launch();
        assertEquals(ErrorActivity.class.getName(), awaitStarted());
    }

    private LoginActivity logIn(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.signinUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.signinPassword)).setText(password);
        activity.findViewById(R.id.signinBtn).performClick();
        return activity;
    }

    @Test
    public void logInOpensDashboardForEachAccount() throws Exception {
        // Both accounts log in within one test, so the second login must overwrite the stored
        // username.
        for (String username : new String[]{"alice", "bob"}) {
            logIn(username, username + "-pw");
            assertEquals(MainActivity.class.getName(), awaitStarted());
            assertEquals(username, App.getInstance().getUsername());
        }
    }

    @Test
    public void logInRefusals() throws Exception {
        // The empty-field mark is checked at once, without waiting, because validation runs inside
        // the click.
        LoginActivity activity = logIn("", "alice-pw");
        assertEquals(app.getString(R.string.error_field_empty),
                ((EditText) activity.findViewById(R.id.signinUsername)).getError().toString());

        logIn("alice", "wrong");
        awaitToast(app.getString(R.string.error_signin));

        // Blocked carol gets the blocked message, and no account id is stored.
        logIn("carol", "carol-pw");
        awaitToast(app.getString(R.string.msg_account_blocked));
        assertEquals(0L, App.getInstance().getAccountId());

        // With the server stopped the request fails, giving the same toast that
        // BaseToolbarActivity.post shows on a failed request.
        server.stop();
        logIn("alice", "alice-pw");
        awaitToast(app.getString(R.string.error_data_loading));

        // The network error shows even with the server stopped, so the network check runs before
        // any request.
        goOffline();
        logIn("alice", "alice-pw");
        awaitToast(app.getString(R.string.msg_network_error));
    }

    @Test
    public void forgotOpensRecovery() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.actionForgot).performClick();
        assertEquals(RecoveryActivity.class.getName(), awaitStarted());
    }

    private SignupActivity signUp(String username, String email, String password) {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.signupUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.signupEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.signupPassword)).setText(password);
        activity.findViewById(R.id.signupBtn).performClick();
        return activity;
    }

    @Test
    public void signUpStoresTheNewAccountAndOpensDashboard() throws Exception {
        signUp("dave", "dave@example.com", "dave-pw");
        assertEquals(MainActivity.class.getName(), awaitStarted());
        assertEquals("dave", App.getInstance().getUsername());
        // A balance of 0 shows that the server created dave with no points yet.
        assertEquals(0, server.balance("dave"));
    }

    @Test
    public void signUpRefusals() throws Exception {
        // Both refusals come from the server and are shown as toasts with its own message.
        signUp("alice", "new@example.com", "pw");
        awaitToast("That username is taken");
        signUp("erin", "bob@example.com", "pw");
        awaitToast("That email is taken");

        // These two attempts fail local validation and send nothing, so erin is never created; the
        // -1 below is what the server answers for an unknown name.
        EditText email = signUp("erin", "not-an-email", "pw").findViewById(R.id.signupEmail);
        assertEquals(app.getString(R.string.error_wrong_email), email.getError().toString());
        EditText password = signUp("erin", "erin@example.com", "").findViewById(R.id.signupPassword);
        assertEquals(app.getString(R.string.error_field_empty), password.getError().toString());
        assertEquals(-1, server.balance("erin"));
    }

    private RecoveryActivity recover(String email) {
        RecoveryActivity activity = Robolectric.buildActivity(RecoveryActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.recoveryEmail)).setText(email);
        activity.findViewById(R.id.recoveryBtn).performClick();
        return activity;
    }

    @Test
    public void recoveryAnswersKnownEmailAndRefusesUnknown() throws Exception {
        // A success answer finishes the screen; a refused one keeps it open.
        RecoveryActivity known = recover("bob@example.com");
        awaitToast("Password reset sent to bob@example.com");
        assertTrue(known.isFinishing());

        RecoveryActivity unknown = recover("zed@example.com");
        awaitToast("No account has that email");
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void retryOpensAppWhenOnlineAndErrorScreenWhenNot() throws Exception {
        // button1 on the error screen retries: online it starts AppActivity, offline it starts the
        // error screen again.
        Robolectric.buildActivity(ErrorActivity.class).setup().get().findViewById(R.id.button1).performClick();
        assertEquals(AppActivity.class.getName(), awaitStarted());
        goOffline();
        Robolectric.buildActivity(ErrorActivity.class).setup().get().findViewById(R.id.button1).performClick();
        assertEquals(ErrorActivity.class.getName(), awaitStarted());
    }

    @Test
    public void activationStoresFlagAndOpensApp() throws Exception {
        // Creating the screen alone stores the flag, which is read back from the same "session"
        // file that SessionHelper writes.
        AlarmReceiverActivity activity = Robolectric.buildActivity(AlarmReceiverActivity.class).setup().get();
        assertTrue(app.getSharedPreferences("session", Context.MODE_PRIVATE).getBoolean("activated", false));
        activity.findViewById(R.id.button1).performClick();
        assertEquals(AppActivity.class.getName(), awaitStarted());
    }

    @Test
    public void dashboardOpensEachEarningScreen() throws Exception {
        // Each click must start its own screen, matching the button wiring in MainActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.watchVideoBtn).performClick();
        assertEquals(WatchVido.class.getName(), awaitStarted());
        activity.findViewById(R.id.videosBtn).performClick();
        assertEquals(Vidoess.class.getName(), awaitStarted());
        activity.findViewById(R.id.clickEarnBtn).performClick();
        assertEquals(ClcEarn.class.getName(), awaitStarted());
    }
}
