// Stands in for BidMachine's ad response cache parameter collector (io.bidmachine.AdResponseCacheParamsCollector;
// the BidMachine SDK is not served): only the dispatcher its cache work runs on.
package io.bidmachine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AdResponseCacheParamsCollector(val ioDispatcher: CoroutineDispatcher = Dispatchers.IO)
