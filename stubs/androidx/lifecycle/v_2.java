/*
 * Stand-in for an obfuscated lifecycle observer (named androidx.lifecycle.v_2 in this tree) that is
 * removed from a host through q_2.c.
 */
package androidx.lifecycle;

public interface v_2 extends LifecycleObserver {
}
