/*
 * Stand-in for the support library's activity helper (named a in the app's build): hands on to the framework.
 */
package android.support.v4.app;

import android.app.Activity;

public class a {

    /** Closes the activities of the current task below and including this one. */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }
}
