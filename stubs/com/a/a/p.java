/*
 * Stand-in for the HTTP library's response listeners (named p in the app's build): hands on to Volley's.
 */
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class p {

    private p() {
    }

    /** The answer of a request. */
    public interface b<T> extends Response.Listener<T> {

        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }

    /** The failure of a request. */
    public interface a extends Response.ErrorListener {

        void a(u error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(new u(error));
        }
    }
}
