/*
 * Starts the Unity Ads SDK with a game id and a test flag, and records in initialized whether the
 * SDK reported success.
 */
package com.jalbenia.rozkaprogamezz.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Starts Unity Ads for the rewarded placement.
 */
public class UnityRewardedAdManager implements IUnityAdsInitializationListener {
    public final String gameId;
    public final String placementId;
    public final boolean testMode;
    /**
     * Stays false until the completion callback, and also stays false after a failure.
     */
    public boolean initialized;

    public UnityRewardedAdManager(String gameId, String placementId, boolean testMode) {
        this.gameId = gameId;
        this.placementId = placementId;
        this.testMode = testMode;
    }

    public void initialize(Activity activity) {
        // The SDK is given the application context rather than the activity, and this object
        // receives both callbacks.
        UnityAds.initialize(activity.getApplicationContext(), gameId, testMode, this);
    }

    @Override
    public void onInitializationComplete() {
        initialized = true;
        // In this class placementId is used only in this log line.
        Log.d("UnityAds", "initialized for " + placementId);
    }

    @Override
    public void onInitializationFailed(String message) {
        Log.d("UnityAds", "initialization failed: " + message);
    }
}
