/*
 * Wraps a map so that a null key in it is hidden: lookups of null miss, size and emptiness skip
 * the null entry, and key and entry views are filtered through EntryFilter. The kind field chooses
 * between identical branches in every method, so both values behave alike. Value search, hash code
 * and equality use Guava's standard helpers, which build on the overridden entrySet, so the
 * null-key entry is left out of them as well.
 */
package app.media.transport;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyHidingMap extends ForwardingMap {
    public final int kind;
    public final Map map;

    public NullKeyHidingMap(Map map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument is answered false without asking the delegate.
                return obj != null && super.containsKey(obj);
            default:
                return obj != null && super.containsKey(obj);
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                return super.standardContainsValue(obj);
            default:
                return super.standardContainsValue(obj);
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                return Sets.filter(super.entrySet(), new EntryFilter(0));
            default:
                return Sets.filter(super.entrySet(), new EntryFilter(3));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj != null && super.standardEquals(obj);
            default:
                return obj != null && super.standardEquals(obj);
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                // Values are cast to List, so a value of another type makes this throw
                // ClassCastException.
                return obj == null ? null : (List) super.get(obj);
            default:
                return obj == null ? null : (List) super.get(obj);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return super.standardHashCode();
            default:
                return super.standardHashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // A delegate holding only a null key, such as {null=v}, counts as empty.
                return super.isEmpty() || (super.size() == 1 && super.containsKey(null));
            default:
                return super.isEmpty() || (super.size() == 1 && super.containsKey(null));
        }
    }

    @Override
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                // Sets.filter returns a live view, so later changes to the delegate show through
                // it.
                return Sets.filter(super.keySet(), new EntryFilter(1));
            default:
                return Sets.filter(super.keySet(), new EntryFilter(4));
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // For a delegate {null=a, "k"=b} this returns 2 - 1 = 1.
                return super.size() - (super.containsKey(null) ? 1 : 0);
            default:
                return super.size() - (super.containsKey(null) ? 1 : 0);
        }
    }

    @Override
    public final Map delegate() {
        switch (this.kind) {
            case 0:
                return this.map;
            default:
                return this.map;
        }
    }
}
