/*
 * Stand-in for the ad SDK's reward (not rebuilt): the app reads nothing of it.
 */
package com.google.android.gms.ads.reward;

/**
 * Unlike the SDK's reward, it carries no type or amount.
 */
public interface RewardItem {
}
