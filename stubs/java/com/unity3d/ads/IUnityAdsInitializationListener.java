/*
 * Stand-in for the Unity Ads SDK, which is not served here: the initialization callback.
 */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(String message);
}
