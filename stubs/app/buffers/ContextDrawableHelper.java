/* Stands in for kotlinx-io's Buffer size read (not served), under the name this tree uses
 * (app.buffers.ContextDrawableHelper): how many bytes a channel's buffer holds. */
package app.buffers;

import java.io.ByteArrayOutputStream;

public final class ContextDrawableHelper {
    private ContextDrawableHelper() {
    }

    public static long availableForRead(ByteArrayOutputStream buffer) {
        return buffer.size();
    }
}
