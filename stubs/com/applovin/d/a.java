/*
 * Stand-in for the second ad network's ad (named a in the app's build; not rebuilt): the app reads nothing of it.
 */
package com.applovin.d;

public interface a {
}
