/*
 * Stand-in for the HTTP library's entry point (named j in the app's build): a Volley request queue.
 */
package com.a.a.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class j {

    private final RequestQueue queue;

    private j(RequestQueue queue) {
        this.queue = queue;
    }

    /** A new request queue, started. */
    public static j a(Context context) {
        return new j(Volley.newRequestQueue(context));
    }

    /** Sends the request. */
    public <T> void a(Request<T> request) {
        queue.add(request);
    }
}
