/*
 * Holds two public mutable slots, a j0_2 store and an Object value.
 */
package activity;

import androidx.lifecycle.j0_2;

public final class OwnerState {

    public j0_2 store;
    public Object value;
}
