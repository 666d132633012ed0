/*
 * Password-recovery screen: a tap checks the network, then the email field, and only then posts
 * the address to the recovery endpoint through BaseToolbarActivity.post. The server's message is
 * always shown as a toast, and the screen closes only when the answer reports no error.
 */
package zenvovik.watchandearncash.watchadearn;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import zenvovik.watchandearncash.watchadearn.app.App;
import zenvovik.watchandearncash.watchadearn.common.BaseToolbarActivity;

public class RecoveryActivity extends BaseToolbarActivity {

    EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery);

        emailField = (EditText) findViewById(R.id.recoveryEmail);

        findViewById(R.id.recoveryBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The network is checked first, so an offline tap shows only the network toast and
                // leaves the field's error mark as it was.
                if (!App.getInstance().isConnected()) {
                    Toast.makeText(getApplicationContext(), R.string.msg_network_error, Toast.LENGTH_SHORT).show();
                } else if (checkEmail(emailField)) {
                    submitRecovery();
                }
            }
        });
    }

    public void submitRecovery() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", emailField.getText().toString());
        params.put("clientId", "1");

        post(RECOVERY_URL, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Toast.makeText(getApplicationContext(), response.optString("message"), Toast.LENGTH_LONG).show();
                // A missing error flag defaults to true, so an answer without it keeps the screen
                // open, just as the answer for an unknown email does.
                if (!response.optBoolean("error", true)) {
                    finish();
                }
            }
        });
    }
}
