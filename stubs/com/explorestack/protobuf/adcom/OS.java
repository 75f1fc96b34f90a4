/* Stand-in for BidMachine's protobuf models (com.explorestack.protobuf.adcom.OS), not served here: the device's operating system. */
package com.explorestack.protobuf.adcom;

public enum OS {
    OS_INVALID,
    OS_ANDROID
}
