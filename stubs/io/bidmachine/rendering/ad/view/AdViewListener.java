/* Stand-in for the BidMachine rendering SDK (io.bidmachine:rendering), not served here. Events of an ad view. */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;

public interface AdViewListener<T> {
    void onAdLoaded(T adView);

    void onAdFailToLoad(T adView, Error error);

    void onAdShown(T adView);

    void onAdFailToShow(T adView, Error error);

    void onAdAppeared(T adView);

    void onAdDisappeared(T adView);

    void onAdClicked(T adView);

    void onAdExpired(T adView);

    void onAdFinished(T adView);

    void onOpenPrivacySheet(T adView, PrivacySheetParams privacySheetParams);

    void onBrokenCreativeEvent(T adView, BrokenCreativeEvent brokenCreativeEvent);
}
