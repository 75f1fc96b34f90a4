/* Stand-in for an obfuscated class of BidMachine's bundled androidx.webkit (io.bidmachine.K0_2; BidMachine is not served here): the support-library wrapper of one WebMessagePort, X being the port's boundary interface. */
package io.bidmachine;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class K0_2 {
    public WebMessagePortBoundaryInterface X;
}
