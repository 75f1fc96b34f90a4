/*
 * Clears each sent ANR report once the Graph upload completes without error; case 0 and default
 * share one branch, so every kind takes that path.
 */
package app.anr;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import java.util.List;

/**
 * Upload callback selected by kind; kind 0 deletes the sent ANR reports once the upload succeeded.
 */
public final class Session2 implements GraphRequest.Callback {
    public final List<?> reports;
    public final int kind;

    public Session2(List<?> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        switch (kind) {
            case 0:
            default:
                if (response.getError() == null) {
                    // Each element must be an InstrumentData, or the cast throws
                    // ClassCastException.
                    for (Object report : reports) {
                        ((InstrumentData) report).clear();
                    }
                }
        }
    }
}
