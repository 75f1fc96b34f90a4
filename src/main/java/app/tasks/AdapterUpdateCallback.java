package app.tasks;

import io.carty.bidad.sdk.SkipCountdownView;

/**
 * Runnable the splash countdown posts after layout; kind 15 sizes its skip area.
 */
public final class AdapterUpdateCallback implements Runnable {
    public final SkipCountdownView view;
    public final int kind;

    public AdapterUpdateCallback(SkipCountdownView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            view.adjustSkipSize();
        }
    }
}
