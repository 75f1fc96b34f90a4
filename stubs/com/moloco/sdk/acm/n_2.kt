// Stands in for the Moloco SDK's metrics (ACM) configuration (com.moloco.sdk.acm.n_2, an R8-renamed class;
// Moloco is not served): the endpoint URL (b) and the request parameters sent with each upload (d).
package com.moloco.sdk.acm

class n_2(
    @JvmField val b: String,
    @JvmField val d: Map<String, String>,
)
