/*
 * Serves as an uncaught-exception handler that separates SDK crashes from other crashes by
 * scanning the stack trace for SDK package names. An SDK crash is wrapped in an event with code
 * 100 and the context of the last open response, then stored as a crash row in the shared cache
 * database, and then the process is killed. Any other crash, or a null throwable, goes to the
 * handler that was the default when this object was built.
 */
package io.carty.bidad.sdk;

import android.util.Log;

import com.google.gson.Gson;

import io.carty.bidad.sdk.internal.network.api.CTOpenResponse;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

/** 崩溃处理 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read in the constructor, so it is whichever handler was the default just before this object
     * existed. It may be null.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 在 try/catch 中捕获的异常不会走这个方法
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (CartyLog.isLogEnabled()) {
            Log.i("CTCrashHandler", "handleCrash");
        }
        if (null != ex) {
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            // Includes the Caused by sections, so a package name that appears only in a cause
            // still counts as an SDK crash.
            String sStackTrace = sw.toString();
            // 判断崩溃异常堆栈是否包含sdk
            if (sStackTrace.contains("io.carty.bidad")
                    || sStackTrace.contains("com.ironsource.adapters.custom.carty")
                    || sStackTrace.contains("com.iab.omid.library.cartyio")) {
                CrashReporter.getInstance();
                StringWriter crashWriter = new StringWriter();
                PrintWriter pw = new PrintWriter(crashWriter);
                ex.printStackTrace(pw);
                // After the full trace, each cause in the chain is printed again on its own into
                // the same writer.
                for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
                    cause.printStackTrace(pw);
                }
                pw.close();
                String crashContent = crashWriter.toString();
                EventInfo eventInfo = new EventInfo(100);
                eventInfo.setCrashInfo(crashContent);
                CTOpenResponse openResponse = OpenManager.getInstance().openResponse;
                eventInfo.setContext(openResponse == null ? null : openResponse.getContext());
                if (CartyLog.isLogEnabled()) {
                    CartyLog.logChunked("CTCrashManager", "crash eventInfo:" + new Gson().toJson(eventInfo));
                }
                // When the cache database is not open, the crash is only logged and not stored,
                // but the process is still killed.
                if (AdCacheHelper.cacheDb != null) {
                    CrashRecord record = new CrashRecord();
                    record.crashId = UUID.randomUUID().toString();
                    Gson gson = AdCacheHelper.gson;
                    // Content is an empty string when the shared Gson is missing, but the row is
                    // still inserted.
                    record.content = gson == null ? "" : gson.toJson(eventInfo);
                    DatabaseManager session = AdCacheHelper.cacheDb;
                    // The crash DAO is created lazily on the shared session and reused by later
                    // inserts and deletes.
                    if (session.cacheStore == null) {
                        session.cacheStore = new CrashDao(session.database);
                    }
                    session.cacheStore.insert(new CrashRecord[]{record});
                }
                // Ending the process here means the previous default handler never receives SDK
                // crashes.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return;
            }
        }
        if (CartyLog.isLogEnabled()) {
            Log.i("CTCrashHandler", "crash do not contains sdk staceTrace");
        }
        if (null != defaultHandler) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
