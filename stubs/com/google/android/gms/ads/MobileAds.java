/*
 * Stand-in for the ad SDK's entry point (not rebuilt).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.function.Consumer;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing in this stub, unlike the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new object per call here; the SDK returns one shared instance.
        return new RewardedVideoAd(context);
    }

    /** The stand-in's own: ends a load on the main looper, telling whether the device has a network connection. */
    public static void endLoad(final Context context, final Consumer<Boolean> online) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            online.accept(network != null && network.isConnected());
        });
    }
}
