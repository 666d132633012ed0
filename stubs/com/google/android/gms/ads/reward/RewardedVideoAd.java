/*
 * Stand-in for the ad SDK's rewarded video (not rebuilt). A load completes through the main looper: loaded
 * when the device has a network connection, failed when not. A shown video plays to its end at once and
 * must be loaded again before it shows again.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    /** The SDK's code for a load that failed for want of a network. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        MobileAds.endLoad(context, online -> {
            if (listener == null) {
                return;
            }
            loaded = online;
            if (loaded) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    /** Drops the listener: the destroyed screen gets no more callbacks. */
    public void destroy(Context context) {
        listener = null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Here every callback, the reward included, fires synchronously inside show(); the SDK plays
     * the video in its own activity and reports later.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }
}
