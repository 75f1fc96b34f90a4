/* Stands in for an obfuscated Mintegral SDK class (com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2; Mintegral is not served): a data-binding wrapper; values holds what the pipeline bound through it, by key. */
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public final Map<String, String> values = new LinkedHashMap<>();
}
