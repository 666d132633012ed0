package zenvovik.watchandearncash.watchadearn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applovin.adview.AppLovinAdView;
import com.applovin.d.c;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import zenvovik.watchandearncash.watchadearn.app.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ClcEarn extends AppCompatActivity {

    InterstitialAd interstitialAd;



    AdView adView;
    SharedPreferences preferences;
    SharedPreferences limitPreferences;
    long secondsLeft ;

    private SessionHelper sessionHelper;

    String toast ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clc_earn);
        NativeExpressAdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Watch and Earn");

        AppLovinAdView appLovinAdView = findViewById(R.id.ad_view);

        // preload an ad
        appLovinAdView.a();

        // set an ad load listener
        appLovinAdView.setAdLoadListener(new com.applovin.d.d()
        {
            @Override
            public void a(com.applovin.d.a ad)
            {
            }

            @Override
            public void a(int errorCode)
            {
            }
        });

        // set an ad display listener
        appLovinAdView.setAdDisplayListener(new c()
        {


            @Override
            public void a_(com.applovin.d.a ad)
            {
            }

            @Override
            public void b(com.applovin.d.a ad)
            {

            }
        });

        // set an ad click listener
        appLovinAdView.setAdClickListener(new com.applovin.d.b()
        {
            @Override
            public void a(com.applovin.d.a ad)
            {
            }

        });

        appLovinAdView.a();


        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        String LTIME = "lTemp";

        preferences = getSharedPreferences("Andro", Context.MODE_PRIVATE);


        sessionHelper = new SessionHelper(getApplicationContext());



        Long waitEnd = preferences.getLong(LTIME, 0);

        Long currentTime = System.currentTimeMillis()/1000;

        Long secondsToWait = waitEnd - currentTime;
        limitPreferences = getSharedPreferences("limit",Context.MODE_PRIVATE) ;




        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {



            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                preferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
                // points are only granted once the waiting time stored on ad click has passed
                if (preferences.getLong("lTemp", 0) < System.currentTimeMillis()/1000) {
                    Long currentTime = System.currentTimeMillis()/1000;
                    preferences = getSharedPreferences("Andro", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    Long waitEnd = currentTime + 220L;
                    editor.putLong("Stemp",currentTime);
                    editor.putLong("lTemp",waitEnd);
                    editor.apply();
                    Long now = System.currentTimeMillis()/1000;
                    limitPreferences = getSharedPreferences("limit", MODE_PRIVATE);
                    SharedPreferences.Editor limitEditor = limitPreferences.edit();
                    limitEditor.putLong("time",now);
                    limitEditor.commit();
                    awardPoints(4, "ZZViewReward Admob");
                    recordEarning();
                    Intent intent = new Intent(ClcEarn.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Sorry! Point Not Added Point Because You didnt wait for 15 seconds", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onAdLeftApplication(){
                Long currentTime = System.currentTimeMillis()/1000;
                preferences = getSharedPreferences("ads", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                String STIME = "Stemp";
                String LTIME = "lTemp";
                Long waitEnd = currentTime + 15L;
                editor.putLong(STIME,currentTime);
                editor.putLong(LTIME,waitEnd);
                editor.clear();
                editor.commit();
                Toast.makeText(getApplicationContext(),"Click successfully Wait Minimum 15 sec to Earn Point",Toast.LENGTH_LONG).show();
                CountDownTimer countDownTimer = new CountDownTimer(15000,2000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        secondsLeft = millisUntilFinished/1000;
                        Toast.makeText(getApplicationContext(),"Wait "+secondsLeft + " Sec to Earn Point",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFinish() {
                        Toast.makeText(getApplicationContext(),"Thanks! for wait Now Come Back",Toast.LENGTH_LONG).show();
                    }
                }.start();
                secondsLeft++;


            }
            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(),"Click on ad to get 4 Point",Toast.LENGTH_SHORT).show();
                Long currentTime = System.currentTimeMillis()/1000;
                preferences = getSharedPreferences("ads", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                String STIME = "Stemp";
                String LTIME = "lTemp";
                Long waitEnd = currentTime + 22L;
                editor.putLong(STIME,currentTime);
                editor.putLong(LTIME,waitEnd);
                editor.clear();
                editor.commit();

            }
        });


        if (waitEnd > currentTime){
            Toast.makeText(getApplicationContext(),"Please Come Back After "+secondsToWait + " Seconds to Earn More",Toast.LENGTH_SHORT).show();
            Intent intent2 = new Intent(ClcEarn.this, MainActivity.class);
            startActivity(intent2);
            finish();

        }



    }

    public void cl(View v){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }



    private void recordEarning() {
        Long currentTime = System.currentTimeMillis()/1000;
         limitPreferences = getSharedPreferences("limit",Context.MODE_PRIVATE);
        Long today = limitPreferences.getLong("todayEarn",0);
        Long qty = today + 1;
        limitPreferences = getSharedPreferences("limit",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = limitPreferences.edit();
        editor.putLong("time",currentTime);
        editor.putLong("todayEarn",qty);
        editor.commit();
    }

    void awardPoints(int point, final String type) {

        String url = AppConstants.baseUrl + "get/award.php";

        final String ppoint = Integer.toString(point);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        final String formattedDate = dateFormat.format(calendar.getTime());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Toast.makeText(ClcEarn.this,response,Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(ClcEarn.this,"Server Problem!",Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("username", App.getInstance().getUsername());
                params.put("points",ppoint);
                params.put("type",type);
                params.put("date",formattedDate);
                return params;
            }

        };
        App.getInstance().addToRequestQueue(stringRequest);
    }
}
