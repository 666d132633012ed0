package zenvovik.watchandearncash.watchadearn.util;

import com.a.a.a.i;
import com.a.a.p;
import com.a.a.u;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A form POST whose answer is a JSON object. */
public class JsonParamRequest extends i {

    private final Map<String, String> params;

    public JsonParamRequest(int method, String url, Map<String, String> params,
                            final p.b<JSONObject> listener, final p.a errorListener) {
        super(method, url, new p.b<String>() {
            @Override
            public void a(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    errorListener.a(new u(e));
                    return;
                }
                listener.a(json);
            }
        }, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> m() {
        return params;
    }
}
