/*
 * Runnable that captures four objects and, when run, passes all four in constructor order to wi.a
 * for caseId 0, or to wi.b for any other caseId.
 */
package app.sdk;

import com.inmobi.media.Bo;
import com.inmobi.media.Qi;
import com.inmobi.media.pi;
import com.inmobi.media.wi;
import com.inmobi.media.xi;

public final class PairTaskRunnable implements Runnable {
    public final int caseId;
    public final Bo driftMeasurement;
    public final Qi unlinkAndRelink;
    public final xi convertKeyToTimestamp;
    public final pi proofByContradiction3D;

    /**
     * caseId comes last here, after the four operands, which keep the same order they are later
     * passed to wi in.
     */
    public PairTaskRunnable(Bo argBo, Qi argQi, xi argXi, pi argPi, int caseId) {
        this.caseId = caseId;
        driftMeasurement = argBo;
        unlinkAndRelink = argQi;
        convertKeyToTimestamp = argXi;
        proofByContradiction3D = argPi;
    }

    @Override
    public final void run() {
        // Nothing is called at construction. The wi call happens each time run executes, so
        // running this twice calls it twice.
        switch (caseId) {
            case 0:
                wi.a(driftMeasurement, unlinkAndRelink, convertKeyToTimestamp, proofByContradiction3D);
                return;
            default:
                wi.b(driftMeasurement, unlinkAndRelink, convertKeyToTimestamp, proofByContradiction3D);
                return;
        }
    }
}
