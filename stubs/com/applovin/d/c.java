/*
 * Stand-in for the second ad network's display listener (named c in the app's build; not rebuilt).
 */
package com.applovin.d;

public interface c {

    /** The ad is displayed. */
    void a_(a ad);

    /** The ad is hidden. */
    void b(a ad);
}
