/*
 * Runnable that drives an AbstractAdLoader: kind 1 calls onParseTimeout, while kind 0 and every
 * other kind call startLoad.
 */
package app.ui.listeners;

import io.carty.bidad.sdk.AbstractAdLoader;

public final class DelayedActionTask implements Runnable {

    public final int kind;

    public final AbstractAdLoader target;

    public DelayedActionTask(AbstractAdLoader o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.target.startLoad();
                return;
            case 1:
                this.target.onParseTimeout();
                return;
            // Same action as case 0, so any kind except 1 starts the load.
            default:
                this.target.startLoad();
                return;
        }
    }

}
