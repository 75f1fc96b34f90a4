/* Stand-in for the InMobi SDK (com.inmobi.sdk; not served here): told when initialisation ends, with the error or null. */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
