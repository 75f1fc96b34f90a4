// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.A0_2; InMobi is not served): a task the SDK runs on one of its objects; b(target) counts the run and gives Unit back.
package com.inmobi.media;

public final class A0_2 {
    public int runs;

    public static Object b(A0_2 target) {
        target.runs++;
        return kotlin.Unit.INSTANCE;
    }
}
