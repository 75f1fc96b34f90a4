/*
 * Shared loading logic for one ad module: subclasses supply the per-format hooks, while this base
 * keeps one AdTask per ad type in a concurrent map and drives it through load, cool-down and
 * retry. A load request resolves the task's value through resolveValue and refreshes the task's
 * name under the task's own lock. It then passes cancellation, readiness and cool-down checks
 * before startFetch marks the task loading and runs an AdEventTask on the main thread. Failures
 * come back through onLoadFinished, which clears the loading flag and either logs the outcome or
 * hands off to scheduleRetry for a delayed, exponentially backed-off retry. Task fields are
 * changed inside synchronized(adTask), except in the static refreshIfStale, and the report methods
 * format their lines through buildLogMessage, except reportMessage, which builds its own.
 */
package com.brilano.sdk.core.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.bouncycastle.jcajce.provider.digest.a_2;

public abstract class BaseLoader {
    /**
     * Tag passed to every Logger2 call this class makes.
     */
    public final String moduleName;
    /**
     * Never null after construction, because the constructor swaps a null ServiceName for
     * ServiceName.EMPTY, so resolveValue always has a service to look up.
     */
    public final ServiceName config;
    /**
     * Handed to AppState.started when a requested task resolves to an empty name.
     */
    public final String scope;
    /**
     * Read only to append to the error detail that requestLoad logs for a task with an empty
     * resolved name.
     */
    public final String version;

    public BaseLoader(String moduleName, ServiceName serviceName, String scope, String version) {
        this.moduleName = moduleName;
        this.config = serviceName != null ? serviceName : ServiceName.EMPTY;
        this.scope = scope;
        this.version = version;
    }

    /**
     * Called from getOrCreateEntry with the value produced by resolveValue; under a race it can
     * run more than once for the same type, and only the instance that wins putIfAbsent is kept.
     */
    public abstract AdTask createEntry(AdConfig adConfig, String resolvedValue);

    public abstract void startLoad(Context context, AdTask adTask, String placement);

    /**
     * Loader-side readiness, separate from the task's own isReady(): when this is true,
     * requestLoad returns without fetching and startFetch answers READY.
     */
    public abstract boolean isReady(AdTask adTask);

    public abstract void showInActivity(Activity activity, String placement, AdTask adTask, ListenerWrapper listenerWrapper);

    public abstract void hideInActivity(Activity activity, String placement, AdTask adTask, ListenerWrapper listenerWrapper);

    public abstract void displayInActivity(Activity activity, String placement, AdTask adTask, ListenerWrapper listenerWrapper);

    public abstract void unload(Context context, AdTask adTask, String placement);

    public abstract void dismissLoad(Context context, AdTask adTask, String placement);

    /**
     * One AdTask per ad type, keyed by Strings.typeName(adConfig); placement is not part of the
     * key, so every placement of a type shares the task created first.
     */
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    /**
     * Main-looper handler given to AdTask.onValueChanged and AdTask.schedule, and used to post the
     * delayed retry task.
     */
    public static final Handler mainHandler;

