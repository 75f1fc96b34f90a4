/*
 * Writes Android log lines only while the enabled flag is set, prefixing tags through formatTag.
 * debug, info and warn pass levels 3, 4 and 5 to log. error appends the throwable's stack trace
 * and uses level 6. log picks the Log method by level and splits long messages.
 */
package com.brilano.sdk.core.ads;

import app.text.StringHelpers;

import format.StringFormatter;

import android.text.TextUtils;
import android.util.Log;

public abstract class Logger2 {

    /**
     * Volatile, so a change made on one thread is seen by loggers on other threads. It is false by
     * default, so nothing is written until it is set.
     */
    public static volatile boolean enabled = false;

    static {
        StringDecoder.decodeEntry(-2412465440444857944L);
        StringDecoder.decodeEntry(-5959402606198117233L);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            log(3, formatTag(tag), msg == null ? StringDecoder.decodeEntry(-1166397803181037274L) : msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            log(4, formatTag(tag), msg == null ? StringDecoder.decodeEntry(-1166397803181037274L) : msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            log(5, formatTag(tag), msg == null ? StringDecoder.decodeEntry(-1166397803181037274L) : msg);
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (enabled) {
            StringBuilder sb = StringFormatter.newBuilder(msg);
            String stack = Log.getStackTraceString(throwable);
            if (!TextUtils.isEmpty(stack)) {
                sb.append('\n');
                sb.append(stack);
            }
            log(6, formatTag(tag), sb.toString());
        }
    }

    /**
     * An empty or null tag maps to a default tag entry; any other tag gets a fixed prefix plus the
     * trimmed tag.
     */
    public static String formatTag(String str) {
        if (TextUtils.isEmpty(str)) {
            return StringDecoder.decodeEntry(-2412465440444857944L);
        }
        return StringDecoder.decodeEntry(-5959402606198117233L) + str.trim();
    }

    // Long messages are split into numbered chunks of 3500 characters.
    public static void log(int level, String tag, String msg) {
        // An empty message is replaced by the fallback entry and logged once. Level 6 and any
        // unknown level go to Log.e.
        if (TextUtils.isEmpty(msg)) {
            msg = StringDecoder.decodeEntry(-1166397803181037274L);
            switch (level) {
                case 3:
                    Log.d(tag, msg);
                    return;
                case 4:
                    Log.i(tag, msg);
                    return;
                case 5:
                    Log.w(tag, msg);
                    return;
                default:
                    Log.e(tag, msg);
                    return;
            }
        } else {
            if (msg.length() <= 3500) {
                switch (level) {
                    case 3:
                        Log.d(tag, msg);
                        return;
                    case 4:
                        Log.i(tag, msg);
                        return;
                    case 5:
                        Log.w(tag, msg);
                        return;
                    default:
                        Log.e(tag, msg);
                        return;
                }
            }
            // Ceiling division: 8000 characters give a count of 3, with chunks 0-3500, 3500-7000
            // and 7000-8000. Each chunk is labelled with its 1-based index and the count.
            int count = (msg.length() + 3500 - 1) / 3500;
            for (int i = 0; i < count; i++) {
                String chunk = msg.substring(i * 3500, Math.min(msg.length(), (i + 1) * 3500));
                String formatted = StringHelpers.concatStrings((StringDecoder.decodeEntry(-5563789385776454533L) + (i + 1)) + StringDecoder.decodeEntry(-3270910018372480623L) + count + StringDecoder.decodeEntry(-8194942652153509608L), chunk);
                switch (level) {
                    case 3:
                        Log.d(tag, formatted);
                        break;
                    case 4:
                        Log.i(tag, formatted);
                        break;
                    case 5:
                        Log.w(tag, formatted);
                        break;
                    default:
                        Log.e(tag, formatted);
                        break;
                }
            }
        }
    }

}
