package org.bouncycastle.jcajce.provider.digest;

import com.brilano.sdk.core.ads.StringDecoder;

/**
 * The mediation's outlined "prefix + value" step (merged by the shrinker into this package):
 * appends the hidden text under key, then the value (empty for null).
 */
public final class a_2 {
    private a_2() {}

    public static StringBuilder q(long key, String value, StringBuilder sb) {
        return sb.append(StringDecoder.decodeEntry(key)).append(value == null ? "" : value);
    }
}