    static {
        // Decodes the two task prefix strings before the handler is created.
        StringDecoder.decodeEntry(5311372577664384885L);
        // Both keys decoded here are the two prefixes that startFetch and refreshIfStale later
        // assign to tasks.
        StringDecoder.decodeEntry(3862604601054871286L);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void onResult(AdTask adTask, String placement, ListenerWrapper listenerWrapper) {}

    /**
     * On a miss it builds a task and stores it with putIfAbsent, so two racing threads end up
     * holding the same instance and the loser's task is dropped. The placement only shapes the
     * value of a task actually created here; an existing entry comes back unchanged, whatever
     * placement is passed.
     */
    public final AdTask getOrCreateEntry(AdConfig adConfig, String placement) {
        String typeName = Strings.typeName(adConfig);
        AdTask existing = (AdTask) this.entries.get(typeName);
        if (existing != null) {
            return existing;
        }
        // Resolved before insertion, so the new task carries its value from the start.
        AdTask created = createEntry(adConfig, resolveValue(adConfig, placement));
        // putIfAbsent returns the value already present, or null when this call's task was stored.
        AdTask previous = (AdTask) this.entries.putIfAbsent(typeName, created);
        return previous == null ? created : previous;
    }

    /**
     * Walks a fallback chain until a non-empty value appears: the configured value for the lookup
     * key, the found value for that key, the configured value for adConfig.key, the found value
     * for an ordinal-specific key, and finally the registered provider's describeSubject. A null
     * adConfig skips the whole chain, and a chain that ends with null yields the default decoded
     * string, so this never returns null.
     */
    public final String resolveValue(AdConfig adConfig, String placement) {
        ServiceName serviceName = this.config;
        String value = null;
        if (serviceName != null && adConfig != null) {
            String lookupKey;
            // Only interstitials of one particular service name may use the placement itself as
            // the key.
            if (adConfig == AdConfig.INTERSTITIAL && StringDecoder.decodeEntry(-3958242613901622513L).equals(serviceName.name)) {
                lookupKey = Strings.toLowerTrimmed(placement);
                // That placement key survives only when the lower-cased, trimmed placement equals
                // one of two accepted values; any other placement falls back to the default key.
                if (!StringDecoder.decodeEntry(-9167685949828898630L).equals(lookupKey) && !StringDecoder.decodeEntry(3539913148971250252L).equals(lookupKey)) {
                    lookupKey = StringDecoder.decodeEntry(-1166397803181037274L);
                }
            } else {
                lookupKey = StringDecoder.decodeEntry(-1166397803181037274L);
            }
            String configValue = ConfigReader.getConfigValue(serviceName, lookupKey);
            if (!TextUtils.isEmpty(configValue)) {
                value = configValue;
            } else {
                // Second step: the same key through ConfigReader.findValue instead of
                // getConfigValue.
                String foundValue = ConfigReader.findValue(serviceName, lookupKey);
                if (TextUtils.isEmpty(foundValue)) {
                    // Third step: the ad type's own key replaces the lookup key.
                    foundValue = ConfigReader.getConfigValue(serviceName, adConfig.key);
                    if (TextUtils.isEmpty(foundValue)) {
                        // Ordinals 1, 2 and 3 each select their own key; any other ordinal,
                        // including 0, uses the default key.
                        int ordinal = adConfig.ordinal();
                        foundValue = ConfigReader.findValue(serviceName,
                                ordinal != 1
                                ? ordinal != 2
                                ? ordinal != 3 ? StringDecoder.decodeEntry(-1166397803181037274L) : StringDecoder.decodeEntry(-2350366305343476270L)
                                : StringDecoder.decodeEntry(-255692383928659922L) : StringDecoder.decodeEntry(-2536730455211625893L));
                        if (TextUtils.isEmpty(foundValue)) {
                            // Last resort: a provider registered for this service describes the ad
                            // type; with no provider the value stays null and the default applies
                            // at the end.
                            ProbeProvider provider = AdRegistry.find(serviceName);
                            if (provider != null) {
                                value = provider.describeSubject(adConfig);
                            }
                            // The provider's answer is trimmed to null, and the final line
                            // replaces a null with the default.
                            value = Strings.trimToNull(value);
                        } else {
                            value = foundValue;
                        }
                    } else {
                        value = foundValue;
                    }
                } else {
                    value = foundValue;
                }
            }
        }
        return value == null ? StringDecoder.decodeEntry(-1166397803181037274L) : value;
    }

    /**
     * Reload path bound to the default placement: it starts a fetch only for a task that is ready,
     * idle, not cancelled and past its cool-down, and returns true only when startFetch reports
     * STARTED.
     */
    public final boolean tryStartLoad(Context context, AdConfig adConfig) {
        String placement = StringDecoder.decodeEntry(-1166397803181037274L);
        // Types that AdTypes does not report are refused before any task is created.
        if (!AdTypes.isReportable(adConfig)) {
            return false;
        }
        AdTask adTask = getOrCreateEntry(adConfig, placement);
        int flags = SdkGlobals.flags;
        // Cool-down in milliseconds; a coolingSeconds of 30 gives 30000, and the 1000L factor
        // keeps the product in long arithmetic.
        long coolingTime = ConfigManager.manager.getConfig().coolingSeconds * 1000L;
        boolean firstLoad;
        long elapsed;
        long remaining;
        // Name refresh and every check run under one lock, so no other thread can flip loading or
        // cancelled between them.
        synchronized (adTask) {
            // The value is re-resolved on each call so config changes made after the task was
            // created reach it; onValueChanged fires only when the value differs, and
            // TextUtils.equals treats two nulls as equal.
            if (!adTask.cancelled) {
                String resolved = resolveValue(adTask.kind, placement);
                if (!TextUtils.equals(adTask.name, resolved)) {
                    adTask.name = resolved;
                    adTask.onValueChanged(mainHandler);
                }
            }
            // A busy or not-ready task is refused without a log, before the cancelled check that
            // does log.
            if (adTask.loading || !adTask.isReady()) {
                return false;
            }
            if (adTask.cancelled) {
                reportEvent(StringDecoder.decodeEntry(7215872530232419598L), StringDecoder.decodeEntry(-3751314695965462241L), placement, adConfig, StringDecoder.decodeEntry(1714835622634728596L));
                return false;
            }
            // loadedAt is copied once so the first-load test and the elapsed time use the same
            // reading.
            long loadedAt = adTask.loadedAt;
            firstLoad = loadedAt <= 0;
            elapsed = loadedAt <= 0 ? 0L : System.currentTimeMillis() - adTask.loadedAt;
            // With no positive cool-down, a task that has loaded before is always refused here.
            // Example: cooling 30000 ms and loaded 12400 ms ago gives remaining 17600, so the task
            // is refused and the log shows 13, 18 and 30 after formatSeconds rounds up.
            if (!firstLoad) {
                if (coolingTime <= 0) {
                    reportEvent(StringDecoder.decodeEntry(731375668963213519L), StringDecoder.decodeEntry(-2181129377315946375L), placement, adConfig, StringDecoder.decodeEntry(-3335894640929615465L) + formatSeconds(elapsed) + StringDecoder.decodeEntry(5267867579158591396L));
                    return false;
                }
                remaining = coolingTime - elapsed;
                if (remaining > 0) {
                    reportEvent(StringDecoder.decodeEntry(731375668963213519L), StringDecoder.decodeEntry(-2181129377315946375L), placement, adConfig, StringDecoder.decodeEntry(-3335894640929615465L) + formatSeconds(elapsed) + StringDecoder.decodeEntry(841116222334373040L) + formatSeconds(remaining) + StringDecoder.decodeEntry(8580127130942482891L) + formatSeconds(coolingTime));
                    return false;
                }
            } else {
                // Assigned only so the variable is set on every path; on the first-load path the
                // later log does not read it.
                remaining = 0L;
            }
        }
        // Started outside the lock; startFetch takes it again and re-checks, so a task that turned
        // busy in between gives LOADING and this method returns false.
        if (startFetch(context.getApplicationContext(), adTask, placement, true) != LoadResult.STARTED) {
            return false;
        }
        // Logged only after a successful start, with first loads and reloads under different stage
        // keys.
        if (firstLoad) {
            reportDebug(StringDecoder.decodeEntry(731375668963213519L), StringDecoder.decodeEntry(7078342454335765357L), placement, adConfig, StringDecoder.decodeEntry(-4325951083708869693L));
        } else {
            // Reaching this branch means remaining was zero or below, so the clamp always prints
            // zero seconds left.
            reportDebug(StringDecoder.decodeEntry(7215872530232419598L), StringDecoder.decodeEntry(7078342454335765357L), placement, adConfig, StringDecoder.decodeEntry(-3335894640929615465L) + formatSeconds(elapsed) + StringDecoder.decodeEntry(841116222334373040L) + formatSeconds(Math.max(0L, remaining)) + StringDecoder.decodeEntry(8580127130942482891L) + formatSeconds(coolingTime));
        }
        return true;
    }

    /**
     * Explicit load for a placement: it checks input, refreshes the task name, and starts a fetch
     * with the retry count reset unless the name is empty or the loader already reports the task
     * ready. The startFetch result is ignored, so LOADING or CANCELLED end without a further log.
     */
    public final void requestLoad(Context context, AdConfig adConfig, String placement) {
        if (context == null || !AdTypes.isReportable(adConfig)) {
            // The detail tells which check failed by appending one of two suffixes, chosen by
            // whether context is null.
            reportError(StringDecoder.decodeEntry(3527314834318380675L), StringDecoder.decodeEntry(-3751314695965462241L), placement, adConfig, StringDecoder.decodeEntry(-197914756743094185L).concat(StringDecoder.decodeEntry(context == null ? -4847767918191923036L : 3493691741208104312L)));
            return;
        }
        // Unlike tryStartLoad, the caller's placement is used both for creating the task and for
        // resolving its value.
        AdTask adTask = getOrCreateEntry(adConfig, placement);
        synchronized (adTask) {
            if (!adTask.cancelled) {
                String resolved = resolveValue(adTask.kind, placement);
                if (!TextUtils.equals(adTask.name, resolved)) {
                    adTask.name = resolved;
                    adTask.onValueChanged(mainHandler);
                }
            }
            // An empty resolved name ends the request: AppState is told with this loader's scope,
            // and the error detail carries the version.
            if (TextUtils.isEmpty(adTask.name)) {
                AppState.started(adConfig, placement, this.scope);
                reportError(StringDecoder.decodeEntry(3527314834318380675L), StringDecoder.decodeEntry(-6486841402838959826L), placement, adConfig, StringDecoder.decodeEntry(-197914756743094185L) + this.version);
                return;
            }
            // Already loaded from the loader's point of view: nothing is fetched and nothing is
            // logged.
            if (isReady(adTask)) {
                return;
            }
        }
        // Logged outside the lock, before the fetch is attempted.
        reportEvent(StringDecoder.decodeEntry(3527314834318380675L), StringDecoder.decodeEntry(-179039315897596274L), placement, adConfig, StringDecoder.decodeEntry(-1928319717551762812L));
        startFetch(context.getApplicationContext(), adTask, placement, true);
    }

    /**
     * Single path that moves a task into the loading state. It returns FAILED for null arguments,
     * LOADING, CANCELLED or READY when no fetch should start, and STARTED once an AdEventTask has
     * been run or posted; STARTED does not mean the load itself succeeded.
     */
    public final LoadResult startFetch(Context context, AdTask adTask, String placement, boolean resetRetries) {
        if (context == null || adTask == null) {
            // With a null task the log carries no ad type, so the formatted line omits the type
            // part.
            reportError(StringDecoder.decodeEntry(-4133385460997773118L), StringDecoder.decodeEntry(175284268862293821L), placement, adTask == null ? null : adTask.kind, StringDecoder.decodeEntry(1547513759946773591L));
            return LoadResult.FAILED;
        }
        synchronized (adTask) {
            // Checked in order loading, cancelled, loader-ready, so a task that is both loading
            // and cancelled reports LOADING.
            if (adTask.loading) {
                return LoadResult.LOADING;
            }
            if (adTask.cancelled) {
                return LoadResult.CANCELLED;
            }
            if (isReady(adTask)) {
                return LoadResult.READY;
            }
            // The prefix is one of the two strings decoded in the static block, picked by whether
            // the task reports itself ready; a ready task also has run() called before the new
            // fetch.
            adTask.prefix = adTask.isReady() ? StringDecoder.decodeEntry(3862604601054871286L) : StringDecoder.decodeEntry(5311372577664384885L);
            if (adTask.isReady()) {
                adTask.run();
            }
            // resetRetries zeroes the counter that scheduleRetry compares with the retry limit, so
            // a fresh request gets the full retry budget again.
            if (resetRetries) {
                adTask.maxRetries = 0;
                adTask.schedule(mainHandler);
            }
            // Set last, still under the lock, so a concurrent startFetch returns LOADING instead
            // of starting a second fetch.
            adTask.loading = true;
        }
        AdEventTask eventTask = new AdEventTask(this, context, adTask, placement);
        ExecutorService executor = ThreadPools.singleThreadExecutor;
        // Runs in place on the main thread, otherwise posts to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventTask.run();
        } else {
            // When posted, this method returns STARTED before the event task has run.
            ThreadPools.mainHandler.post(eventTask);
        }
        return LoadResult.STARTED;
    }

