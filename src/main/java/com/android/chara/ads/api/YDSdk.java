/*
 * Provides the static entry points of an ad mediation layer. init stores the application context,
 * starts activity tracking and device-info collection, and starts or replays configuration
 * reporting. isAdReady and showAd look up a ready cached ad for a slot through the shared mediator
 * and report the result as tracking events, log lines or listener callbacks. All state lives in
 * shared singletons (AppState, MediatorHolder, ConfigManager), so init is expected to run before
 * the ad calls. showAd reuses the request id and extras that the latest isAdReady call left on the
 * mediator.
 */
package com.android.chara.ads.api;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.brilano.sdk.core.ads.ActivityTracker;
import com.brilano.sdk.core.ads.AdAdapter;
import com.brilano.sdk.core.ads.AdCallbacks;
import com.brilano.sdk.core.ads.AdConfig;
import com.brilano.sdk.core.ads.AdEvents;
import com.brilano.sdk.core.ads.AdMediator;
import com.brilano.sdk.core.ads.AdRegistry;
import com.brilano.sdk.core.ads.AdTask;
import com.brilano.sdk.core.ads.AdSource;
import com.brilano.sdk.core.ads.AppState;
import com.brilano.sdk.core.ads.CachedAd;
import com.brilano.sdk.core.ads.ConfigHolder;
import com.brilano.sdk.core.ads.ConfigManager;
import com.brilano.sdk.core.ads.DeviceInfo;
import com.brilano.sdk.core.ads.InitRunnable;
import com.brilano.sdk.core.ads.ListenerWrapper;
import com.brilano.sdk.core.ads.Logger;
import com.brilano.sdk.core.ads.MediatorHolder;
import com.brilano.sdk.core.ads.ProbeProvider;
import com.brilano.sdk.core.ads.ReportPost;
import com.brilano.sdk.core.ads.ReportRunnable;
import com.brilano.sdk.core.ads.Reporter;
import com.brilano.sdk.core.ads.RevenueListenerWrapper;
import com.brilano.sdk.core.ads.ShowAdTask;
import com.brilano.sdk.core.ads.StringDecoder;
import com.brilano.sdk.core.ads.Strings;
import com.brilano.sdk.core.ads.ThreadPools;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bouncycastle.jcajce.provider.digest.a_2;
import org.json.JSONObject;

/**
 * Has no instance state, and every member is static, so all callers share the singletons above.
 */
public class YDSdk {
    /**
     * Decodes the version text from the string table on each call and caches nothing.
     */
    public static String getVersion() {
        return StringDecoder.decodeEntry(5566089897629029237L);
    }

    /**
     * A null context is ignored. The application context is stored before the started flag is
     * checked, so a repeated call still replaces AppState.appContext, but then only logs and
     * returns.
     */
    public static void init(Context context) {
        AtomicBoolean started = AppState.started;
        if (context == null) {
            return;
        }

        AppState.appContext = context.getApplicationContext();
        // compareAndSet lets only the first successful caller, across all threads, run the setup
        // below; every later caller sees true and stops here.
        if (!AppState.started.compareAndSet(false, true)) {
            Logger.debug(StringDecoder.decodeEntry(1349756255398555047L), StringDecoder.decodeEntry(8794137292945375727L));
            return;
        }
        // Tracking starts here because showAd later shows ads on ActivityTracker.currentActivity,
        // not on the activity it is passed.
        ActivityTracker.init(AppState.appContext);
        Context appContext = AppState.appContext;
        Object deviceInfoLock = DeviceInfo.lock;
        if (appContext != null) {
            Context applicationContext = appContext.getApplicationContext();
            if (applicationContext != null) {
                // on the main thread the collection is moved to a background executor
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    InitRunnable initTask = new InitRunnable(applicationContext);
                    ThreadPools.cachedThreadPool.submit(initTask);
                } else {
                    // Off the main thread the three collectors run synchronously on the caller's
                    // thread, in this order: device, app, then network.
                    DeviceInfo.collectDeviceInfo(applicationContext);
                    DeviceInfo.collectAppInfo(applicationContext);
                    DeviceInfo.collectNetworkInfo(applicationContext);
                }
            }
        }

