/*
 * Stand-in for the ad SDK's full-screen ad (not rebuilt). A load completes through the main looper and is
 * loaded when the device has a network connection; a shown ad is a plain dialog whose text the user may tap
 * (leaving the app) and that reports closed however it is closed. It must be loaded again to show again.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Offline, nothing is reported here; the SDK calls onAdFailedToLoad instead.
        MobileAds.endLoad(context, online -> {
            if (online) {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdOpened();
        // A plain dialog here, where the SDK opens a full-screen ad.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("Advertisement")
                .setPositiveButton("Close", null)
                .setOnDismissListener(closed -> listener.onAdClosed())
                .show();
        dialog.findViewById(android.R.id.message).setOnClickListener(view -> listener.onAdLeftApplication());
    }
}
