/*
 * Stand-in for AppLovin's fullscreen ad view observer (com.applovin.adview.AppLovinFullscreenAdViewObserver) (AppLovin is not served): only passed along.
 */
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