        int configFlags = ConfigManager.flags;
        ConfigManager manager = ConfigManager.manager;

        Reporter reporter = new Reporter();
        // manager.init runs before the initialized check, so it is called even when the manager
        // was already initialized.
        manager.init(context);
        // Checking and setting initialized under manager.lock means only one caller submits a
        // ReportRunnable. If the manager is already initialized, its stored status is handed to
        // the reporter instead.
        synchronized (manager.lock) {
            if (manager.initialized) {

                String status = manager.status;

                ReportPost task = new ReportPost(reporter, status);
                ExecutorService executor = ThreadPools.singleThreadExecutor;
                // ReportPost runs on the main thread: directly when already on it, otherwise
                // posted to the shared main handler.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    task.run();
                } else {
                    ThreadPools.mainHandler.post(task);
                }
                // Returning here skips the ReportRunnable, so an already initialized manager does
                // not start a second report.
                return;
            }

            // The flag is set while still holding the lock, before the task is submitted, so a
            // concurrent caller cannot also pass the check.
            manager.initialized = true;
        }

        // The report runs on the single-thread executor, so it is serialized with any other task
        // queued there.
        ReportRunnable task = new ReportRunnable(manager, reporter);
        ThreadPools.singleThreadExecutor.submit(task);
    }

    /**
     * Returns false when slotId appears in a reflectively read list, when the slot has no
     * candidate configs, or when the mediator finds no ready ad. Otherwise it returns true,
     * whether or not the ad is marked cached. Each call replaces the mediator's request id and
     * extras.
     */
    public static boolean isAdReady(String slotId, JSONObject extraJson) {
        boolean ready = true;
        AtomicBoolean started = AppState.started;
        try {
            String propertyKey = StringDecoder.decodeEntry(2355944404218360834L);
            String blockedSlots;
            try {
                // the value is read reflectively and falls back to the default on any failure
                Method declaredMethod = Class.forName(StringDecoder.decodeEntry(-3615435770878800137L))
                        .getDeclaredMethod(StringDecoder.decodeEntry(3761296572938683670L), String.class, String.class);
                declaredMethod.setAccessible(true);
                Object value = declaredMethod.invoke(null, propertyKey, StringDecoder.decodeEntry(-1166397803181037274L));
                // A null reflective result reaches Strings.normalize as null, and any Throwable
                // (missing class or method, access failure) falls back to the same decoded
                // default.
                blockedSlots = Strings.normalize(value != null ? String.valueOf(value) : null);
            } catch (Throwable e) {
                blockedSlots = StringDecoder.decodeEntry(-1166397803181037274L);
            }
            // Entries are split on a decoded separator and trimmed before comparison, so a list
            // yielding "a" and " b" blocks slotId "b". A null slotId never matches, because
            // String.equals(null) is false.
            if (!TextUtils.isEmpty(blockedSlots)) {
                String[] entries = blockedSlots.split(StringDecoder.decodeEntry(-8950747221214597222L));
                for (String entry : entries) {
                    if (entry.trim().equals(slotId)) {
                        Logger.debug(StringDecoder.decodeEntry(1349756255398555047L),
                                new StringBuilder().append(StringDecoder.decodeEntry(-1795329531905339491L))
                                .append(slotId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : slotId).toString());
                        // A blocked slot returns before any request id is made or any event is
                        // tracked.
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            String tag = StringDecoder.decodeEntry(1349756255398555047L);
            String prefix = StringDecoder.decodeEntry(6493466777415506361L);
            String message = e.getMessage();
            String text = prefix.concat(message == null ? StringDecoder.decodeEntry(-1166397803181037274L) : message);
            if (Logger.enabled) {
                Logger.println(6, Logger.tag(tag), text == null ? StringDecoder.decodeEntry(-1166397803181037274L) : text);
            }
        }

        int mediatorState = AdMediator.defaultMode;
        AdMediator mediator = MediatorHolder.mediator;
        Logger.debug(StringDecoder.decodeEntry(2002922060500200735L),
                new StringBuilder().append(StringDecoder.decodeEntry(428825609284025566L))
                .append(slotId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : slotId)
                .append(StringDecoder.decodeEntry(-236273301438908997L))
                .append(extraJson).toString());
        // This start time gives the elapsed milliseconds passed to each trackReady call below.
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh UUID overwrites mediator.requestId on every call. showAd does not make its own
        // id, so it reports whatever id the latest isAdReady left.
        String requestId = mediator.requestId = UUID.randomUUID().toString();
        mediator.requestExtras = extraJson;
        int eventsState = AdEvents.state;
        LinkedHashMap map = new LinkedHashMap<>();
        // The request event is tracked with the new request id and the slot before any lookup, so
        // every unblocked call logs a request even when nothing is ready.
        AdEvents.put(map, StringDecoder.decodeEntry(-1977602562506167382L), requestId);
        AdEvents.put(map, StringDecoder.decodeEntry(-8115912983516820427L), slotId);
        AdEvents.track(StringDecoder.decodeEntry(-1756396182165879614L), map, extraJson);
        List candidates = AdMediator.getCandidates(slotId);
        // With no candidate configs, a not-ready event is tracked with the UNKNOWN type and an
        // empty session name, and false is returned.
        if (candidates.isEmpty()) {
            Logger.warn(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(7595083421793565181L))
                    .append(slotId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : slotId)
                    .append(StringDecoder.decodeEntry(6395002818926713912L))
                    .toString());
            AdEvents.trackReady(mediator.requestId, slotId, AdConfig.UNKNOWN.key, StringDecoder.decodeEntry(-7812299828404882570L),
                    System.currentTimeMillis() - currentTimeMillis, StringDecoder.decodeEntry(-1166397803181037274L), extraJson);
        } else {
            // When an ad is found, its session is stamped with this call's request id, extras and
            // access time, which showAd and later events read.
            CachedAd cachedAd = mediator.findReady(slotId);
            if (cachedAd != null) {
                AdTask session = cachedAd.session;
                session.requestId = mediator.requestId;
                session.extraJson = extraJson;
                session.lastAccessTime = System.currentTimeMillis();
                // A refill is requested only when cached is false, before the ready event is
                // tracked.
                if (!cachedAd.cached) {
                    mediator.refill(slotId, cachedAd, StringDecoder.decodeEntry(2238865366741818225L));
                }
                AdEvents.trackReady(mediator.requestId, slotId, cachedAd.adType.key, StringDecoder.decodeEntry(-6829543594923117494L),
                        System.currentTimeMillis() - currentTimeMillis, cachedAd.session.name, extraJson);
                // Both branches return true; they differ only in what is logged, with type and
                // source for a cached ad, and candidates and result otherwise.
                if (cachedAd.cached) {
                    StringBuilder builder = new StringBuilder();
                    a_2.q(8360048255465105654L, slotId, builder);
                    AdMediator.log(builder.append(StringDecoder.decodeEntry(6434623899976505739L)).append(Strings.describe(cachedAd.adType))
                            .append(StringDecoder.decodeEntry(-546536284093960451L)).append(Strings.describe(cachedAd.source)).toString());
                    return ready;
                }
                StringBuilder builder = new StringBuilder();
                a_2.q(-5263109561620089654L, slotId, builder);
                AdMediator.log(builder.append(StringDecoder.decodeEntry(-5314367422385282568L)).append(AdMediator.describePlacements(candidates))
                        .append(StringDecoder.decodeEntry(-7296825347371028101L)).append(AdMediator.describeResult(cachedAd)).toString());
                return ready;
            }
            // Candidates exist but none is ready; the warning lists the candidate placements
            // before the not-ready event is tracked.
            Logger.warn(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(7595083421793565181L))
                    .append(slotId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : slotId)
                    .append(StringDecoder.decodeEntry(5828960555246520346L))
                    .append(AdMediator.describePlacements(candidates)).toString());
            AdEvents.trackReady(mediator.requestId, slotId, AdConfig.UNKNOWN.key, StringDecoder.decodeEntry(-7812299828404882570L),
                    System.currentTimeMillis() - currentTimeMillis, StringDecoder.decodeEntry(-1166397803181037274L), extraJson);
        }
        return false;
    }

    public static void setDebugMode(boolean enabled) {
        // Logger.enabled also gates the error output in isAdReady's catch block.
        Logger.enabled = enabled;
    }

    public static void setRevenueListener(OnRevenueListener listener) {
        // A null listener leaves any previously set revenue listener in place; a non-null one
        // replaces it, wrapped.
        if (listener == null) {
            AtomicBoolean started = AppState.started;
            return;
        }
        AppState.revenueListener = new RevenueListenerWrapper(listener);
    }

    public static void setUserId(String userId) {
        AtomicBoolean started = AppState.started;
        int mediatorState = AdMediator.defaultMode;
        // Each registered provider's key gets the same decoded value in the mediator's probe
        // values, overwriting what was there under that key.
        for (ProbeProvider provider : (List<ProbeProvider>) AdRegistry.getProviders()) {
            AdMediator.putProbeValue(provider.getKey(), StringDecoder.decodeEntry(-7634606822456290535L));
        }
    }

    /**
     * Failures are reported through the listener, not thrown: an empty id calls onAdError
     * directly, then codes 1101 (null activity), 1102 (no candidates) and 1103 (no ready ad) go
     * through notifyAdError. A missing adapter returns without any callback.
     */
    public static void showAd(Activity activity, String adUnitId, IAdListener listener) {
        AtomicBoolean started = AppState.started;
        boolean isEmptyAdUnit = TextUtils.isEmpty(adUnitId);
        if (isEmptyAdUnit) {
            // With a null listener an empty ad unit id fails silently.
            if (listener != null) {
                String unknownType = AdConfig.UNKNOWN.key;
                listener.onAdError(adUnitId, unknownType, unknownType, StringDecoder.decodeEntry(-7977402860504628459L));
            }
            return;
        }

        // The slot's type key labels the wrapped listener's callbacks, and it is logged here
        // before any other check.
        String adUnitType = AdConfig.fromSlot(adUnitId).key;
        Logger.debug(StringDecoder.decodeEntry(1349756255398555047L),
                new StringBuilder().append(StringDecoder.decodeEntry(-3588162273475711595L))
                .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                .append(StringDecoder.decodeEntry(6048979088759331660L)).append(adUnitType).toString());

        int mediatorState = AdMediator.defaultMode;
        AdMediator mediator = MediatorHolder.mediator;
        ListenerWrapper wrappedListener = new ListenerWrapper(listener, adUnitType);

        // The passed activity is only checked for null; the ad is later shown on the tracked
        // current activity.
        if (activity == null) {
            Logger.warn(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(-7748697719418156116L))
                    .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                    .append(StringDecoder.decodeEntry(-5472184706483801606L))
                    .toString());
            AdMediator.notifyAdError(wrappedListener, mediator.requestId, adUnitId, AdConfig.UNKNOWN, AdSource.NONE, 1101,
                    StringDecoder.decodeEntry(4710615745877167693L), mediator.requestExtras);
            return;
        }

        List candidates = AdMediator.getCandidates(adUnitId);
        if (candidates.isEmpty()) {
            Logger.warn(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(-7748697719418156116L))
                    .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                    .append(StringDecoder.decodeEntry(6395002818926713912L))
                    .toString());
            AdMediator.notifyAdError(wrappedListener, mediator.requestId, adUnitId, AdConfig.UNKNOWN, AdSource.NONE, 1102,
                    StringDecoder.decodeEntry(-7131150232718640154L), mediator.requestExtras);
            return;
        }
        AdConfig expectedType = AdConfig.fromSlot(adUnitId);
        CachedAd cachedAd = mediator.findReady(adUnitId);
        if (cachedAd == null) {
            Logger.warn(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(-7748697719418156116L))
                    .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                    .append(StringDecoder.decodeEntry(5828960555246520346L))
                    .append(AdMediator.describePlacements(candidates)).toString());
            // The error names the first candidate's type, since no ready ad exists to supply one.
            AdMediator.notifyAdError(wrappedListener, mediator.requestId, adUnitId, (AdConfig) candidates.get(0), AdSource.NONE, 1103,
                    StringDecoder.decodeEntry(7030307634796570429L), mediator.requestExtras);
            return;
        }
        // These three branches only choose a debug message: cached, a type that differs from the
        // slot's expected type, or a plain match. Showing proceeds the same way after all three.
        if (cachedAd.cached) {
            Logger.debug(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(-7682973648170001192L))
                    .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                    .append(StringDecoder.decodeEntry(6434623899976505739L))
                    .append(Strings.describe(cachedAd.adType)).append(StringDecoder.decodeEntry(-546536284093960451L))
                    .append(Strings.describe(cachedAd.source)).toString());
        } else if (cachedAd.adType != expectedType) {
            Logger.debug(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(-7478947313713243938L))
                    .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                    .append(StringDecoder.decodeEntry(-183225894812109470L))
                    .append(expectedType).append(StringDecoder.decodeEntry(-4706408442086307092L)).append(cachedAd.adType)
                    .append(StringDecoder.decodeEntry(-7296825347371028101L)).append(AdMediator.describeResult(cachedAd)).toString());
        } else {
            Logger.debug(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(-7478947313713243938L))
                    .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                    .append(StringDecoder.decodeEntry(-7296825347371028101L))
                    .append(AdMediator.describeResult(cachedAd)).toString());
        }
        // The session gets the mediator's stored request id and extras, not values from this call.
        cachedAd.session.lastAccessTime = System.currentTimeMillis();
        AdTask session = cachedAd.session;
        session.requestId = mediator.requestId;
        session.extraJson = mediator.requestExtras;
        // As in isAdReady, a refill is requested only for an ad not marked cached, here with a
        // different reason tag.
        if (!cachedAd.cached) {
            mediator.refill(adUnitId, cachedAd, StringDecoder.decodeEntry(8443870685755555624L));
        }
        AdSource source = cachedAd.source;
        // The adapter is looked up from the ad's source. When none is registered, the method only
        // logs and returns, so the listener hears nothing.
        AdAdapter adapter = AdMediator.findAdapter(source);
        if (adapter == null) {
            Logger.warn(StringDecoder.decodeEntry(2002922060500200735L),
                    new StringBuilder().append(StringDecoder.decodeEntry(-7678171511113940350L))
                    .append(adUnitId == null ? StringDecoder.decodeEntry(-1166397803181037274L) : adUnitId)
                    .append(StringDecoder.decodeEntry(9068221545259773337L))
                    .append(source).toString());
            return;
        }
        AdTask showSession = cachedAd.session;
        // The event is reported before the null check on the session, passing a null kind when the
        // session is missing.
        adapter.reportEvent(StringDecoder.decodeEntry(8443870685755555624L), StringDecoder.decodeEntry(-113194021209218254L), adUnitId,
                showSession == null ? null : showSession.kind, StringDecoder.decodeEntry(-1166397803181037274L));
        if (showSession == null) {
            // A missing session is reported with the UNKNOWN type, because no session kind is
            // available.
            AdCallbacks.notifyError(wrappedListener, adUnitId, AdConfig.UNKNOWN, StringDecoder.decodeEntry(4953373982623993910L));
            return;
        }
        // the ad is shown on the activity currently tracked in the foreground
        Activity currentActivity = (Activity) ActivityTracker.currentActivity.get();
        if (currentActivity == null) {
            // With no tracked foreground activity the error carries the session's kind.
            AdCallbacks.notifyError(wrappedListener, adUnitId, showSession.kind, StringDecoder.decodeEntry(4710615745877167693L));
            return;
        }
        // The task bundles the adapter, tracked activity, session and wrapped listener, so
        // callbacks reach the caller through the wrapper.
        ShowAdTask showTask = new ShowAdTask(adapter, currentActivity, adUnitId, showSession, wrappedListener);
        ExecutorService executor = ThreadPools.singleThreadExecutor;
        // The show runs inline when already on the main looper and is otherwise posted to the
        // shared main handler; the single-thread executor is not used.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showTask.run();
            return;
        }
        ThreadPools.mainHandler.post(showTask);
    }
}
