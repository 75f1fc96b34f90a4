// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.af; InMobi is not served): a map-entry printer; a(entry) gives key=value.
package com.inmobi.media;

public final class af {
    public static Object a(java.util.Map.Entry<?, ?> entry) {
        return entry.getKey() + "=" + entry.getValue();
    }
}
