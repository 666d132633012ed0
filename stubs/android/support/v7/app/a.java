/*
 * Stand-in for the support library's action bar (named a in the app's build): each call is handed on to
 * the framework's ActionBar.
 */
package android.support.v7.app;

import android.app.ActionBar;

public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the home-as-up icon. */
    public void a(int resId) {
        actionBar.setHomeAsUpIndicator(resId);
    }

    /** Shows home as up. */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Enables the home button. */
    public void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }
}
