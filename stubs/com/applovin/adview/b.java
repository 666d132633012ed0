/*
 * Stand-in for the second ad network's rewarded video service (named b in the app's build; not rebuilt).
 * A preload completes through the main looper: ready when the device has a network connection, failed when
 * not. The ready video is shared, as the SDK caches it, so a new service finds what an earlier one loaded.
 * A shown video plays to its end at once and must be preloaded again before it shows again.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.d.a;
import com.applovin.d.c;
import com.applovin.d.d;
import com.applovin.d.e;
import com.applovin.d.j;

import java.util.HashMap;

public class b {

    /** The SDK's code for a load that failed for want of a network. */
    private static final int NO_NETWORK = -103;

    private static boolean ready;

    private final Context context;

    private b(Context context) {
        this.context = context;
    }

    public static b a(Context context) {
        return new b(context);
    }

    /** Sets the user the rewards are for. */
    public void a(String userIdentifier) {
    }

    /** Preloads a video. */
    public void a(final d listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            ready = network != null && network.isConnected();
            if (ready) {
                listener.a(new a() {
                });
            } else {
                listener.a(NO_NETWORK);
            }
        });
    }

    /** Whether a video is ready to show. */
    public boolean a() {
        return ready;
    }

    /** Shows the ready video. */
    public void a(Activity activity, e rewardListener, j playbackListener, c displayListener,
                  com.applovin.d.b clickListener) {
        if (!ready) {
            return;
        }
        ready = false;
        a ad = new a() {
        };
        displayListener.a_(ad);
        playbackListener.b_(ad);
        playbackListener.a(ad, 100, true);
        // Always an empty map here, unlike the real SDK, which passes the reward's details.
        rewardListener.a(ad, new HashMap<String, String>());
        displayListener.b(ad);
    }
}
