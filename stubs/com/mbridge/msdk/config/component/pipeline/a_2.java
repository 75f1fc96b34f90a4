/* Stands in for an obfuscated Mintegral SDK class (com.mbridge.msdk.config.component.pipeline.a_2; Mintegral is not served): a config pipeline; c(pipeline, component) adds a component to it; a(...) binds a key and value through a wrapper (b(...) the same, once the component is in the pipeline). */
package com.mbridge.msdk.config.component.pipeline;

import com.mbridge.msdk.config.component.base.b_2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<b_2> components = new ArrayList<>();

    public static void c(a_2 pipeline, b_2 component) {
        pipeline.components.add(component);
    }

    /** Binds key to value through wrapper for component, with the component's other bindings. */
    public static void a(a_2 pipeline, b_2 component, java.util.Map<?, ?> bindings,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper, String key, String value) {
        wrapper.values.put(key, value);
    }

    /** Adds component to the pipeline if it is not there yet, then binds key to value as a does. */
    public static void b(a_2 pipeline, b_2 component, java.util.Map<?, ?> bindings,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper, String key, String value) {
        if (!pipeline.components.contains(component)) {
            c(pipeline, component);
        }
        a(pipeline, component, bindings, wrapper, key, value);
    }
}
