/*
 * Stand-in for the second ad network's banner (not rebuilt): an empty view.
 */
package com.applovin.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.d.b;
import com.applovin.d.c;
import com.applovin.d.d;

public class AppLovinAdView extends View {

    public AppLovinAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the next ad. */
    public void a() {
    }

    /**
     * Ignored here, so no load callback fires, unlike the real SDK.
     */
    public void setAdLoadListener(d listener) {
    }

    public void setAdDisplayListener(c listener) {
    }

    public void setAdClickListener(b listener) {
    }
}
