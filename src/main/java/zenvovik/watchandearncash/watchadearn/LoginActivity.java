package zenvovik.watchandearncash.watchadearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import zenvovik.watchandearncash.watchadearn.common.BaseToolbarActivity;
import zenvovik.watchandearncash.watchadearn.app.App;
import zenvovik.watchandearncash.watchadearn.util.JsonParamRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseToolbarActivity{

    EditText usernameField, passwordField;
    Button loginButton;
    String username, password;
    TextView forgotLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // get input contents
        usernameField = findViewById(R.id.signinUsername);
        passwordField = findViewById(R.id.signinPassword);

        loginButton = findViewById(R.id.signinBtn);

        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                // assigning input contents
                username = usernameField.getText().toString();
                password = passwordField.getText().toString();

                // check if network is available
                if(!App.getInstance().isConnected()) {
                    Toast.makeText(getApplicationContext(), R.string.msg_network_error, Toast.LENGTH_SHORT).show();
                } else if (validateUsername() && validatePassword()) {
                    submitLogin();
                }
            }
        });

        forgotLink = findViewById(R.id.actionForgot);

        forgotLink.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
               Intent intent = new Intent(getApplicationContext(), RecoveryActivity.class);
               startActivity(intent);
           }
        });

    }

    /**
     * Sends the login request
     *
     * */
    public void submitLogin(){

        showProgress();

        JsonParamRequest request = new JsonParamRequest(Request.Method.POST, LOGIN_URL, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // handling login response
                        if (App.getInstance().authorize(response)) {
                            // user successfully logged in
                            if(App.getInstance().getState() == 0) {
                                // Launch dashboard activity
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                // closing current activity
                                ActivityCompat.finishAffinity(LoginActivity.this);
                            } else {
                                App.getInstance().logout();
                                Toast.makeText(LoginActivity.this, getText(R.string.msg_account_blocked), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // user doesn't exists
                            Toast.makeText(getApplicationContext(), getString(R.string.error_signin),
                                    Toast.LENGTH_SHORT).show();
                        }

                        hideProgress();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // unable to fetch user data
                Toast.makeText(getApplicationContext(),
                        getText(R.string.error_data_loading), Toast.LENGTH_LONG).show();
                hideProgress();
            }

        }){

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("clientId", "1");

                return params;

            }

        };
        // adding request to request queue
        App.getInstance().addToRequestQueue(request);
    }

    /** Validates the user input if it is empty or not */
    public Boolean validateUsername(){
        Boolean statusCheck;

        // assigning edittext value
        username = usernameField.getText().toString();

        // clears previous error message
        usernameField.setError(null);

        // checks if it is empty
        if (username.length() == 0) {
            usernameField.setError(getString(R.string.error_field_empty));
            statusCheck = false;
        } else {
            statusCheck = true;
        }

        return statusCheck;
    }

    /** Validates the user input if it is empty or not */
    public Boolean validatePassword(){
        Boolean statusCheck;

        // assigning edittext value
        password = passwordField.getText().toString();

        // clears previous error message
        passwordField.setError(null);

        // checks if it is empty
        if (password.length() == 0) {
            passwordField.setError(getString(R.string.error_field_empty));
            statusCheck = false;
        } else {
            statusCheck = true;
        }

        return statusCheck;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // instead of back
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

}
