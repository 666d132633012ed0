/*
 * Stand-in for the second ad network's click listener (named b in the app's build; not rebuilt).
 */
package com.applovin.d;

public interface b {

    void a(a ad);
}
