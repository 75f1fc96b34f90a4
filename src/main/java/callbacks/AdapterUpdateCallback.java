package callbacks;

import io.carty.bidad.sdk.OmidSession;

/**
 * Runnable the OMID session posts after detaching its WebView; kind 19 destroys the WebView once
 * the measurement scripts had time to finish.
 */
public final class AdapterUpdateCallback implements Runnable {
    public final OmidSession session;
    public final int kind;

    public AdapterUpdateCallback(OmidSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            session.destroyWebView();
        }
    }
}
