// Stands in for the Moloco SDK's ad formats (com.moloco.sdk.publisher.AdFormatType; Moloco is not served).
package com.moloco.sdk.publisher

enum class AdFormatType { BANNER, INTERSTITIAL, REWARDED, NATIVE }
