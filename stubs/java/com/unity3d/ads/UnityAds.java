/*
 * Stand-in for the Unity Ads SDK, which is not served here: only the initialization that the app
 * calls. It serves no ads; it reports the start as done, or failed for an empty game id.
 */
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {
    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        if (gameId == null || gameId.isEmpty()) {
            listener.onInitializationFailed("invalid game id");
            return;
        }
        listener.onInitializationComplete();
    }
}
