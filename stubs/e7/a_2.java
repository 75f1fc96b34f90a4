/* Stand-in for an obfuscated Ktor client internal (not yet handed on to the served Ktor client; its plugins are bundled ad-SDK code no app flow reaches): e7.a_2, o(charset): the charset's name as sent in a header; H(value): an int read as unsigned, as a long. */
package e7;

import java.nio.charset.Charset;

public final class a_2 {
    private a_2() {
    }

    public static String o(Charset charset) {
        return charset.name();
    }

    public static long H(int value) {
        return value & 0xffffffffL;
    }
}
