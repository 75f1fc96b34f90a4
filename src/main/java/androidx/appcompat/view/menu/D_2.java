package androidx.appcompat.view.menu;

import android.os.HandlerThread;

/**
 * Own-tree name for helpers the compiler outlined from Kotlin string templates and a thread start:
 * p(a, b) = a + b; m(separator, first, second, builder) appends first, separator and second to
 * builder and returns its text; f(value, prefix, middle, tail) = prefix + value + middle + tail;
 * g(value, first, second, builder) appends first, second and value to builder and returns its
 * text; r(builder, a, b, c, d) appends a, b, c and d to builder and returns its text;
 * s(value, prefix, suffix) = a StringBuilder holding prefix + value + suffix; d(name) = a started
 * HandlerThread of that name; y(path) = whether a file exists there.
 */
public final class D_2 {
    private D_2() {
    }

    public static String p(String first, Object second) {
        return first + second;
    }

    public static String m(String separator, Object first, Object second, StringBuilder builder) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder.toString();
    }

    public static String f(Object value, String prefix, String middle, Object tail) {
        return prefix + value + middle + tail;
    }

    public static String g(Object value, Object first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        return builder.toString();
    }

    public static String r(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static StringBuilder s(Object value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static HandlerThread d(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    /** y(path) = whether a file exists at path (a cached media file). */
    public static boolean y(String path) {
        return path != null && new java.io.File(path).exists();
    }
}
