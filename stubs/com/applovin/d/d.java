/*
 * Stand-in for the second ad network's load listener (named d in the app's build; not rebuilt).
 */
package com.applovin.d;

public interface d {

    void a(a ad);

    void a(int errorCode);
}
