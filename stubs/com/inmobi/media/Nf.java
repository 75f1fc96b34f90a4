/* Stand-in for an obfuscated InMobi SDK class (com.inmobi.media.Nf; InMobi is not served): passed along only. */
package com.inmobi.media;

public class Nf {
}
