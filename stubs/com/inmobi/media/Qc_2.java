// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Qc_2; InMobi is not served): a task the SDK runs on one of its objects; a(target) counts the run and gives Unit back.
package com.inmobi.media;

public final class Qc_2 {
    public int runs;

    public static Object a(Qc_2 target) {
        target.runs++;
        return kotlin.Unit.INSTANCE;
    }
}
