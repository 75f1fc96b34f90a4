/*
 * Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (AppLovin is not
 * served): b(placer, position, ids) removes the ads at the given positions from its placement.
 */
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;
import java.util.TreeSet;

public class MaxAdPlacer {
    public final TreeSet<Integer> adPositions = new TreeSet<>();

    public static void b(MaxAdPlacer placer, int position, Collection<?> removed) {
        for (Object item : removed) {
            if (item instanceof Integer) {
                placer.adPositions.remove((Integer) item);
            }
        }
        placer.adPositions.remove(position);
    }
}
