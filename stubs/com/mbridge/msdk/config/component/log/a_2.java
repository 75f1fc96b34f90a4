/* Stand-in for an R8-merged lambda class (com.mbridge.msdk.config.component.log.a_2) not served here: a log text by kind, built when the log reads it; kind 26 is the start of an ad request load. */
package com.mbridge.msdk.config.component.log;

import io.bidmachine.utils.lazy.LazyValue;

public final class a_2 implements LazyValue<String> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 26:
                return "Load ad request";
            default:
                return "Log event " + kind;
        }
    }
}
