// Stands in for the Moloco SDK's bid token response (com.moloco.sdk.internal.services.bidtoken.m; Moloco is
// not served): the token, the public key and the client token configuration (g_2, or f_2.a when absent).
package com.moloco.sdk.internal.services.bidtoken

data class m(@JvmField val bidToken: String, @JvmField val pk: String, @JvmField val config: Any)
