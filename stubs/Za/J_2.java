/*
 * Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.J_2, the charset orderings: 0 by name, 1 (for charset/quality pairs) by quality, highest
 * first.
 */
package Za;

import java.nio.charset.Charset;
import java.util.Comparator;

public class J_2 implements Comparator<Object> {
    private final int mode;

    public J_2(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object left, Object right) {
        if (mode == 0) {
            return ((Charset) left).name().compareTo(((Charset) right).name());
        }
        float l = ((Number) ((kotlin.Pair<?, ?>) left).getSecond()).floatValue();
        float r = ((Number) ((kotlin.Pair<?, ?>) right).getSecond()).floatValue();
        return Float.compare(r, l);
    }
}
