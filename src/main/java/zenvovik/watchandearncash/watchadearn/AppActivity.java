package zenvovik.watchandearncash.watchadearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.a.c;
import com.google.android.gms.a.f;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import zenvovik.watchandearncash.watchadearn.common.BaseToolbarActivity;
import zenvovik.watchandearncash.watchadearn.app.App;
import zenvovik.watchandearncash.watchadearn.util.JsonParamRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppActivity extends BaseToolbarActivity {

    Button loginButton;

    Button signupButton;

    InterstitialAd interstitialAd;
    /**
     * Identifies the tracker used for tracking.
     */
    public enum TrackerType {
        APP_TRACKER,
    }
    private f tracker;

    HashMap<TrackerType, f> trackers = new HashMap<TrackerType, f>();
    private SessionHelper sessionHelper;

    synchronized f getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            f t = c.a(this).a(AppConstants.analyticsTrackingId);
            trackers.put(trackerId, t);


        }
        return trackers.get(trackerId);
    }

    LinearLayout contentScreen;
    RelativeLayout loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
        });


        contentScreen = findViewById(R.id.contentScreen);
        loadingScreen = findViewById(R.id.loadingScreen);

        sessionHelper = new SessionHelper(this);
        loginButton = findViewById(R.id.loginBtn);
        signupButton = findViewById(R.id.signupBtn);

        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                Intent intent = new Intent(AppActivity.this, LoginActivity.class);
                startActivity(intent);
            }

        });

        signupButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                Intent intent = new Intent (AppActivity.this, SignupActivity.class);
                startActivity(intent);
            }

        });

    }

    @Override
    protected void onStart(){

        super.onStart();
        // Get an instance of the Google Analytics tracker.
        c.a(this).a(AppConstants.analyticsTrackingId);
        c.a(this).f().a(0);

// Get tracker.
        tracker = getTracker(TrackerType.APP_TRACKER);
        tracker.a("SplashActivity");
        tracker.a(new com.google.android.gms.a.d.a().a());

        if(!App.getInstance().isConnected()){
            showLoading();
            ActivityCompat.finishAffinity(this);
            Intent intent = new Intent(getBaseContext(), ErrorActivity.class);
            startActivity(intent);
        }

        if(App.getInstance().isConnected() && App.getInstance().getAccountId() != 0L) {

            showLoading();

            JsonParamRequest request = new JsonParamRequest(Request.Method.POST, AUTHORIZE_URL, null,

                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {


                            // handling login response
                            if (App.getInstance().authorize(response)) {
                                // user successfully logged in

                                if (App.getInstance().getState() == 0) {
                                    ActivityCompat.finishAffinity(AppActivity.this);
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                } else {
                                    showContent();
                                    App.getInstance().logout();
                                }


                            } else {
                                // user doesn't exists
                                showContent();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // unable to fetch user data
                    showContent();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Posting parameters to login url
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("clientId", "1");
                    params.put("accountId", Long.toString(App.getInstance().getAccountId()));
                    params.put("accessToken", App.getInstance().getAccessToken());

                    return params;

                }

            };

            App.getInstance().addToRequestQueue(request);
        } else {

            showContent();


        }


    }

    public void showContent() {
        loadingScreen.setVisibility(RelativeLayout.GONE);
        contentScreen.setVisibility(LinearLayout.VISIBLE);
    }

    public void showLoading() {
        contentScreen.setVisibility(LinearLayout.GONE);
        loadingScreen.setVisibility(RelativeLayout.VISIBLE);
    }

}
