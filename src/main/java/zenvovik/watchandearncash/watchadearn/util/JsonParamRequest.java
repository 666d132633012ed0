/*
 * Sends the map as form parameters and parses the body text into a JSONObject before calling the
 * listener. Text that is not a JSON object goes to the error listener wrapped in a VolleyError, so
 * callers see a single failure path.
 */
package zenvovik.watchandearncash.watchadearn.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A form POST whose answer is a JSON object. */
public class JsonParamRequest extends StringRequest {

    private final Map<String, String> params;

    public JsonParamRequest(int method, String url, Map<String, String> params,
                            final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    errorListener.onErrorResponse(new VolleyError(e));
                    // Stops here so that the success listener never runs after a parse failure.
                    return;
                }
                listener.onResponse(json);
            }
        }, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // StringRequest form-encodes this map into the POST body.
        return params;
    }
}
