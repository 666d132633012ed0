/*
 * Stand-in for the HTTP library's text request (named i in the app's build): Volley's StringRequest, whose
 * form parameters come from m().
 */
package com.a.a.a;

import com.a.a.p;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class i extends StringRequest {

    public i(int method, String url, p.b<String> listener, p.a errorListener) {
        super(method, url, listener, errorListener);
    }

    /** The form parameters to post; none by default. */
    protected Map<String, String> m() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return m();
    }
}
