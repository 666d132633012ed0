/*
 * Stand-in for the analytics SDK's entry point (named c in the app's build; not rebuilt): records nothing.
 */
package com.google.android.gms.a;

import android.content.Context;

public class c {

    public static c a(Context context) {
        return new c();
    }

    /** The tracker for a tracking id. */
    public f a(String trackingId) {
        return new f();
    }

    /** The SDK's logger, whose level a(int) sets. */
    public c f() {
        return this;
    }

    public void a(int logLevel) {
    }
}
