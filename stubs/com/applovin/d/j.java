/*
 * Stand-in for the second ad network's video playback listener (named j in the app's build; not rebuilt).
 */
package com.applovin.d;

public interface j {

    /** Playback began. */
    void b_(a ad);

    /** Playback ended. */
    void a(a ad, double percentViewed, boolean fullyWatched);
}
