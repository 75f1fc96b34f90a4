// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Xf; InMobi is not served): a filter over weak references; a(ref) tells whether the referent is gone.
package com.inmobi.media;

public final class Xf {
    public static Object a(java.lang.ref.WeakReference<?> ref) {
        return ref.get() == null;
    }
}