    /**
     * Debug-level log with per-stage filters: two stages each drop two of their events, one stage
     * drops one event, and one further stage is dropped outright; everything else goes to
     * Logger2.debug through buildLogMessage.
     */
    public final void reportEvent(String stage, String event, String placement, AdConfig adConfig, String detail) {
        if (StringDecoder.decodeEntry(2909053490160160449L).equals(stage)) {
            if (StringDecoder.decodeEntry(-5569263658624752177L).equals(event) || StringDecoder.decodeEntry(-6291491381972424748L).equals(event)) {
                return;
            }
        } else if (StringDecoder.decodeEntry(8443870685755555624L).equals(stage)) {
            if (StringDecoder.decodeEntry(-113194021209218254L).equals(event) || StringDecoder.decodeEntry(6676932204470621981L).equals(event)) {
                return;
            }
        } else if (StringDecoder.decodeEntry(-2287869068034542557L).equals(stage) && StringDecoder.decodeEntry(-3751314695965462241L).equals(event)) {
            return;
        } else {
            // This whole-stage filter is the stage reportStatusCode logs under, so its messages
            // never come out at debug level.
            if (StringDecoder.decodeEntry(-1103210345654410123L).equals(stage)) {
                return;
            }
        }
        Logger2.debug(this.moduleName, buildLogMessage(stage, event, placement, adConfig, detail));
    }

