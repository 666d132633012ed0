/*
 * Stand-in for the second ad network's SDK entry point (named q in the app's build; not rebuilt).
 */
package com.applovin.d;

import android.content.Context;

public class q {

    private q() {
    }

    /** Initializes the SDK. */
    public static void b(Context context) {
    }
}
