/*
 * Runnable that captures six arguments and later forwards them unchanged to one of two static
 * methods of the pipeline class a_2, chosen by kind. All fields are final, so each run passes the
 * same values again.
 */
package app.config.pipeline;

import com.mbridge.msdk.config.component.base.b_2;

import java.util.Map;

public final class PipelineTask implements Runnable {

    /**
     * Selects the target: 0 calls a_2.b, and every other value, such as 1 or -1, calls a_2.a.
     */
    public final int kind;

    public final com.mbridge.msdk.config.component.pipeline.a_2 pipeline;

    public final b_2 component;

    public final Map bindings;

    public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper;

    public final String key;

    public final String value;

    /**
     * The int selector comes last here but is stored first; the other arguments map one to one
     * onto the fields of the same order.
     */
    public PipelineTask(
            com.mbridge.msdk.config.component.pipeline.a_2 configPipeline,
            b_2 componentBase,
            Map map,
            com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 bindWrapper,
            String str,
            String str2,
            int i) {
        this.kind = i;
        this.pipeline = configPipeline;
        this.component = componentBase;
        this.bindings = map;
        this.wrapper = bindWrapper;
        this.key = str;
        this.value = str2;
    }

    @Override
    public void run() {
        // Both branches pass the same six values in the same order; only the called method
        // differs.
        switch (kind) {
            case 0:
                com.mbridge.msdk.config.component.pipeline.a_2.b(
                        pipeline, component, bindings, wrapper, key, value);
                break;
            default:
                com.mbridge.msdk.config.component.pipeline.a_2.a(
                        pipeline, component, bindings, wrapper, key, value);
                break;
        }
    }

}
