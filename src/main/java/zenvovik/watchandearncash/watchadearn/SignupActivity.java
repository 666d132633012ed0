/*
 * Sign-up screen: a tap checks the network and the three fields, then posts username, email,
 * password and clientId to the signup endpoint through BaseToolbarActivity.post. App.authorize
 * stores an accepted answer as the current account, after which the dashboard opens and this
 * task's activities are finished. A refused answer leaves the form as typed and shows the server's
 * message as a toast.
 */
package zenvovik.watchandearncash.watchadearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import zenvovik.watchandearncash.watchadearn.app.App;
import zenvovik.watchandearncash.watchadearn.common.BaseToolbarActivity;

public class SignupActivity extends BaseToolbarActivity {

    EditText usernameField, emailField, passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        usernameField = (EditText) findViewById(R.id.signupUsername);
        emailField = (EditText) findViewById(R.id.signupEmail);
        passwordField = (EditText) findViewById(R.id.signupPassword);

        findViewById(R.id.signupBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!App.getInstance().isConnected()) {
                    Toast.makeText(getApplicationContext(), R.string.msg_network_error, Toast.LENGTH_SHORT).show();
                } else if (checkFilled(usernameField) && checkEmail(emailField) && checkFilled(passwordField)) {
                    submitSignup();
                }
            }
        });
    }

    public void submitSignup() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", usernameField.getText().toString());
        params.put("email", emailField.getText().toString());
        params.put("password", passwordField.getText().toString());
        params.put("clientId", "1");

        post(SIGNUP_URL, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // authorize stores nothing and returns false when the error flag is true or
                // missing.
                if (App.getInstance().authorize(response)) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // finishAffinity closes this screen and those below it in the task, so Back
                    // from the dashboard leaves the app rather than reopening the forms.
                    ActivityCompat.finishAffinity(SignupActivity.this);
                } else {
                    Toast.makeText(getApplicationContext(), response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
