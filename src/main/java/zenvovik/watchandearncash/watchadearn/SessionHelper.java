/*
 * Writes the activation flag under key "activated" in the private "session" preferences. apply
 * saves it in the background, but reads in this process see the new value at once.
 */
package zenvovik.watchandearncash.watchadearn;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionHelper {

    private final SharedPreferences preferences;

    public SessionHelper(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void setActivated(boolean activated) {
        preferences.edit().putBoolean("activated", activated).apply();
    }
}
