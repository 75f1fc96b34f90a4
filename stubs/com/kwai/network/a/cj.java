// Stands in for an R8-renamed class of the Kwai (Kuaishou) ad SDK (com.kwai.network.a.cj: a named function
// of its expression language, with its parameter count; the SDK is not served).
package com.kwai.network.a;

public abstract class cj {
    public final String name;
    public final int parNum;

    public cj(String name, int parNum) {
        this.name = name;
        this.parNum = parNum;
    }

    public abstract Object a(aj interpreter, Object value, Object defValue);
}
