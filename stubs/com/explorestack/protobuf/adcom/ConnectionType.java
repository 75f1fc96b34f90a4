/* Stand-in for BidMachine's protobuf models (com.explorestack.protobuf.adcom.ConnectionType), not served here: the network a device is on. */
package com.explorestack.protobuf.adcom;

public enum ConnectionType {
    CONNECTION_TYPE_INVALID,
    CONNECTION_TYPE_ETHERNET,
    CONNECTION_TYPE_WIFI,
    CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN,
    CONNECTION_TYPE_CELLULAR_NETWORK_2G,
    CONNECTION_TYPE_CELLULAR_NETWORK_3G,
    CONNECTION_TYPE_CELLULAR_NETWORK_4G,
    CONNECTION_TYPE_CELLULAR_NETWORK_5G
}
