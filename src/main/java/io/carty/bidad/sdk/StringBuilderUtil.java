/*
 * Appends each part in order and returns the builder's whole text, including anything it already
 * held.
 */
package io.carty.bidad.sdk;

public abstract class StringBuilderUtil {
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
