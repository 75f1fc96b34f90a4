/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. Receives an MRAID interstitial's events. */
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.rendering.model.PrivacySheetParams;

public interface MraidInterstitialListener {
    void onLoaded(MraidInterstitial interstitial);

    void onLoadFailed(MraidInterstitial interstitial, IabError error);

    void onShown(MraidInterstitial interstitial);

    void onShowFailed(MraidInterstitial interstitial, IabError error);

    void onClose(MraidInterstitial interstitial);

    void onExpired(MraidInterstitial interstitial, IabError error);

    void onOpenUrl(MraidInterstitial interstitial, String url, IabClickCallback callback);

    void onCalendarEvent(MraidInterstitial interstitial, String url, IabClickCallback callback);

    void onStorePicture(MraidInterstitial interstitial, String url, IabClickCallback callback);

    void onPlayVideo(MraidInterstitial interstitial, String url);

    void onOpenPrivacySheet(MraidInterstitial interstitial, PrivacySheetParams params);
}
