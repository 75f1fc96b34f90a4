/* Own-tree name for kotlinx.serialization.internal's platform flag useClassValue: a tells whether java.lang.ClassValue is there to back the serializer caches. */
package mc;

public final class m {
    public static final boolean a = hasClassValue();

    private m() {
    }

    private static boolean hasClassValue() {
        try {
            Class.forName("java.lang.ClassValue");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
