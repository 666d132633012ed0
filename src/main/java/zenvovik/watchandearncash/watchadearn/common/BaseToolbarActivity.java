/*
 * Base for the form screens: it holds the server endpoint URLs, one non-cancelable progress
 * dialog, a post helper that sends a form through App's shared queue, and validators that mark
 * errors on the EditText. Subclasses validate first, then post. The dialog shows before sending
 * and is hidden on either outcome, and a failed or unparseable answer ends in a generic toast
 * without reaching the subclass listener.
 */
package zenvovik.watchandearncash.watchadearn.common;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.Map;

import zenvovik.watchandearncash.watchadearn.AppConstants;
import zenvovik.watchandearncash.watchadearn.BaseActivity;
import zenvovik.watchandearncash.watchadearn.R;
import zenvovik.watchandearncash.watchadearn.app.App;
import zenvovik.watchandearncash.watchadearn.util.EmailValidator;
import zenvovik.watchandearncash.watchadearn.util.JsonParamRequest;

public class BaseToolbarActivity extends BaseActivity {

    /**
     * Built from AppConstants.baseUrl when the activity instance is created, so a baseUrl changed
     * later reaches only activities built after that change.
     */
    protected final String LOGIN_URL = AppConstants.baseUrl + "get/login.php";
    protected final String AUTHORIZE_URL = AppConstants.baseUrl + "get/authorize.php";
    protected final String SIGNUP_URL = AppConstants.baseUrl + "get/signup.php";
    protected final String RECOVERY_URL = AppConstants.baseUrl + "get/recovery.php";

    private ProgressDialog progressDialog;

    protected void showProgress() {
        // Created once per activity and reused, so repeated posts show the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getText(R.string.msg_loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Posts the form with the progress shown; the server's JSON answer goes to the listener. */
    protected void post(String url, Map<String, String> params, final Response.Listener<JSONObject> listener) {
        showProgress();
        App.getInstance().addToRequestQueue(new JsonParamRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // The subclass listener is not called, so its screen stays as it was.
                Toast.makeText(getApplicationContext(), getText(R.string.error_data_loading), Toast.LENGTH_LONG).show();
            }
        }));
    }

    /** Shows an error on the field and answers false when it is empty. */
    protected boolean checkFilled(EditText field) {
        // Cleared first so that a field which is now filled loses an earlier mark.
        field.setError(null);
        // Only empty text fails; a field of spaces counts as filled.
        if (field.getText().length() == 0) {
            field.setError(getString(R.string.error_field_empty));
            return false;
        }
        return true;
    }

    /** Shows an error on the field and answers false when it holds no email address. */
    protected boolean checkEmail(EditText field) {
        // An empty field keeps the empty-field error rather than the wrong-email one.
        if (!checkFilled(field)) {
            return false;
        }
        if (!new EmailValidator().validate(field.getText().toString())) {
            field.setError(getString(R.string.error_wrong_email));
            return false;
        }
        return true;
    }
}
