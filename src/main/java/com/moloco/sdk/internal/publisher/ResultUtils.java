package com.moloco.sdk.internal.publisher;

import kotlin.ResultKt;

/**
 * Own-tree name for kotlin.ResultKt as the coroutine bodies call it: throwOnFailure rethrows the
 * exception a failed resume result holds.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
