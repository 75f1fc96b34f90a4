// Stands in for the Moloco SDK's device request info (com.moloco.sdk.internal.services.bidtoken.h_2; Moloco
// is not served): the user agent of the device, sent as a request header.
package com.moloco.sdk.internal.services.bidtoken

class h_2(@JvmField val b: String)
