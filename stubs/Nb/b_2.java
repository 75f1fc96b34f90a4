/* Stand-in for an obfuscated type of the Moloco SDK's web view screens (Moloco is not served): composable content drawn with an ad web view; the overlay content X.d_2 is one. */
package Nb;

public interface b_2 {
}
