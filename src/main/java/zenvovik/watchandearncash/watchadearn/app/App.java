/*
 * Singleton holding the signed-in account in the private "account" preferences and the one Volley
 * queue that all requests share. onCreate sets the instance and opens the preferences, so nothing
 * here works before the framework creates the application. authorize writes four account fields
 * from a server answer, the getters read them back with 0 or empty defaults, and logout clears
 * them.
 */
package zenvovik.watchandearncash.watchadearn.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import zenvovik.watchandearncash.watchadearn.ConnectionChecker;

public class App extends Application {

    private static App instance;

    private SharedPreferences account;
    private RequestQueue requestQueue;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        account = getSharedPreferences("account", MODE_PRIVATE);
    }

    public boolean isConnected() {
        return new ConnectionChecker(this).isConnectingToInternet();
    }

    public long getAccountId() {
        // 0 means no stored account; this is the mark the tests poll on.
        return account.getLong("accountId", 0);
    }

    public String getAccessToken() {
        return account.getString("accessToken", "");
    }

    public String getUsername() {
        return account.getString("username", "");
    }

    public int getState() {
        return account.getInt("state", 0);
    }

    /** Stores the account that the server's answer gives; false when it answers an error. */
    public boolean authorize(JSONObject response) {
        if (response.optBoolean("error", true)) {
            return false;
        }
        // A missing key stores 0 or an empty string rather than throwing.
        account.edit()
                .putLong("accountId", response.optLong("accountId"))
                .putString("accessToken", response.optString("accessToken"))
                .putString("username", response.optString("username"))
                .putInt("state", response.optInt("state"))
                .apply();
        return true;
    }

    public void logout() {
        account.edit().clear().apply();
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is created lazily, then reused, so all requests share one queue's dispatcher
        // threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }
}
