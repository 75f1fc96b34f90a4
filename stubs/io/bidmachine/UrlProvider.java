/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The auction URL: the one that answered last. */
package io.bidmachine;

public final class UrlProvider {
    private static volatile String auctionUrl;

    private UrlProvider() {
    }

    public static void setAuctionUrlFromSuccessRequest(String url) {
        auctionUrl = url;
    }

    public static String getAuctionUrl() {
        return auctionUrl;
    }
}
