package sorting;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

/**
 * Comparator selected by kind; kind 11 orders instrument reports as InstrumentData.compareTo does
 * (newest first).
 */
public final class SessionComparator implements Comparator<Object> {
    public final int kind;

    public SessionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 11:
            default:
                return ((InstrumentData) o1).compareTo((InstrumentData) o2);
        }
    }
}
