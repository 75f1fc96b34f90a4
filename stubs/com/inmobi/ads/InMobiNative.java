/* Stand-in for InMobi's com.inmobi.ads.InMobiNative (InMobi is not served): passed along only. */
package com.inmobi.ads;

public class InMobiNative {
}