    /**
     * Warn level with a single stage/event filter, so stages that reportEvent drops, such as the
     * one reportStatusCode uses, still reach the log here.
     */
    public final void reportError(String stage, String event, String placement, AdConfig adConfig, String detail) {
        if (StringDecoder.decodeEntry(-2287869068034542557L).equals(stage) && StringDecoder.decodeEntry(-2079832837220307620L).equals(event)) {
            return;
        }
        Logger2.warn(this.moduleName, buildLogMessage(stage, event, placement, adConfig, detail));
    }

    /**
     * Failure callback: it clears loading and calls run() under the lock, logs the code, the retry
     * flag and the message, then either schedules a retry or logs a final event.
     */
    public final void onLoadFinished(Context context, AdTask adTask, String placement, int code, String message, boolean retry) {
        synchronized (adTask) {
            // Cleared before any retry is scheduled, so a later startFetch is not answered with
            // LOADING.
            adTask.loading = false;
            adTask.run();
        }
        // A null message is replaced with the default decoded string so the concatenation below
        // never prints null.
        String messageText = message == null ? StringDecoder.decodeEntry(-1166397803181037274L) : message;
        reportError(StringDecoder.decodeEntry(-2287869068034542557L), StringDecoder.decodeEntry(-2079832837220307620L), placement, adTask.kind, StringDecoder.decodeEntry(-1784569664323913848L) + code + StringDecoder.decodeEntry(-4726248272542988544L) + retry + StringDecoder.decodeEntry(8141111165975492842L) + messageText);
        if (retry) {
            reportDebug(StringDecoder.decodeEntry(-2287869068034542557L), StringDecoder.decodeEntry(-6941362268332355254L), placement, adTask.kind, StringDecoder.decodeEntry(-1784569664323913848L) + code);
            scheduleRetry(context, adTask, placement);
        } else {
            reportEvent(StringDecoder.decodeEntry(-2287869068034542557L), StringDecoder.decodeEntry(-3751314695965462241L), placement, adTask.kind, StringDecoder.decodeEntry(-1784569664323913848L) + code + StringDecoder.decodeEntry(-5224227759273533220L));
        }
    }

    /**
     * Logs at info level; one stage/event pair is filtered out.
     */
    public final void reportDebug(String stage, String event, String placement, AdConfig adConfig, String detail) {
        if (StringDecoder.decodeEntry(-2287869068034542557L).equals(stage) && StringDecoder.decodeEntry(-6941362268332355254L).equals(event)) {
            return;
        }
        Logger2.info(this.moduleName, buildLogMessage(stage, event, placement, adConfig, detail));
    }

