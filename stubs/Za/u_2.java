/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.u_2, the default-headers config: headers (a), header index (b), methods (c). */
package Za;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public final List<Object> a = new ArrayList<>();
    public final List<Object> b = new ArrayList<>();
    public final List<Object> c = new ArrayList<>();
}
