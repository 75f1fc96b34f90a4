// Stands in for BidMachine's adaptive resource cache adapter (io.bidmachine.cache.AdaptiveResourcesCacheParamsAdapter;
// the BidMachine SDK is not served): only the dispatcher its cache work runs on.
package io.bidmachine.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AdaptiveResourcesCacheParamsAdapter(val ioDispatcher: CoroutineDispatcher = Dispatchers.IO)
