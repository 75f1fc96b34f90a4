// Stands in for an obfuscated InMobi SDK interface (com.inmobi.media.u9_2; InMobi is not served): a sender of
// key/value pairs, b(key, value).
package com.inmobi.media;

public interface u9_2 {
    void b(String key, String value);
}
