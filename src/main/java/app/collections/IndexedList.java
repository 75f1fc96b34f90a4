package app.collections;

import java.util.List;
import java.util.RandomAccess;

/**
 * A list read by index in constant time, so slices of it can look elements up directly.
 */
public interface IndexedList extends List, RandomAccess {
}
