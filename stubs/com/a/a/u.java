/*
 * Stand-in for the HTTP library's error (named u in the app's build): a Volley error.
 */
package com.a.a;

import com.android.volley.VolleyError;

public class u extends VolleyError {

    public u(Throwable cause) {
        super(cause);
    }
}
