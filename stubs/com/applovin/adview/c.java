/*
 * Stand-in for the second ad network's interstitial (named c in the app's build; not rebuilt): shows nothing.
 */
package com.applovin.adview;

import android.content.Context;

public class c {

    private c() {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
