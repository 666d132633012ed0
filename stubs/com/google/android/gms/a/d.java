/*
 * Stand-in for the analytics SDK's hit builders (named d in the app's build; not rebuilt).
 */
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class d {

    /** Builds a screen view hit. */
    public static class a {

        public Map<String, String> a() {
            return new HashMap<String, String>();
        }
    }
}
