package sorting;

import io.bidmachine.AdResponse;

import java.util.Comparator;

/**
 * Comparator selected by kind; kind 11 orders cached ad responses by bid price, highest first.
 */
public final class SortComparator implements Comparator<Object> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 11:
            default:
                return Double.compare(((AdResponse) o2).bid.price, ((AdResponse) o1).bid.price);
        }
    }
}
