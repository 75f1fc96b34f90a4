// Stands in for the Moloco SDK's ad overlay content (X.d_2, an R8-renamed class; Moloco is not served):
// a(adView) draws what goes over the ad view now shown. It is web view screen content (Nb.b_2).
package X

interface d_2 : Nb.b_2 {
    fun a(adView: Any?)
}