    /**
     * Counts attempts in adTask.maxRetries against max(0, retryCount) from config; once the count
     * reaches the limit it logs and stops, so a limit of 0 never retries. Otherwise it stores the
     * new attempt, computes the delay, calls schedule on the task, records an AdTimeoutTask as
     * pendingTask and posts it on the main handler.
     */
    public final void scheduleRetry(Context context, AdTask adTask, String placement) {
        int flags = SdkGlobals.flags;
        // Negative configured counts are clamped to zero.
        int retryLimit = Math.max(0, ConfigManager.manager.getConfig().retryCount);
        int attempt;
        long delay;
        Handler handler;
        AdTimeoutTask timeoutTask;
        synchronized (adTask) {
            int retries = adTask.maxRetries;
            if (retries >= retryLimit) {
                reportError(StringDecoder.decodeEntry(-2287869068034542557L), StringDecoder.decodeEntry(-8777842823847160952L), placement, adTask.kind, StringDecoder.decodeEntry(-156046513265934266L) + retryLimit);
                return;
            }
            attempt = retries + 1;
            // Stored before the delay is computed, so the counter advances even if the post below
            // never runs.
            adTask.maxRetries = attempt;
            int steps = Math.max(1, attempt);
            // Exponential backoff from one second, capped at one minute.
            long backoff = 1000;
            // Doubles attempt minus one times: attempt 1 waits 1000 ms, 2 waits 2000, 3 waits
            // 4000; attempt 7 doubles to 64000 and the min below caps it at 60000, and later
            // attempts stop doubling.
            for (int step = 1; step < steps; step++) {
                // The 2^62 − 1 bound keeps a doubling from overflowing a long; the 60000 test is
                // the one that stops it first.
                if (backoff < 60000 && backoff <= 4611686018427387903L) {
                    backoff *= 2;
                }
            }
            delay = Math.min(backoff, 60000L);
            handler = mainHandler;
            adTask.schedule(handler);
            // Built from the application context and the attempt number so the delayed task knows
            // which try it is.
            timeoutTask = new AdTimeoutTask(this, placement, adTask, attempt, context.getApplicationContext());
            adTask.pendingTask = timeoutTask;
        }
        reportDebug(StringDecoder.decodeEntry(-2287869068034542557L), StringDecoder.decodeEntry(-1572966585887472988L), placement, adTask.kind, StringDecoder.decodeEntry(8237922201345007182L) + attempt + StringDecoder.decodeEntry(8780247644645714438L) + delay);
        // Posted after leaving the lock; pendingTask is already set by then.
        handler.postDelayed(timeoutTask, delay);
    }

    /**
     * Re-runs a ready, idle, non-cancelled task with the reload prefix. A task that has never
     * loaded runs at once; one that has loaded runs only when the cool-down is positive and fully
     * elapsed, e.g. cooling 30000 ms and loaded 45000 ms ago. This is the one task update here
     * that takes no lock.
     */
    public static void refreshIfStale(AdTask adTask) {
        if (adTask.loading || !adTask.isReady() || adTask.cancelled || !adTask.isReady()) {
            return;
        }
        if (adTask.loadedAt > 0) {
            int flags = SdkGlobals.flags;
            long coolingTime = ConfigManager.manager.getConfig().coolingSeconds * 1000L;
            // A cool-down of zero or below means a task that has loaded once is never refreshed
            // here.
            if (coolingTime <= 0 || System.currentTimeMillis() - adTask.loadedAt < coolingTime) {
                return;
            }
        }
        adTask.prefix = StringDecoder.decodeEntry(3862604601054871286L);
        adTask.run();
    }

    public static String formatSeconds(long millis) {
        // Rounds up to whole seconds and clamps negatives to zero: 1 ms gives 1, 1000 gives 1,
        // 1001 gives 2, and −5 gives 0; a decoded suffix follows the number.
        return ((Math.max(0L, millis) + 999) / 1000) + StringDecoder.decodeEntry(-399959536614525617L);
    }

