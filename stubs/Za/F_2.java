/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): Za.F_2, the charset config: charsets (a), charsets with quality (b), target charset (c). */
package Za;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class F_2 {
    public final Set<Charset> a = new LinkedHashSet<>();
    public final Map<Charset, Float> b = new LinkedHashMap<>();
    public Charset c = StandardCharsets.UTF_8;
}
