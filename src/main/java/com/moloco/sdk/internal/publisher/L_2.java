package com.moloco.sdk.internal.publisher;

import android.view.Window;

import androidx.core.view.WindowCompat;

import dagger.internal.Preconditions;

import kotlin.ResultKt;

/**
 * Own-tree name for a merged helper of library calls: w = WindowCompat.setDecorFitsSystemWindows,
 * n = Dagger's Preconditions.checkNotNullFromProvides, y = kotlin.ResultKt.throwOnFailure and
 * q = kotlin.ResultKt.createFailure, g = Ktor's request timeout.
 */
public final class L_2 {
    private L_2() {
    }

    public static void w(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static <T> T n(T instance) {
        return Preconditions.checkNotNullFromProvides(instance);
    }

    public static void y(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Ktor's timeout { requestTimeoutMillis = millis } on a request being built. */
    public static void g(request.RequestBuilder builder, long requestTimeoutMillis) {
        builder.setTimeoutMillis(requestTimeoutMillis);
    }
}
