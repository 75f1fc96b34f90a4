/*
 * Stand-in for the Unity Ads initialization listener (com.unity3d.ads; Unity Ads is not served).
 */
package com.unity3d.ads;

public interface InitializationListener {
    void onInitializationFailed(int errorCode, String message);
}
