// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.V2_2; InMobi is not served): an object the SDK's m3_2 tasks act on; it counts what was done to it.
package com.inmobi.media;

public final class V2_2 {
    public int runs;
    public m3_2 last;
}
