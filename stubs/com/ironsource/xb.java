/* Stand-in for an R8-renamed class of the ironSource (Unity LevelPlay) SDK (com.ironsource.xb: the
 * listener of one ad load; the SDK is not served). With no SDK behind it, every load fails: onAdLoadFailed
 * records the ad format and the reason. */
package com.ironsource;

public class xb {
    public String failedFormat;
    public String failureReason;

    public void onAdLoadFailed(String format, String reason) {
        failedFormat = format;
        failureReason = reason;
    }
}
