/*
 * Activity where a button press shows a rewarded video, and each reward credits 2 points to the
 * server, while a banner, a native ad and an interstitial load on creation. onCreate sets the
 * rewarded listener before loadRewardedVideo, so load and reward callbacks land here, and the
 * video is reloaded after each close or reward. The interstitial appears whenever it finishes
 * loading, through InterstitialListener. It is also shown on back press, on a failed rewarded load
 * and when watchVideo finds no video ready. The lifecycle overrides pause, resume and destroy the
 * banner and destroy the rewarded video.
 */
package zenvovik.watchandearncash.watchadearn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.c;
import com.applovin.d.q;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import zenvovik.watchandearncash.watchadearn.app.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WatchVido extends AppCompatActivity implements RewardedVideoAdListener {

    Button watchVideoButton;
    private RewardedVideoAd rewardedVideoAd;
    private AdView adView;
/**
 * Shared with InterstitialListener, which reads this field whenever a load completes.
 */
InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The interstitial is shown before super finishes the activity, so it appears as the user
        // leaves.
        interstitialAd.show();
        super.onBackPressed();
    }

    /**
     * Shows the rewarded video only when it reports loaded. Otherwise it tells the user to wait,
     * shows the interstitial and makes the same calls on q and c as onRewardedVideoAdClosed,
     * without requesting a new rewarded video.
     */
    public void watchVideo(View view) {

        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            Toast.makeText(this, "Video Loading Please Wait", Toast.LENGTH_SHORT).show();
            interstitialAd.show();
            q.b(getApplicationContext());
            c.b(getApplicationContext());
            c.a(getApplicationContext());

        }

    }

    private void loadRewardedVideo() {
        // Uses the rewardvideo string resource as the ad unit; every call sends a new request.
        rewardedVideoAd.loadAd(getString(R.string.rewardvideo),
                new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_vido);
        // The SDK is initialized with the initial string resource before the banner, interstitial
        // and rewarded video below are loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.initial));
        watchVideoButton = findViewById(R.id.watchVideoButton);


        //Admob
        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);


        // InterstitialListener, attached below, shows this ad each time a load completes.
        interstitialAd = new InterstitialAd(this);
        // insert the Ad Unit ID
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

// Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new InterstitialListener());



        // Create the RewardedVideoAd instance and set the rewarded listener for this activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registering the listener here, ahead of loadRewardedVideo further down, makes the first
        // load's callbacks reach this activity.
        rewardedVideoAd.setRewardedVideoAdListener(this);



        //ads modules
        // Create an ad
        final AppLovinAdView appLovinAdView = findViewById( R.id.ad_view );
        appLovinAdView.a();
        // Every callback on this view's listeners is empty, so its load, display and click events
        // are not handled.
        appLovinAdView.setAdLoadListener( new com.applovin.d.d()
        {
            @Override
            public void a(final com.applovin.d.a ad)
            {



            }

            @Override
            public void a(final int errorCode)
            {

            }
        } );
        appLovinAdView.setAdDisplayListener( new com.applovin.d.c()
        {
            @Override
            public void b(final com.applovin.d.a ad)
            {
            }

            @Override
            public void a_(final com.applovin.d.a ad)
            {
            }
        } );
        appLovinAdView.setAdClickListener( new com.applovin.d.b()
        {
            @Override
            public void a(final com.applovin.d.a ad)
            {
            }
        } );
        appLovinAdView.a();



       // First rewarded load; watchVideo's isLoaded check passes only after
       // onRewardedVideoAdLoaded.
       loadRewardedVideo();





        NativeExpressAdView nativeExpressAdView = findViewById(R.id.adView1);



        AdRequest request1 = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(request1);

    }


    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(this, "Video Loaded Watch Now", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        Toast.makeText(this, "Video Loading ", Toast.LENGTH_SHORT).show();
        // Requests a replacement after the shown video closes, so the next watchVideo tap can find
        // one loaded.
        loadRewardedVideo();
        q.b(getApplicationContext());
        c.b(getApplicationContext());
        c.a(getApplicationContext());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Credits a fixed 2 points regardless of rewardItem, using the same type label as Vidoess.
        awardPoints(2,"Admob Ads ");
        loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Toast.makeText(this, "Please try another channel.", Toast.LENGTH_LONG).show();
        // A failed load is reported in a toast and the interstitial is shown; no new rewarded load
        // is requested here.
        interstitialAd.show();
    }

    /**
     * Same request as Vidoess.awardPoints: a POST to baseUrl plus get/award.php carrying username,
     * points, type and the current day-month-year date, with the reply text or a fixed error shown
     * in a toast.
     */
    void awardPoints(int points, final String type){
        String url = AppConstants.baseUrl+"get/award.php";
        final String finalpoints = Integer.toString(points);

        Calendar calendar=Calendar.getInstance();
        final String formattedDate=new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(WatchVido.this, response, Toast.LENGTH_SHORT).show();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(WatchVido.this, "Server Problem!", Toast.LENGTH_SHORT).show();

                    }
                }
        ) {



            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Evaluated when the queue builds the body, so the username is read from App at
                // send time.
                params.put("username", App.getInstance().getUsername());
                params.put("points", finalpoints );
                params.put("type", type);
                params.put("date",formattedDate );

                return params;
            }
        };
        App.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onPause() {

        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();


        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The rewarded video instance is released with this activity before super.onDestroy; the
        // interstitial is not released here.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Inner class, so it can reach the outer interstitialAd; every completed load shows the ad at
     * once, without any user action.
     */
    class InterstitialListener extends AdListener {
        @Override
        public void onAdLoaded() {
            interstitialAd.show();
            super.onAdLoaded();
        }
    }


}
