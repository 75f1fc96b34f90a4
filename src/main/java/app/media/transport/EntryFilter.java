/*
 * Guava predicate whose kind, fixed at construction, picks the test: kinds 0 and 3 accept map
 * entries with non-null keys, 1 and 4 accept non-null strings, 2 defers to HttpDataSource.a, 5
 * accepts preload statuses past stage 0, and every other kind accepts statuses past stage 1.
 */
package app.media.transport;

import com.google.common.base.Predicate;

import io.bidmachine.media3.datasource.HttpDataSource;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;

import java.util.Map;

public final class EntryFilter implements Predicate {
    public final int kind;

    public EntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                return (String) obj != null;
            case 2:
                return HttpDataSource.a((String) obj);
            case 3:
                return ((Map.Entry) obj).getKey() != null;
            case 4:
                return (String) obj != null;
            case 5:
                return ((DefaultPreloadManager.Status) obj).getStage() > 0;
            default:
                return ((DefaultPreloadManager.Status) obj).getStage() > 1;
        }
    }
}
