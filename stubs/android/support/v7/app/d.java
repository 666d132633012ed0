/*
 * Stand-in for the support library's activity base (named d in the app's build): hands its action bar on
 * to the framework's own.
 */
package android.support.v7.app;

import android.app.Activity;

public class d extends Activity {

    public a g() {
        return new a(getActionBar());
    }
}
