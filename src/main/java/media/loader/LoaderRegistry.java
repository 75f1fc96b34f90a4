/*
 * Creates a MultiFactory from the given helper and an EventLogger built with argument 1, and keeps
 * both as fields.
 */
package media.loader;

import app.dispatch2.EventLogger;
import app.multi.MixedHelper;

public final class LoaderRegistry {
    public final EventLogger listPool;

    public final MultiFactory multiFactory;

    public LoaderRegistry(MixedHelper mixedHelper) {
        MultiFactory multiFactory = new MultiFactory(mixedHelper);
        EventLogger eventLogger = new EventLogger(1);
        this.multiFactory = multiFactory;
        this.listPool = eventLogger;
    }
}
