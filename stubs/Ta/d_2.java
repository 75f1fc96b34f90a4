/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Ta.d_2, a pipeline; f(phase, block) registers the block for the phase. */
package Ta;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<Object[]> interceptors = new ArrayList<>();

    public void f(Object phase, Object block) {
        interceptors.add(new Object[] {phase, block});
    }
}
