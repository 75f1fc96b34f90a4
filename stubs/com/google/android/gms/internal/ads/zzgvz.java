// Stands in for an obfuscated Google Mobile Ads class (com.google.android.gms.internal.ads.zzgvz: the SDK's
// immutable list; Google Mobile Ads is not served): a fixed list over the elements it is given.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public class zzgvz extends AbstractList<Object> {
    private final Object[] elements;

    public zzgvz(Object... elements) {
        this.elements = elements.clone();
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
