/*
 * Stand-in for an obfuscated class that AppLovin's ad view code passes (named androidx.lifecycle.q_2
 * in this tree; AppLovin is not served): the lifecycle owner of the ad's host, kept as given; c removes
 * an observer from that owner's lifecycle.
 */
package androidx.lifecycle;

public class q_2 {
    public final Object owner;

    public q_2(Object owner) {
        this.owner = owner;
    }

    public void c(v_2 observer) {
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().removeObserver(observer);
        }
    }
}
