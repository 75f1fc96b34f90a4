package reflect;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Own-tree name for androidx.webkit's boundary reflection helper: views a WebView-side object,
 * reached through its InvocationHandler, as one of the support library's boundary interfaces.
 */
public final class BoundaryCasts {
    private BoundaryCasts() {
    }

    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }
}
