// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.eh; InMobi is not served): a(holder) gives the value an fh holds; c() makes a new eh.
package com.inmobi.media;

public final class eh {
    public static Object a(fh holder) {
        return holder.value;
    }

    public static eh c() {
        return new eh();
    }
}