    /**
     * Builds its own line instead of going through buildLogMessage, so none of the stage, event or
     * detail rewriting applies; an empty label logs nothing.
     */
    public final void reportMessage(AdConfig adConfig, String placement, String label) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Opens with the same string buildLogMessage uses as the label for the stage that
        // reportStatusCode reports under.
        sb.append(StringDecoder.decodeEntry(-2391026795190436692L));
        if (label == null) {
            label = StringDecoder.decodeEntry(-1166397803181037274L);
        }
        sb.append(label);
        sb.append(StringDecoder.decodeEntry(-5893812874730050509L));
        if (placement == null) {
            placement = StringDecoder.decodeEntry(-1166397803181037274L);
        }
        sb.append(placement);
        sb.append(StringDecoder.decodeEntry(6434623899976505739L));
        sb.append(Strings.typeName(adConfig));
        Logger2.debug(this.moduleName, sb.toString());
    }

    /**
     * Logs at warn under the stage that reportEvent drops entirely, so status codes are only
     * visible through reportError.
     */
    public final void reportStatusCode(AdConfig adConfig, String placement, String event, int code, String message) {
        StringBuilder sb = new StringBuilder();
        // This code prefix is also one of the search strings in buildLogMessage's replacement
        // chain, so it is rewritten in the final line.
        sb.append(StringDecoder.decodeEntry(-1784569664323913848L));
        sb.append(code);
        sb.append(StringDecoder.decodeEntry(8141111165975492842L));
        if (message == null) {
            message = StringDecoder.decodeEntry(-1166397803181037274L);
        }
        sb.append(message);
        reportError(StringDecoder.decodeEntry(-1103210345654410123L), event, placement, adConfig, sb.toString());
    }

    /**
     * Assembles stage label, event label, optional placement, optional type name and a rewritten
     * detail into one line, in that order, in a builder pre-sized to 96 chars.
     */
    public static String buildLogMessage(String stage, String event, String placement, AdConfig adConfig, String detail) {
        String stageLabel = stage;
        String eventLabel = event;
        StringBuilder builder = new StringBuilder(96);
        // Known stage keys are mapped to short labels; unknown keys pass through.
        if (TextUtils.isEmpty(stage)) {
            stageLabel = StringDecoder.decodeEntry(-1166397803181037274L);
        } else {
            // hashCode only narrows the candidate; the equals check confirms it, so another string
            // with the same hash keeps its own text.
            switch (stage.hashCode()) {
                case -1289159393:
                    if (stage.equals(StringDecoder.decodeEntry(7215872530232419598L))) {
                        stageLabel = StringDecoder.decodeEntry(4002828373572243726L);
                    }
                    break;
                case -934326481:
                    if (stage.equals(StringDecoder.decodeEntry(-2350366305343476270L))) {
                        stageLabel = StringDecoder.decodeEntry(9064309048571258224L);
                    }
                    break;
                case -318476791:
                    if (stage.equals(StringDecoder.decodeEntry(3527314834318380675L))) {
                        stageLabel = StringDecoder.decodeEntry(-3115125439983944118L);
                    }
                    break;
                case -172220347:
                    if (stage.equals(StringDecoder.decodeEntry(-1103210345654410123L))) {
                        stageLabel = StringDecoder.decodeEntry(-2391026795190436692L);
                    }
                    break;
                case 3327206:
                    if (stage.equals(StringDecoder.decodeEntry(-4133385460997773118L))) {
                        stageLabel = StringDecoder.decodeEntry(-3699290318226370195L);
                    }
                    break;
                case 3529469:
                    if (stage.equals(StringDecoder.decodeEntry(8443870685755555624L))) {
                        stageLabel = StringDecoder.decodeEntry(-2916167342484752681L);
                    }
                    break;
                case 94416770:
                    if (stage.equals(StringDecoder.decodeEntry(731375668963213519L))) {
                        stageLabel = StringDecoder.decodeEntry(9221207426878996016L);
                    }
                    break;
                case 108386723:
                    if (stage.equals(StringDecoder.decodeEntry(2909053490160160449L))) {
                        stageLabel = StringDecoder.decodeEntry(-8873224866283745471L);
                    }
                    break;
                case 108405416:
                    if (stage.equals(StringDecoder.decodeEntry(-2287869068034542557L))) {
                        stageLabel = StringDecoder.decodeEntry(1621554010936172412L);
                    }
                    break;
                case 1099842588:
                    if (stage.equals(StringDecoder.decodeEntry(3838731862755650862L))) {
                        stageLabel = StringDecoder.decodeEntry(-7083080929315994065L);
                    }
                    break;
                default:
                    break;
            }
        }
        // Empty stages are replaced by the default decoded string, and unmatched stages are
        // appended as given.
        builder.append(stageLabel);
        // Known event keys are mapped to short labels; unknown keys pass through.
        if (TextUtils.isEmpty(event)) {
            eventLabel = StringDecoder.decodeEntry(-1166397803181037274L);
        } else {
            switch (event.hashCode()) {
                case -1867169789:
                    if (event.equals(StringDecoder.decodeEntry(-3158017778800046946L))) {
                        eventLabel = StringDecoder.decodeEntry(286899755308143099L);
                    }
                    break;
                case -1319569547:
                    if (event.equals(StringDecoder.decodeEntry(3963029733238685918L))) {
                        eventLabel = StringDecoder.decodeEntry(-295187436801517899L);
                    }
                    break;
                case -1313911455:
                    if (event.equals(StringDecoder.decodeEntry(5837858341135388320L))) {
                        eventLabel = StringDecoder.decodeEntry(-4219921316868278284L);
                    }
                    break;
                case -1281977283:
                    if (event.equals(StringDecoder.decodeEntry(5267761441705317030L))) {
                        eventLabel = StringDecoder.decodeEntry(3039701587251944340L);
                    }
                    break;
                case -1119792040:
                    if (event.equals(StringDecoder.decodeEntry(-9163495493581751740L))) {
                        eventLabel = StringDecoder.decodeEntry(-1666559529136345057L);
                    }
                    break;
                case -1109784050:
                    if (event.equals(StringDecoder.decodeEntry(6676932204470621981L))) {
                        eventLabel = StringDecoder.decodeEntry(2514935387477724878L);
                    }
                    break;
                case -934641255:
                    if (event.equals(StringDecoder.decodeEntry(7078342454335765357L))) {
                        eventLabel = StringDecoder.decodeEntry(-4896334427450735451L);
                    }
                    break;
                case -765877438:
                    if (event.equals(StringDecoder.decodeEntry(1764277501068761552L))) {
                        eventLabel = StringDecoder.decodeEntry(8554036196911413719L);
                    }
                    break;
                case -697920873:
                    if (event.equals(StringDecoder.decodeEntry(-1572966585887472988L))) {
                        eventLabel = StringDecoder.decodeEntry(4254490327851020927L);
                    }
                    break;
                case -391673217:
                    if (event.equals(StringDecoder.decodeEntry(-6291491381972424748L))) {
                        eventLabel = StringDecoder.decodeEntry(5978561534863050524L);
                    }
                    break;
                case -126435216:
                    if (event.equals(StringDecoder.decodeEntry(-6486841402838959826L))) {
                        eventLabel = StringDecoder.decodeEntry(4820702137582717729L);
                    }
                    break;
                case -101131736:
                    if (event.equals(StringDecoder.decodeEntry(-2307488436118474034L))) {
                        eventLabel = StringDecoder.decodeEntry(-1634232206662108622L);
                    }
                    break;
                case 3532159:
                    if (event.equals(StringDecoder.decodeEntry(-3751314695965462241L))) {
                        eventLabel = StringDecoder.decodeEntry(6742417574670794523L);
                    }
                    break;
                case 98615580:
                    if (event.equals(StringDecoder.decodeEntry(-1841894046377396435L))) {
                        eventLabel = StringDecoder.decodeEntry(-349964398182304758L);
                    }
                    break;
                case 100743639:
                    if (event.equals(StringDecoder.decodeEntry(-6941362268332355254L))) {
                        eventLabel = StringDecoder.decodeEntry(4638689049007588503L);
                    }
                    break;
                case 109757538:
                    if (event.equals(StringDecoder.decodeEntry(1142851463916896087L))) {
                        eventLabel = StringDecoder.decodeEntry(-2180577873748349265L);
                    }
                    break;
                case 111972348:
                    if (event.equals(StringDecoder.decodeEntry(-2181129377315946375L))) {
                        eventLabel = StringDecoder.decodeEntry(866552147486900061L);
                    }
                    break;
                case 161787033:
                    if (event.equals(StringDecoder.decodeEntry(-2079832837220307620L))) {
                        eventLabel = StringDecoder.decodeEntry(1462057293379925454L);
                    }
                    break;
                case 228104593:
                    if (event.equals(StringDecoder.decodeEntry(-113194021209218254L))) {
                        eventLabel = StringDecoder.decodeEntry(-2289022319912939832L);
                    }
                    break;
                case 375585549:
                    if (event.equals(StringDecoder.decodeEntry(-179039315897596274L))) {
                        eventLabel = StringDecoder.decodeEntry(-7986335039441014807L);
                    }
                    break;
                case 560398727:
                    if (event.equals(StringDecoder.decodeEntry(175284268862293821L))) {
                        eventLabel = StringDecoder.decodeEntry(2892431881079789123L);
                    }
                    break;
                case 870519938:
                    // This event and the one in the case above map to the same label.
                    if (event.equals(StringDecoder.decodeEntry(-5158712839707285754L))) {
                        eventLabel = StringDecoder.decodeEntry(2892431881079789123L);
                    }
                    break;
                case 1095692943:
                    if (event.equals(StringDecoder.decodeEntry(-600310335170980662L))) {
                        eventLabel = StringDecoder.decodeEntry(8493735320104607549L);
                    }
                    break;
                case 1127996847:
                    if (event.equals(StringDecoder.decodeEntry(7667357673606736590L))) {
                        eventLabel = StringDecoder.decodeEntry(2557304896719626392L);
                    }
                    break;
                case 1385608094:
                    if (event.equals(StringDecoder.decodeEntry(-7652334856661531989L))) {
                        eventLabel = StringDecoder.decodeEntry(2719836426169007887L);
                    }
                    break;
                case 1514258249:
                    if (event.equals(StringDecoder.decodeEntry(-8777842823847160952L))) {
                        eventLabel = StringDecoder.decodeEntry(4694483088735207376L);
                    }
                    break;
                case 2000186326:
                    if (event.equals(StringDecoder.decodeEntry(-5569263658624752177L))) {
                        eventLabel = StringDecoder.decodeEntry(-2242565088527389156L);
                    }
                    break;
                case 2098866301:
                    if (event.equals(StringDecoder.decodeEntry(9203043467085698857L))) {
                        eventLabel = StringDecoder.decodeEntry(-6705724620318284430L);
                    }
                    break;
                default:
                    break;
            }
        }
        builder.append(eventLabel);
        // Placement and type are appended only when present, each after its own separator string.
        if (!TextUtils.isEmpty(placement)) {
            builder.append(StringDecoder.decodeEntry(-5893812874730050509L));
            builder.append(placement == null ? StringDecoder.decodeEntry(-1166397803181037274L) : placement);
        }
        if (adConfig != null) {
            builder.append(StringDecoder.decodeEntry(6434623899976505739L));
            builder.append(Strings.typeName(adConfig));
        }
        String detailText;
        // An empty detail becomes the default decoded string; otherwise the trimmed text goes
        // through the replacement chain in order, each replace acting on the whole output of the
        // previous one, so an earlier substitution can feed a later one. Several search strings
        // share keys with stage keys and message fragments used above, such as the status-code
        // prefix, so details built in this class are rewritten.
        if (TextUtils.isEmpty(detail)) {
            detailText = StringDecoder.decodeEntry(-1166397803181037274L);
        } else {
            detailText = (detail == null ? StringDecoder.decodeEntry(-1166397803181037274L) : detail).trim()
                    .replace(StringDecoder.decodeEntry(1822403986921354817L), StringDecoder.decodeEntry(-5241327601764833801L))
                    .replace(StringDecoder.decodeEntry(2185009293739508460L), StringDecoder.decodeEntry(8974062396296153933L))
                    .replace(StringDecoder.decodeEntry(-197914756743094185L), StringDecoder.decodeEntry(601108747910646474L))
                    .replace(StringDecoder.decodeEntry(-2215036555859961296L), StringDecoder.decodeEntry(7847867330673812982L))
                    .replace(StringDecoder.decodeEntry(1050590420404778342L), StringDecoder.decodeEntry(-4879228468163899123L))
                    .replace(StringDecoder.decodeEntry(8436661664444086202L), StringDecoder.decodeEntry(-593732850080666497L))
                    .replace(StringDecoder.decodeEntry(7992457951521286735L), StringDecoder.decodeEntry(1229442290724916676L))
                    .replace(StringDecoder.decodeEntry(5406477931771945003L), StringDecoder.decodeEntry(-3158835437916226643L))
                    .replace(StringDecoder.decodeEntry(-1784569664323913848L), StringDecoder.decodeEntry(3195757163218248390L))
                    .replace(StringDecoder.decodeEntry(1051499927677257841L), StringDecoder.decodeEntry(9005632795815475158L))
                    .replace(StringDecoder.decodeEntry(-5334446554409554023L), StringDecoder.decodeEntry(1174126582222688091L))
                    .replace(StringDecoder.decodeEntry(-886535984164109091L), StringDecoder.decodeEntry(-1337771901987847891L))
                    .replace(StringDecoder.decodeEntry(943118276190998480L), StringDecoder.decodeEntry(3711880591926381385L))
                    .replace(StringDecoder.decodeEntry(-156046513265934266L), StringDecoder.decodeEntry(1813504762680932829L))
                    .replace(StringDecoder.decodeEntry(8237922201345007182L), StringDecoder.decodeEntry(-6570282187797148956L))
                    .replace(StringDecoder.decodeEntry(-8920684983803055451L), StringDecoder.decodeEntry(-1222773902502360041L))
                    .replace(StringDecoder.decodeEntry(2013706016205138052L), StringDecoder.decodeEntry(-4176649876888362656L))
                    .replace(StringDecoder.decodeEntry(4597612072146486072L), StringDecoder.decodeEntry(-2083642215804498106L))
                    .replace(StringDecoder.decodeEntry(8183371380253939101L), StringDecoder.decodeEntry(-760422833813375098L))
                    .replace(StringDecoder.decodeEntry(-6074935040863799779L), StringDecoder.decodeEntry(-2446723189578411096L))
                    .replace(StringDecoder.decodeEntry(-1362791831721418374L), StringDecoder.decodeEntry(727988992677299390L))
                    .replace(StringDecoder.decodeEntry(-4438489105274230594L), StringDecoder.decodeEntry(2484596932411993577L))
                    .replace(StringDecoder.decodeEntry(3493691741208104312L), StringDecoder.decodeEntry(8554036196911413719L))
                    .replace(StringDecoder.decodeEntry(7631084884334461281L), StringDecoder.decodeEntry(1448492745875400555L))
                    .replace(StringDecoder.decodeEntry(6315737814712441980L), StringDecoder.decodeEntry(-7737137568049413128L))
                    .replace(StringDecoder.decodeEntry(2909053490160160449L), StringDecoder.decodeEntry(2637490555684022880L))
                    .replace(StringDecoder.decodeEntry(8419207443864925060L), StringDecoder.decodeEntry(5433517142353829859L))
                    .replace(StringDecoder.decodeEntry(-4847767918191923036L), StringDecoder.decodeEntry(-2763076397341951184L))
                    .replace(StringDecoder.decodeEntry(-5781294342735428035L), StringDecoder.decodeEntry(4820702137582717729L))
                    .replace(StringDecoder.decodeEntry(-246663064927764858L), StringDecoder.decodeEntry(4820702137582717729L))
                    .replace(StringDecoder.decodeEntry(-5847391293057575066L), StringDecoder.decodeEntry(5363030296677547685L))
                    .replace(StringDecoder.decodeEntry(-1902799389246550569L), StringDecoder.decodeEntry(8240808685896597948L))
                    .replace(StringDecoder.decodeEntry(-5982266689640895491L), StringDecoder.decodeEntry(-9182038507272255391L));
        }
        // Nothing further is added for a detail that is empty after the rewrites.
        if (!TextUtils.isEmpty(detailText)) {
            a_2.q(-3522169142923302718L, detailText, builder);
        }
        return builder.toString();
    }
}
