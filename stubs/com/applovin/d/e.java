/*
 * Stand-in for the second ad network's reward listener (named e in the app's build; not rebuilt).
 */
package com.applovin.d;

import java.util.Map;

public interface e {

    /** The reward is verified. */
    void a(a ad, Map vars);

    /** The user is over quota. */
    void b(a ad, Map vars);

    /** The reward is rejected. */
    void c(a ad, Map vars);

    /** The validation request failed. */
    void a(a ad, int errorCode);

    /** The user declined to view the ad. */
    void c_(a ad);
}
