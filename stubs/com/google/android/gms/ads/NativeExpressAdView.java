/*
 * Stand-in for the ad SDK's native banner (not rebuilt): an empty view, like the banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Inherits the banner stub's empty loadAd, so no native ad ever appears.
 */
public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
