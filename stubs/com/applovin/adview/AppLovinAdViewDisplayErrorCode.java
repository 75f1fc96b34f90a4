/*
 * Stand-in for AppLovin's ad view display error code (com.applovin.adview.AppLovinAdViewDisplayErrorCode) (AppLovin is not served): why an ad view failed to show.
 */
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
