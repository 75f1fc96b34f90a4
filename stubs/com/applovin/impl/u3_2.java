// Stands in for an R8-renamed AppLovin SDK class (com.applovin.impl.u3_2; AppLovin is not served): only its
// nested one-method callback type b_2 is used.
package com.applovin.impl;

public final class u3_2 {
    private u3_2() {
    }

    public interface b_2 {
        Object a(Object value);
    }
}
