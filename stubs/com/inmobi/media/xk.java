/* Stand-in for an obfuscated InMobi SDK class (com.inmobi.media.xk; InMobi is not served): passed along only. */
package com.inmobi.media;

public class xk {
}
