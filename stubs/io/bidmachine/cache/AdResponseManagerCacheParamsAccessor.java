/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Reads the price and cache key of each cached response that matches a request. */
package io.bidmachine.cache;

import android.util.Pair;

import io.bidmachine.AdRequestParameters;

import java.util.List;

public interface AdResponseManagerCacheParamsAccessor {
    List<Pair<Double, String>> getCacheParams(AdRequestParameters requestParameters);
}
