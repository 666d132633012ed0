/*
 * Activity where each run of cl plays a rewarded ad, and every completed reward posts a 2-point
 * credit to the server. onCreate initializes the ads SDK and the incentivized service, loads a
 * banner, a native ad and two interstitials, and starts the first rewarded video load. cl prefers
 * the rewarded video and falls back to the incentivized service. Both reward paths call
 * awardPoints, which sends username, points, type and date through App's request queue. Close and
 * reward callbacks reload the video, and the lifecycle overrides pause, resume and destroy the
 * banner and the rewarded instance.
 */
package zenvovik.watchandearncash.watchadearn;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applovin.adview.AppLovinAdView;
import com.applovin.d.c;
import com.applovin.d.e;
import com.applovin.d.j;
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

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Vidoess extends BaseActivity implements RewardedVideoAdListener {

    /**
     * Second interstitial on the same ad unit. Both load listeners call showInterstitialIfLoaded,
     * which checks only interstitialAd, so this one is shown only from the reward listener inside
     * cl.
     */
    InterstitialAd backupInterstitialAd;
    Context context;

    /**
     * Built during field initialization, so it refers to this activity from the start; cl passes
     * its referent to the show call on appLovinAdService.
     */
    final WeakReference<Vidoess> weakSelf = new WeakReference<>(this);

    private RewardedVideoAd rewardedVideoAd;
    private com.applovin.adview.b appLovinAdService;
    private ArrayList<String> pointsHistory = new ArrayList<>();

    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidoess);

        context = this;


        // Starts the mobile ads SDK with the ID from the initial string resource before any ad
        // object below is created or loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.initial));

        // Create the RewardedVideoAd instance, and set the rewarded listener to this activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before loadRewardedVideo runs at the end of onCreate, so
        // callbacks from the first load already reach this activity.
        rewardedVideoAd.setRewardedVideoAdListener(this);


        //Applovin

        final String userIdentifier = "DEMO_USER_IDENTIFIER";

        // Initialize the ad service
        appLovinAdService = com.applovin.adview.b.a( getApplicationContext() );
        appLovinAdService.a( userIdentifier );
        // Both callbacks of this listener are empty, so the service's load result is not acted on
        // here.
        appLovinAdService.a( new com.applovin.d.d()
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

        // Create an ad
        final AppLovinAdView appLovinAdView = findViewById( R.id.ad_view );
        appLovinAdView.a();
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
        appLovinAdView.setAdDisplayListener( new c()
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


        //native add
        NativeExpressAdView nativeExpressAdView = findViewById(R.id.adView1);



        AdRequest request1 = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(request1);



        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Watch and Earn");

        adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);


        interstitialAd = new InterstitialAd(this);
        // insert the Ad Unit ID
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        // Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {
            // Shows the primary interstitial as soon as its load finishes, so it appears on
            // entering the screen without any tap.
            public void onAdLoaded() {
                showInterstitialIfLoaded();
            }
        });



        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }


        backupInterstitialAd = new InterstitialAd(this);
        // insert the Ad Unit ID
        backupInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Request for Ads
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        backupInterstitialAd.loadAd(adRequest1);

        // Prepare an Interstitial Ad Listener
        backupInterstitialAd.setAdListener(new AdListener() {
            // When the backup finishes loading, this still calls showInterstitialIfLoaded, which
            // looks only at interstitialAd; the backup stays loaded until cl's reward listener
            // shows it.
            public void onAdLoaded() {
                showInterstitialIfLoaded();
            }
        });


        // Starts the first rewarded load; cl's first branch can show the video only after
        // onRewardedVideoAdLoaded has fired.
        loadRewardedVideo();

        q.b(this);
        com.applovin.adview.c.b(this);
        com.applovin.adview.c.a(this);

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
        // Requests a fresh video after the shown one closes, so the isLoaded check in cl can pass
        // again on the next tap.
        loadRewardedVideo();
        q.b(getApplicationContext());
        com.applovin.adview.c.b(getApplicationContext());
        com.applovin.adview.c.a(getApplicationContext());
    }

    @Override
      public void onRewarded(RewardItem rewardItem) {
        // Credits a fixed 2 points whatever rewardItem holds; the type label, trailing space
        // included, is sent to the server unchanged.
        awardPoints(2,"Admob Ads ");
        loadRewardedVideo();

        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // No new rewarded load is requested here; the next one starts only from the close or
        // reward callbacks.
        Toast.makeText(this,"Please use HiSpeed Internet to Load Videos Faster ", Toast.LENGTH_LONG).show();
        interstitialAd.show();
    }

    private void loadRewardedVideo() {
        // The ad unit comes from the rewardvideo1 string resource, and each call sends a new
        // request.
        rewardedVideoAd.loadAd(getString(R.string.rewardvideo1),
                new AdRequest.Builder().build());
    }


    /**
     * Shared by both interstitial load listeners; the isLoaded guard keeps show from running on an
     * ad that has not finished loading.
     */
    private void showInterstitialIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Handles one tap. It shows the primary interstitial if that is loaded, then picks the
     * rewarded video if it is loaded, otherwise the incentivized service, but only when the check
     * on appLovinAdService passes; if neither applies, nothing more happens. Each call fetches
     * appLovinAdService again and registers the same empty listener as onCreate.
     */
    public void cl(View view) {

        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
               // User ID for Rewarded Videos
        final String userIdentifier = "DEMO_USER_IDENTIFIER";

        // Grab an instance of the Incentivized Ad Service
        appLovinAdService = com.applovin.adview.b.a(getApplicationContext());
        appLovinAdService.a(userIdentifier);
        appLovinAdService.a(new com.applovin.d.d()
        {
            @Override
            public void a(final com.applovin.d.a ad)
            {

            }

            @Override
            public void a(final int errorCode)
            {

            }
        });

        // The rewarded video has priority; the other service is tried only when no rewarded video
        // is loaded.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else if (appLovinAdService.a()) {

            // Optional video listener to capture video open / close events
            final e appLovinVideoListener = new e()
            {
                @Override
                public void a(final com.applovin.d.a ad, final Map vars)
                {
                }

                @Override
                public void b(final com.applovin.d.a ad, final Map vars)
                {
                }

                @Override
                public void c(final com.applovin.d.a ad, final Map vars)
                {
                }

                @Override
                public void a(final com.applovin.d.a ad, final int percentViewed)
                {
                }

                @Override
                public void c_(final com.applovin.d.a ad)
                {
                }
            };

            // Its crediting callback ignores amount and futureValidationPossible and always awards
            // 2 points. It then shows whichever interstitials are loaded, primary first, then the
            // backup.
            final j rewardListener = new j()
            {
                @Override
                public void b_(final com.applovin.d.a ad)
                {
                }

                @Override
                public void a(final com.applovin.d.a ad, final double amount, final boolean futureValidationPossible)
                {
                    // The type field sent here differs from onRewarded's label, so the two reward
                    // sources stay distinct in the posted data.
                    awardPoints(2,"Applovin ads Credit");

                    Toast.makeText(context,"Points added",Toast.LENGTH_SHORT).show();
                    q.b(Vidoess.this);
                    com.applovin.adview.c.b(Vidoess.this);
                    com.applovin.adview.c.a(Vidoess.this);
                    if (interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                    if(backupInterstitialAd.isLoaded()){
                        backupInterstitialAd.show();
                    }

                }
            };

            final c videoDisplayListener = new c()
            {
                @Override
                public void b(final com.applovin.d.a ad)
                {
                }

                @Override
                public void a_(final com.applovin.d.a ad)
                {
                }
            };

            final com.applovin.d.b videoClickListener = new com.applovin.d.b()
            {
                @Override
                public void a(final com.applovin.d.a ad)
                {
                }
            };

            // weakSelf.get() returns this activity while it is reachable; of the listeners passed
            // in, only rewardListener does any work.
            appLovinAdService.a(weakSelf.get(), appLovinVideoListener, rewardListener, videoDisplayListener, videoClickListener);



        }
    }



    /**
     * Posts one award record to baseUrl plus get/award.php and reports the outcome in a toast. The
     * date is taken at call time as a two-digit day, a two-digit month and a four-digit year
     * joined by dashes. Points are turned into text once, so 2 becomes "2".
     */
    void awardPoints(int points, final String type){
        String url = AppConstants.baseUrl+"get/award.php";
        final String finalpoints = Integer.toString(points);

        Calendar calendar=Calendar.getInstance();
        final String formattedDate=new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());


        // The body is form-encoded from getParams. On success a toast shows the server's reply
        // text as is; any network or HTTP error shows a fixed message instead.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(Vidoess.this, response, Toast.LENGTH_SHORT).show();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Vidoess.this, "Server Problem!", Toast.LENGTH_SHORT).show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // getParams runs when the queue sends the request, so the username is read from
                // App at send time, not when awardPoints was called.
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onPause() {

        // The banner is paused before super.onPause and resumed after super.onResume; the null
        // check covers the case where adView was never assigned.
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
        // Releases the rewarded video instance bound to this activity before super.onDestroy; the
        // interstitials and the other ad views are not released here.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
