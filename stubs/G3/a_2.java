/* Own-tree name for the cancellation marker of androidx.work's futures (AbstractFuture.Cancellation): the state of a cancelled k_2. */
package G3;

public final class a_2 {
    public final boolean wasInterrupted;

    public a_2(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
