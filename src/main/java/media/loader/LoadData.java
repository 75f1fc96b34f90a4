/*
 * Pairs a source key with a fetcher, along with an empty list of alternate keys, for one load.
 */
package media.loader;

import com.bumptech.glide.load.data.e_2;

import java.util.Collections;
import java.util.List;

import load.Key;
import util.Preconditions;

public final class LoadData {
    public final List alternateKeys;
    public final e_2 fetcher;
    public final Key sourceKey;

    public LoadData(Key sourceKey, e_2 fetcher) {
        // Each argument is checked in order, so a null sourceKey fails before the fetcher is
        // checked; the alternate key list is always empty here.
        List<Key> emptyList = Collections.emptyList();
        Preconditions.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(emptyList, "Argument must not be null");
        this.alternateKeys = emptyList;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
