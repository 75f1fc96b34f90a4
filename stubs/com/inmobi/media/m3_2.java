// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.m3_2; InMobi is not served): tasks on a V2_2: a(target, task) records the task on it, b(target) counts a run; both give Unit back.
package com.inmobi.media;

public final class m3_2 {
    public static Object a(V2_2 target, m3_2 task) {
        target.last = task;
        target.runs++;
        return kotlin.Unit.INSTANCE;
    }

    public static Object b(V2_2 target) {
        target.runs++;
        return kotlin.Unit.INSTANCE;
    }
}
