package app.tasks;

import io.carty.bidad.sdk.SkipCountdownView;

/**
 * Runnable the splash countdown posts after layout; kind 15 sizes its skip area. Kind 11 is the
 * layout pass a GlobalLayoutWatcher forwards: the pass is handled, so its pending flag is cleared.
 */
public final class AdapterUpdateCallback implements Runnable {
    public final SkipCountdownView view;
    public final int kind;

    public final app.ui.layout.GlobalLayoutWatcher watcher;

    public AdapterUpdateCallback(SkipCountdownView view, int kind) {
        this.view = view;
        this.watcher = null;
        this.kind = kind;
    }

    public AdapterUpdateCallback(app.ui.layout.GlobalLayoutWatcher watcher, int kind) {
        this.view = null;
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            view.adjustSkipSize();
        } else if (kind == 11) {
            watcher.pending.set(false);
        }
    }
}
