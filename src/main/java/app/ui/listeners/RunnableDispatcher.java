package app.ui.listeners;

import io.carty.bidad.sdk.P_2;

/**
 * Runs one of three calls on the target, chosen by kind; every kind other than 0 or 1 takes the
 * default call.
 */
public final class RunnableDispatcher implements Runnable {

    public final int kind;

    public final P_2 target;

    public RunnableDispatcher(P_2 o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.target.f();
                break;
            case 1:
                this.target.e();
                break;
            default:
                this.target.d();
                break;
        }
    }

}
