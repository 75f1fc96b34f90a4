// Stands in for an R8-renamed AppLovin SDK class (com.applovin.impl.sdk.m; AppLovin is not served): only its
// nested settings-lookup type d_2 is used (a: the value of a named device setting, or null).
package com.applovin.impl.sdk;

import android.content.ContentResolver;

public final class m {
    private m() {
    }

    public interface d_2 {
        String a(ContentResolver contentResolver, String name);
    }
}
