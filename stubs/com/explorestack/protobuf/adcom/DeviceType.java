/* Stand-in for BidMachine's protobuf models (com.explorestack.protobuf.adcom.DeviceType), not served here: the kind of device. */
package com.explorestack.protobuf.adcom;

public enum DeviceType {
    DEVICE_TYPE_INVALID,
    DEVICE_TYPE_PHONE_DEVICE,
    DEVICE_TYPE_TABLET
}
