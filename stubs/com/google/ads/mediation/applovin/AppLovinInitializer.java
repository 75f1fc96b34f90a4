/* Stand-in for the Google Mobile Ads AppLovin adapter's initializer (com.google.ads.mediation.applovin; AppLovin and the adapter are not served here): its success callback type. */
package com.google.ads.mediation.applovin;

public class AppLovinInitializer {
    public interface OnInitializeSuccessListener {
        void onInitializeSuccess();
    }
}
