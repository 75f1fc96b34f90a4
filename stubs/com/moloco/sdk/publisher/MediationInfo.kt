/*
 * Stand-in for the Moloco SDK's MediationInfo (com.moloco.sdk.publisher; Moloco is not served):
 * the name of the mediation that loads Moloco ads.
 */
package com.moloco.sdk.publisher

class MediationInfo(val name: String)
