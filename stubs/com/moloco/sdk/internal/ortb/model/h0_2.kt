/*
 * Stand-in for a Moloco SDK bid-response model (com.moloco.sdk.internal.ortb.model.h0_2; Moloco is
 * not served): the ad markup it carries.
 */
package com.moloco.sdk.internal.ortb.model

data class h0_2(@JvmField val adm: String? = null)
