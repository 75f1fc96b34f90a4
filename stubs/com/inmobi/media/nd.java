// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.nd; InMobi is not served): a task the SDK runs on one of its objects; a(target) counts the run and gives Unit back.
package com.inmobi.media;

public final class nd {
    public int runs;

    public static Object a(nd target) {
        target.runs++;
        return kotlin.Unit.INSTANCE;
    }
}
