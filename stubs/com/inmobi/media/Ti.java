/*
 * Stand-in for an obfuscated InMobi SDK class (com.inmobi.media.Ti; InMobi is not served): the
 * scroll-depth tracker; keeps the greatest scroll percentage reported.
 */
package com.inmobi.media;

import android.os.Bundle;

public class Ti {
    public int greatestScrollPercentage;

    public void onGreatestScrollPercentageIncreased(int percentage, Bundle extras) {
        greatestScrollPercentage = Math.max(greatestScrollPercentage, percentage);
    }
}
