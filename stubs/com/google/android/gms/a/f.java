/*
 * Stand-in for the analytics SDK's tracker (named f in the app's build; not rebuilt): records nothing.
 */
package com.google.android.gms.a;

import java.util.Map;

public class f {

    /** Sets the screen name. */
    public void a(String screenName) {
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
    }
}
