/* Stand-in for an obfuscated Compose internal, renamed by the app (x0.m0_2: a holder of an animated float, X;
 * X.j(value) snaps it to value). */
package x0;

public class m0_2 {
    public static final class FloatState {
        public float value;

        public void j(float newValue) {
            value = newValue;
        }
    }

    public final FloatState X = new FloatState();
}
