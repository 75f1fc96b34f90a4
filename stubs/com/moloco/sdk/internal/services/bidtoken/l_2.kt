// Stands in for the Moloco SDK's HTTP request info (com.moloco.sdk.internal.services.bidtoken.l_2; Moloco is
// not served): the user agent sent with SDK requests.
package com.moloco.sdk.internal.services.bidtoken

class l_2(@JvmField val b: String)
