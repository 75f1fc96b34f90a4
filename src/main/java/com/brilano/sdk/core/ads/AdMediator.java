/*
 * Picks which ad source and which ad type serve a show slot, then reports that choice. findReady
 * calls selectForPlacement, which expands the slot into candidate types with getCandidates. It
 * first tries sources of a pinned mode, and otherwise picks among the configured sources from
 * getLoadedAds with a strategy chosen by config flags. Every strategy rests on prepareAd, which
 * either finds a ready entry in a source's BaseLoader or starts a load and reports not ready.
 * reportResult then audits every source and tracks the chosen entry, and refill asks each source
 * to load the slot's types again. Shared state is the static probeValues, the per-key
 * rotationCursor and the lock-guarded refresh scheduling.
 */
package com.brilano.sdk.core.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.chara.ads.api.IAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.jcajce.provider.digest.a_2;
import org.json.JSONObject;

import text.Builders;

 /**
  * Instances keep per-request state (context, placement, requestExtras, requestId) and the
  * round-robin cursor. The selection helpers are static and read ConfigManager.manager and
  * AdRegistry directly.
  */
 public final class AdMediator {
   public static final int defaultMode;
   private static final String TAG;

   static {
      defaultMode = 0;
      // TAG is the log tag for every Logger2 call made in this class.
      TAG = StringDecoder.decodeEntry(2002922060500200735L);
   }

   /**
    * Set in schedule to the application context rather than the caller's context, so the mediator
    * does not keep a shorter-lived context such as an Activity alive.
    */
   public Context context;
   
   /**
    * Overwritten by findReady with each slot id, so it holds the most recently requested slot.
    */
   public String placement;
   /**
    * Sent as the extra values of the selection event that reportResult tracks.
    */
   public JSONObject requestExtras;
   /**
    * Id of the latest readiness check; the show that follows reports under it.
    */
   public String requestId;
   /**
    * Values handed to each network by service name (the user id).
    */
   public static final ConcurrentHashMap probeValues = new ConcurrentHashMap<>();

   
   /**
    * Maps a normalized request key to the type index the next round-robin pass starts from.
    * selectRoundRobin stores values already reduced modulo the candidate count.
    */
   public final ConcurrentHashMap rotationCursor = new ConcurrentHashMap<>();

   
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Guards context, refreshTask and lastDelay, so concurrent schedule calls cannot post two
    * refresh tasks.
    */
   public final Object lock = new Object();
   /**
    * Starts at Long.MIN_VALUE, which no real delay equals, so the first schedule call always logs.
    */
   public long lastDelay = Long.MIN_VALUE;
   /**
    * Created once and then reused; removeCallbacks needs the same Runnable instance to cancel the
    * earlier post.
    */
   public ConfigSyncTask refreshTask;
   /**
    * A source is supported only when the registry has a provider for it and its mode equals one
    * fixed value. getLoadedAds filters on that same mode, so its sources count as supported
    * whenever they also have a provider.
    */
   public static boolean isSupported(ServiceName item) {
      ProbeProvider candidate = AdRegistry.findProvider(item);
      if (candidate == null || item == null) {
         return false;
      } else {
         return StringDecoder.decodeEntry(8260974732584350822L).equals(item.mode);
      }
   }

   public final void schedule(Context owner) {
      // The window comes in seconds; multiplying by the long 1000L keeps large windows from
      // overflowing int, e.g. windowSec 30 gives 30000 ms.
      long waitMs = ConfigManager.manager.getConfig().windowSec * 1000L;
      synchronized (lock) {
         context = owner.getApplicationContext();
         if (refreshTask == null) {
            refreshTask = new ConfigSyncTask(this);
         }

         // Cancels any pending refresh first, so repeated calls leave at most one queued task, or
         // none when the window is not positive.
         mainHandler.removeCallbacks(refreshTask);
         if (waitMs > 0L) {
            mainHandler.postDelayed(refreshTask, waitMs);
            // Logs only when the delay differs from the previous call; the message shows seconds,
            // e.g. 30000 ms logs as 30.
            if (lastDelay != waitMs) {
               log(StringDecoder.decodeEntry(-8017140662539567391L) + waitMs / 1000L + StringDecoder.decodeEntry(-399959536614525617L));
            }
         } else if (lastDelay != waitMs) {
            // A zero or negative window posts nothing and only warns, so periodic config sync is
            // off until a positive window arrives.
            Logger2.warn(TAG, StringDecoder.decodeEntry(-4307662309594781158L) + waitMs);
         }

         // Updated in both branches, so the warning for a non-positive window is printed once
         // until the value changes.
         lastDelay = waitMs;
      }
   }

   /**
    * Builds the ordered type list for a placement: the parsed type first, then its aliases from
    * typeRules, skipping unreportable types and duplicates. Example: the placement parses to A and
    * typeRules[A] is [B, A, C] with C unreportable, giving [A, B]. An unreportable parsed type
    * yields the immutable empty list.
    */
   public static List getCandidates(String placement) {
      AdConfig normalized = AdConfig.parse(placement);
      if (!AdTypes.isReportable(normalized)) {
         return Collections.EMPTY_LIST;
      } else {
         ArrayList ordered = new ArrayList<>();
         if (AdTypes.isReportable(normalized) && !ordered.contains(normalized)) {
            ordered.add(normalized);
         }

         // typeRules is keyed by the parsed type; a missing key means there are no alternate
         // types.
         List aliases = (List) ConfigManager.manager.getConfig().typeRules.get(normalized);
         if (aliases == null) {
            aliases = Collections.EMPTY_LIST;
         }

         Iterator iterator = aliases.iterator();

         while(iterator.hasNext()) {
            AdConfig type = (AdConfig) iterator.next();
            if (AdTypes.isReportable(type) && !ordered.contains(type)) {
               ordered.add(type);
            }
         }

         return ordered;
      }
   }

   /**
    * Counts one exposure on the type's entry stored under the fixed default key, the same key
    * getEcpm and the audit in reportResult read. Unsupported sources, missing stores and
    * unreportable types are ignored. The increment is synchronized on the entry because other
    * threads lock the same entry object.
    */
   public static void recordExposure(ServiceName item, AdConfig type) {
      if (isSupported(item)) {
         String key = StringDecoder.decodeEntry(-1166397803181037274L);
         BaseLoader store = getStore(item);
         AdTask task;
         if (store == null || !AdTypes.isReportable(type)) {
            task = null;
         } else {
            task = store.getOrCreateEntry(type, key);
         }

         if (task != null) {
            synchronized (task) {
               task.exposures++;
            }
         }
      }
   }

   public static void log(String message) {
      // A null message is replaced by a fixed fallback text, so Logger2 never receives null.
      String text = message != null ? message : StringDecoder.decodeEntry(-1166397803181037274L);
      Logger2.debug(TAG, text);
   }

   /**
    * Returns the entry to show for a placement, or null when there are no candidate types, no
    * pinned source is ready, no sources are loaded, or the chosen strategy finds nothing.
    */
   public final RuleEntry selectForPlacement(String placement) {
      List types = getCandidates(placement);
      if (types.isEmpty()) {
         return null;
      }

      AdConfig normalized = AdConfig.parse(placement);
      RuleEntry pinned = null;
      // Sources of the pinned mode win as soon as one of them is ready for the requested type.
      if (AdTypes.isReportable(normalized)) {
         // Collects registry items whose mode equals the pinned value, which is a different fixed
         // value from the one isSupported checks.
         ArrayList pinnedItems = new ArrayList<>();
         for (ProbeProvider provider : (List<ProbeProvider>) AdRegistry.getProviders()) {
            ServiceName item = provider.getItem();
            if (StringDecoder.decodeEntry(-8609768015125779358L).equals(item.mode)) {
               pinnedItems.add(provider.getItem());
            }
         }

         int size = pinnedItems.size();
         for (int index = 0; index < size; index++) {
            ServiceName item = (ServiceName) pinnedItems.get(index);
            // Only the parsed type is tried for pinned sources, never its aliases. prepareAd can
            // start a load as a side effect even when it returns false.
            if (!ConfigManager.manager.shouldReport(item) || AdRegistry.findProvider(item) == null || !prepareAd(item, normalized, placement)) {
               continue;
            }

            BaseLoader store = getStore(item);
            AdTask task;
            if (store == null || !AdTypes.isReportable(normalized)) {
               task = null;
            } else {
               task = store.getOrCreateEntry(normalized, placement);
            }

            if (task != null) {
               // A pinned entry carries weight 0 and only itself as tags. reportResult therefore
               // falls back to the target's ratio and audits just this one source.
               pinned = new RuleEntry(item, normalized, task, 0.0, Collections.singletonList(item), true);
               break;
            }
         }
      }

      if (pinned != null) {
         return pinned;
      }

      // These sources also become the entry's tags, so reportResult audits every one of them and
      // not just the winner.
      ArrayList sources = getLoadedAds();
      if (sources.isEmpty()) {
         return null;
      }

      Verdict verdict;
      if (!sources.isEmpty() && !types.isEmpty()) {
         ConfigManager manager = ConfigManager.manager;
         boolean active = manager.getConfig().active;
         boolean multipleTypes = types.size() > 1;
         // selectionMode 2 means choosing the type with the best eCpm; any other value rotates
         // types. The flag is true only when there is more than one type.
         boolean byEcpm = multipleTypes && manager.getConfig().selectionMode == 2;
         boolean multipleSources = sources.size() > 1;
         // Strategy table. With active config and more than one source: best eCpm across sources,
         // or first-eligible for a single type, or round-robin across sources. Otherwise only the
         // first source is used: best eCpm when it is supported, round-robin when it is not or
         // when mode is not 2. With a single type, the first source that prepareAd finds ready is
         // used.
         if (active && multipleSources) {
            if (multipleTypes && byEcpm) {
               verdict = selectBest(types, placement, new BestAcrossSourcesSelector(this, types, sources));
            } else if (!multipleTypes) {
               verdict = selectFirstEligible(sources, (AdConfig) types.get(0), placement);
            } else if (!types.isEmpty()) {
               verdict = selectRoundRobin(types, placement, new RoundRobinAcrossSourcesSelector(this, types, sources));
            } else {
               verdict = null;
            }
         } else if (multipleTypes && byEcpm) {
            ServiceName source = (ServiceName) sources.get(0);
            if (source != null && !source.isBlank()) {
               if (isSupported(source)) {
                  verdict = selectBest(types, placement, new BestForSourceSelector(this, source, types));
               } else if (!source.isBlank() && !types.isEmpty()) {
                  verdict = selectRoundRobin(types, placement, new RoundRobinForSourceSelector(this, source, types));
               } else {
                  verdict = null;
               }
            } else {
               verdict = null;
            }
         } else if (!multipleTypes) {
            // The first source in list order that is ready wins with weight 0, without any eCpm
            // comparison; the labeled break leaves both loops.
            verdict = null;
            int size = sources.size();
            search:
            for (int index = 0; index < size; index++) {
               ServiceName source = (ServiceName) sources.get(index);
               for (Object entry : types) {
                  AdConfig type = (AdConfig) entry;
                  if (prepareAd(source, type, placement)) {
                     verdict = new Verdict(source, type, 0.0);
                     break search;
                  }
               }
            }
         } else {
            ServiceName source = (ServiceName) sources.get(0);
            if (source != null && !source.isBlank() && !types.isEmpty()) {
               verdict = selectRoundRobin(types, placement, new RoundRobinForSourceSelector(this, source, types));
            } else {
               verdict = null;
            }
         }
      } else {
         verdict = null;
      }

      if (verdict == null) {
         return null;
      }

      ServiceName item = verdict.item;
      AdConfig type = verdict.type;
      BaseLoader store = getStore(item);
      // The task is looked up under the placement key, a different entry from the default-key
      // entry that eCpm is read from. A missing store or unreportable type leaves the task null,
      // and findReady then drops the result.
      AdTask task = store != null && AdTypes.isReportable(type) ? store.getOrCreateEntry(type, placement) : null;
      double weight = Math.max(0.0, verdict.weight);
      return new RuleEntry(item, type, task, weight, sources, false);
   }

   /**
    * Logs and tracks one selection. Nothing happens unless the chosen item and type are non-null
    * and the item is supported. Callers must pass an entry with a non-null target, as findReady
    * does, because target fields are read below without a check.
    */
   public final void reportResult(String actualPlacement, RuleEntry entry, String requestId) {
      ServiceName item = entry.rule;
      AdConfig type = entry.type;
      List source = entry.tags;
      if (item != null && type != null && isSupported(item)) {
         List ordered = source;
         JSONObject audit = new JSONObject();
         if (ordered != null && !ordered.isEmpty()) {
            Iterator iterator = ordered.iterator();

            while(true) {
               ServiceName source2 = null;
               // Skips null and blank sources. The check after the loop ends the outer loop once
               // the iterator runs out.
               do {
                  if (!iterator.hasNext()) {
                     break;
                  }

                  source2 = (ServiceName) iterator.next();
               } while (source2 == null || source2.isBlank());

               if (source2 == null || source2.isBlank()) {
                  break;
               }

               try {
                  boolean supported = isSupported(source2);
                  boolean ready = false;
                  double eCpm = 0.0;
                  if (supported) {
                     BaseLoader store = getStore(source2);
                     if (store != null && AdTypes.isReportable(type)) {
                        AdTask targetDsp = store.getOrCreateEntry(type, StringDecoder.decodeEntry(-1166397803181037274L));
                        // Readiness is probed on the default-key entry under its lock. A busy
                        // entry counts as not ready, and eCpm is read only when the entry is
                        // ready, so non-ready sources report 0.
                        synchronized (targetDsp) {
                           if (!targetDsp.busy) {
                              BaseLoader.refreshIfStale(targetDsp);
                              ready = store.isReady(targetDsp);
                           }
                        }
                     }

                     if (ready) {
                        eCpm = Math.max(0.0, getEcpm(source2, type));
                     }
                  }

                  JSONObject entryJson = new JSONObject();
                  entryJson.put(StringDecoder.decodeEntry(2909053490160160449L), ready);
                  entryJson.put(StringDecoder.decodeEntry(7174271978339410925L), eCpm);
                  entryJson.put(StringDecoder.decodeEntry(355413342656460285L), supported);
                  // Entries are keyed by source name, so two sources with the same name keep only
                  // the later one. The catch drops a failing source from the audit and continues
                  // with the rest.
                  audit.put(source2.name, entryJson);
               } catch (Throwable ignored) {
               }
            }
         }

         // Uses the verdict weight, falling back to the target's ratio when the weight is 0, as it
         // is for pinned, first-ready and some round-robin picks. Example: weight 0 and ratio 1.7
         // give 1.7; a weight of -0.5 clamps to 0 and then falls back the same way.
         double effective = Math.max(0.0, entry.weight);
         if (!(effective > 0.0)) {
            if (entry.target != null && isSupported(entry.rule)) {
               effective = Math.max(0.0, entry.target.getRatio());
            } else {
               effective = 0.0;
            }
         }

         if (entry.target != null) {
            // The ratio is written back so describeResult, which refill uses, later shows the same
            // value that was reported here.
            entry.target.ratio = effective;
         }

         StringBuilder message = new StringBuilder();
         a_2.q(2287592302418919493L, actualPlacement, message);
         a_2.q(58122504853298451L, requestId, message);
         log(message.append(StringDecoder.decodeEntry(-7296825347371028101L)).append(describeSelection(entry.rule, type, effective))
               .append(StringDecoder.decodeEntry(6023267523544037716L)).append(Strings.formatNumber(effective))
               .append(StringDecoder.decodeEntry(-5544750311592958488L)).append(audit).toString());
         AdTask target = entry.target;
         String selected = entry.rule.name;
         JSONObject requestExtras = this.requestExtras;
         LinkedHashMap fields = new LinkedHashMap<>();
         Tracker.put(fields, StringDecoder.decodeEntry(-1977602562506167382L), target.slotId);
         Tracker.put(fields, StringDecoder.decodeEntry(-8115912983516820427L), actualPlacement);
         Tracker.put(fields, StringDecoder.decodeEntry(1757732028627604068L), requestId);
         Tracker.put(fields, StringDecoder.decodeEntry(-7838838127060718250L), target.unitId);
         Tracker.put(fields, StringDecoder.decodeEntry(7764536985000193490L), selected);
         Tracker.put(fields, StringDecoder.decodeEntry(-3924278652061000224L), Double.valueOf(effective));
         Tracker.put(fields, StringDecoder.decodeEntry(8507956825348841390L), Integer.valueOf(target.exposures));
         Tracker.put(fields, StringDecoder.decodeEntry(1309912215700269468L), selected);
         Tracker.put(fields, StringDecoder.decodeEntry(2310657078332549333L), target.kind.name);
         Tracker.put(fields, StringDecoder.decodeEntry(4606726623768403937L), target.name);
         String firstSourceKey = StringDecoder.decodeEntry(3947823956694225515L);
         String firstReadyKey = StringDecoder.decodeEntry(2031483386234012322L);
         String firstEcpmKey = StringDecoder.decodeEntry(8768423360075415655L);
         // The audit is keyed by source name, so these fixed keys pull out two particular sources'
         // readiness and eCpm. A source missing from the tags reports false and 0.
         JSONObject firstAudit = audit.optJSONObject(firstSourceKey);
         boolean firstReady;
         double firstEcpm;
         if (firstAudit != null) {
            firstReady = firstAudit.optBoolean(StringDecoder.decodeEntry(2909053490160160449L), false);
            firstEcpm = Math.max(0.0, firstAudit.optDouble(StringDecoder.decodeEntry(7174271978339410925L), 0.0));
         } else {
            firstEcpm = 0.0;
            firstReady = false;
         }

         Tracker.put(fields, firstReadyKey, Boolean.valueOf(firstReady));
         Tracker.put(fields, firstEcpmKey, Double.valueOf(firstEcpm));
         String secondSourceKey = StringDecoder.decodeEntry(-6281911527983542695L);
         String secondReadyKey = StringDecoder.decodeEntry(6257137153437812985L);
         String secondEcpmKey = StringDecoder.decodeEntry(-2209741194831747358L);
         JSONObject secondAudit = audit.optJSONObject(secondSourceKey);
         boolean secondReady;
         double secondEcpm = 0.0;
         if (secondAudit != null) {
            secondReady = secondAudit.optBoolean(StringDecoder.decodeEntry(2909053490160160449L), false);
            secondEcpm = Math.max(0.0, secondAudit.optDouble(StringDecoder.decodeEntry(7174271978339410925L), 0.0));
         } else {
            secondReady = false;
         }

         Tracker.put(fields, secondReadyKey, Boolean.valueOf(secondReady));
         Tracker.put(fields, secondEcpmKey, Double.valueOf(secondEcpm));
         ConfigManager manager = ConfigManager.manager;
         // The current selectionMode and active flag go with each event, so each event shows which
         // strategy branch produced it.
         Tracker.put(fields, StringDecoder.decodeEntry(6071895330563792066L), Integer.valueOf(manager.getConfig().selectionMode));
         Tracker.put(fields, StringDecoder.decodeEntry(2217951250244215593L), Boolean.valueOf(manager.getConfig().active));
         Tracker.track(StringDecoder.decodeEntry(1138146270900566136L), fields, requestExtras);
      }
   }

   /**
    * Tries each type once, starting at the stored cursor, and moves the cursor past the first type
    * that observer.find accepts. Example: 3 types and cursor 2 try indices 2, 0, 1; a hit at 0
    * stores 1. A full miss leaves the cursor unchanged and calls observer.notify.
    */
   public final Verdict selectRoundRobin(List types, String requestId, ReportSink observer) {
      if (types.isEmpty()) {
         return null;
      } else {
         int total = types.size();
         // Null or empty ids share one fixed key. Other ids are trimmed and lower-cased with
         // Locale.US, so "Home " and "home" share a cursor and the device locale cannot change the
         // key.
         String cursorKey = TextUtils.isEmpty(requestId) ? StringDecoder.decodeEntry(-1166397803181037274L) : requestId.trim().toLowerCase(Locale.US);
         int startIndex = 0;
         Integer current = (Integer) rotationCursor.get(cursorKey);
         if (current != null && current >= 0) {
            // Taking the modulo handles a cursor stored while the type list was longer, e.g. a
            // stored 4 with 3 types starts at 1.
            startIndex = current % total;
         }

         observer.notifyCode(requestId, startIndex);

         for (int offset = 0; offset < total; ++offset) {
            int actualIndex = (startIndex + offset) % total;
            AdConfig type = (AdConfig) types.get(actualIndex);
            Verdict selected = observer.find(type ,requestId);
            if (selected != null) {
               int nextIndex = actualIndex + 1;
               // Stored modulo total, so after a hit on the last type the next pass starts at
               // index 0 again.
               rotationCursor.put(cursorKey, Math.max(0, nextIndex) % total);
               int storedIndex = 0;
               Integer stored = (Integer) rotationCursor.get(cursorKey);
               if (stored != null && stored >= 0) {
                  storedIndex = stored % total;
               }
               observer.logResult(requestId, type, selected, storedIndex);
               return selected;
            }
         }

         observer.notify(requestId);
         return null;
      }
   }

   
   /**
    * Clears the tally's earlier result for this request id, asks it for a verdict per type, and
    * keeps the highest weight; ties keep the earlier verdict. The winner is stored, and with no
    * verdict the key is removed. Example, in order: A 1.2 unsupported, then B 1.2 supported
    * replaces it, then C 1.5 replaces B.
    */
   public static Verdict selectBest(List types, String requestId, CacheStore tally) {
      if (types.isEmpty()) {
         return null;
      } else {
         tally.evict(requestId);
         Verdict chosen = null;
         Iterator iterator = types.iterator();

         while (iterator.hasNext()) {
            AdConfig type = (AdConfig) iterator.next();
            Verdict candidate = tally.lookup(type ,requestId);
            if (candidate != null) {
               // A supported candidate replaces an unsupported one of equal weight.
               if (chosen == null || candidate.weight > chosen.weight
                     || !isSupported(chosen.item) && isSupported(candidate.item) && candidate.weight >= chosen.weight) {
                  chosen = candidate;
               }
            }
         }

         if (chosen == null) {
            tally.removeKey(requestId);
            return null;
         } else {
            tally.store(requestId, chosen);
            return chosen;
         }
      }
   }

   
   /**
    * Among ready sources, returns the supported one with the highest eCpm; only when none is
    * supported does it return the first ready unsupported source, with weight 0. Ties keep the
    * earlier source. Every ready supported source gets an exposure recorded, even ones that lose.
    * Example: X 0.8, Y 1.1, Z 1.1 returns Y.
    */
   public static Verdict selectFirstEligible(ArrayList targets, AdConfig type, String secondaryRequestId) {
      Verdict bestSupported = null;
      Verdict bestUnknown = null;
      Iterator iterator = targets.iterator();

      while (iterator.hasNext()) {
         ServiceName item = (ServiceName) iterator.next();
         boolean ready = prepareAd(item, type, secondaryRequestId);
         if (ready) {
            if (isSupported(item)) {
               recordExposure(item, type);
               double eCpm = Math.max(0.0, getEcpm(item, type));
               if (bestSupported == null || eCpm > bestSupported.weight) {
                  bestSupported = new Verdict(item, type, eCpm);
               }
            } else if (bestUnknown == null) {
               bestUnknown = new Verdict(item, type, 0.0);
            }
         }
      }

      if (bestSupported == null) {
         return bestUnknown;
      } else {
         return bestSupported;
      }
   }

   /**
    * Returns the clamped ratio of the default-key entry only when a store exists, the type is
    * reportable, the entry is not busy and isReady passes after refreshIfStale; each other case
    * returns 0.
    */
   public static double getEcpm(ServiceName item, AdConfig type) {
      BaseLoader store = getStore(item);
      if (store == null) {
         return 0.0;
      } else if (!AdTypes.isReportable(type)) {
         return 0.0;
      } else {
         AdTask targetDsp = store.getOrCreateEntry(type, StringDecoder.decodeEntry(-1166397803181037274L));
         synchronized (targetDsp) {
            if (targetDsp.busy) {
               return 0.0;
            } else {
               BaseLoader.refreshIfStale(targetDsp);
               if (!store.isReady(targetDsp)) {
                  return 0.0;
               } else {
                  return Math.max(0.0, targetDsp.getRatio());
               }
            }
         }
      }
   }

   
   /**
    * With active config, returns every rule that is non-null, not blank, of the supported mode and
    * reportable, in config order with duplicates dropped. With inactive config only the first rule
    * is considered, so the result has at most one source. An empty result makes selectForPlacement
    * return null.
    */
   public static ArrayList getLoadedAds() {
      ArrayList out = new ArrayList<>();
      ConfigManager manager = ConfigManager.manager;
      List pipelines;
      if (manager.getConfig().active) {
         pipelines = manager.getConfig().rules;
         if (pipelines.isEmpty()) {
            pipelines = Collections.EMPTY_LIST;
         }

         for (ServiceName pipeline : (List<ServiceName>) pipelines) {
            if (pipeline != null && !pipeline.isBlank() && StringDecoder.decodeEntry(8260974732584350822L).equals(pipeline.mode) && manager.shouldReport(pipeline) && !out.contains(pipeline)) {
               out.add(pipeline);
            }
         }
      } else {
         pipelines = manager.getConfig().rules;
         if (pipelines.isEmpty()) {
            pipelines = Collections.EMPTY_LIST;
         }
         if (!pipelines.isEmpty()) {
            ServiceName first = (ServiceName) pipelines.get(0);
            if (first != null && !first.isBlank() && StringDecoder.decodeEntry(8260974732584350822L).equals(first.mode) && manager.shouldReport(first) && !out.contains(first)) {
                out.add(first);
            }
         }
      }


      return out;
   }
   
   /**
    * True only when the source's entry for this type and request id is not busy and is ready right
    * now. In every other case it reports an event or error and returns false, possibly after
    * starting a load, so a later call can succeed.
    */
   public static boolean prepareAd(ServiceName item, AdConfig placement, String secondaryRequestId) {
      BaseLoader store = getStore(item);
      if (store == null) {
         return false;
      } else {
         String requestId = secondaryRequestId != null ? secondaryRequestId : StringDecoder.decodeEntry(-1166397803181037274L);
         if (!AdTypes.isReportable(placement)) {
            store.reportError(StringDecoder.decodeEntry(2909053490160160449L), StringDecoder.decodeEntry(1764277501068761552L), requestId, placement, StringDecoder.decodeEntry(-5208262005019637549L));
            return false;
         } else {
            // The entry is keyed by request id here, so callers that pass the placement as the id
            // share that placement's entry with selectForPlacement.
            AdTask entry = store.getOrCreateEntry(placement, requestId);
            synchronized (entry) {
               if (!entry.busy) {
                  // If the value the store resolves for this entry's kind has changed, the entry
                  // is renamed and rescheduled on the loader's main handler before the busy and
                  // ready checks.
                  String binding = store.resolveValue(entry.kind, requestId);
                  if (!TextUtils.equals(entry.name, binding)) {
                     entry.name = binding;
                     entry.schedule(BaseLoader.mainHandler);
                  }
               }

               if (entry.busy) {
                  store.reportEvent(StringDecoder.decodeEntry(2909053490160160449L), StringDecoder.decodeEntry(-6291491381972424748L), requestId, placement, StringDecoder.decodeEntry(-4982929615490602890L));
                  return false;
               }

               // refreshIfStale runs before isReady, in the same order as getEcpm and the audit,
               // so all three judge readiness the same way.
               BaseLoader.refreshIfStale(entry);
               if (store.isReady(entry)) {
                  store.reportEvent(StringDecoder.decodeEntry(2909053490160160449L), StringDecoder.decodeEntry(-5569263658624752177L), requestId, placement, StringDecoder.decodeEntry(6413702060778731645L));
                  return true;
               }
            }

            // The fetch starts after the entry lock is released, so the lock is not held while the
            // load begins. Without an application context, nothing is fetched and an error is
            // reported.
            Context fetchContext = AppState.appContext;
            if (fetchContext != null) {
               LoadResult result = store.startFetch(fetchContext, entry, requestId, true);
               String mode;
               if (result == null) {
                  mode = StringDecoder.decodeEntry(6867221048624864695L);
               } else {
                  // The first five LoadResult constants map by position to fixed texts, and any
                  // other maps to a default text, so reordering that enum changes the reported
                  // reason.
                  switch(result.ordinal()) {
                     case 0:
                        mode = StringDecoder.decodeEntry(-1864608866671144660L);
                        break;
                     case 1:
                        mode = StringDecoder.decodeEntry(-7188362221578715784L);
                        break;
                     case 2:
                        mode = StringDecoder.decodeEntry(3487370483311011604L);
                        break;
                     case 3:
                        mode = StringDecoder.decodeEntry(2584121405634438617L);
                        break;
                     case 4:
                        mode = StringDecoder.decodeEntry(6502942593432631498L);
                        break;
                     default:
                        mode = StringDecoder.decodeEntry(2618504094147181787L);
                  }
               }

               store.reportEvent(StringDecoder.decodeEntry(2909053490160160449L), StringDecoder.decodeEntry(-6291491381972424748L), requestId, placement, StringDecoder.decodeEntry(-3719662267720807683L) + mode);
               return false;
            } else {
               store.reportError(StringDecoder.decodeEntry(2909053490160160449L), StringDecoder.decodeEntry(-6291491381972424748L), requestId, placement, StringDecoder.decodeEntry(-391185721771139769L));
               return false;
            }
         }
      }
   }

   /**
    * Logs a warning with every detail, tracks an error event, and then forwards to the wrapped
    * IAdListener if one is set. A null placement id is replaced by a fixed text and a null type by
    * AdConfig.DEFAULT's name. The listener wrapper itself must be non-null.
    */
   public static void notifyAdError(ListenerWrapper listener, String unitId, String placementId, AdConfig placement, ServiceName item, int errorCode, String message, JSONObject values) {
      String errorMessage = StringDecoder.decodeEntry(496450072971426964L) + (placementId != null ? placementId : StringDecoder.decodeEntry(-1166397803181037274L)) + StringDecoder.decodeEntry(6434623899976505739L) + placement + StringDecoder.decodeEntry(-546536284093960451L) + item + StringDecoder.decodeEntry(-4510944096550253231L) + errorCode + StringDecoder.decodeEntry(-8782795407605775836L) + message;
      Logger2.warn(TAG, errorMessage);
      String publicMessage = StringDecoder.decodeEntry(-1166397803181037274L).concat(message);
      LinkedHashMap fields = new LinkedHashMap<>();
      Tracker.put(fields, StringDecoder.decodeEntry(-1977602562506167382L), unitId);
      Tracker.put(fields, StringDecoder.decodeEntry(-8115912983516820427L), placementId);
      Tracker.put(fields, StringDecoder.decodeEntry(-4157493292554841841L), publicMessage);
      Tracker.track(StringDecoder.decodeEntry(-5588578702999195634L), fields, values);
      String tagValue = placementId != null ? placementId : StringDecoder.decodeEntry(-1166397803181037274L);
      String typeValue = placement != null ? placement.name : AdConfig.DEFAULT.name;
      IAdListener adListener = listener.listener;
      if (adListener != null) {
         adListener.onAdError(tagValue, listener.tag, typeValue, message);
      }

   }

   /**
    * An empty list gives a fixed text; otherwise it gives an opening text, the names joined by a
    * separator, and a closing text. Three items come out as open, a, sep, b, sep, c, close.
    */
   public static String describeAds(ArrayList list) {
      if (list.isEmpty()) {
         return StringDecoder.decodeEntry(-2831367950042824148L);
      } else {
         StringBuilder row = new StringBuilder(StringDecoder.decodeEntry(-5563789385776454533L));

         for(int index = 0; index < list.size(); ++index) {
            if (index > 0) {
               row.append(StringDecoder.decodeEntry(7143209143604674023L));
            }

            row.append(Strings.itemName((ServiceName) list.get(index)));
         }

         row.append(StringDecoder.decodeEntry(3631907621711595133L));
         return row.toString();
      }
   }

   /**
    * Same layout as describeAds, but uses type names in place of source names.
    */
   public static String describePlacements(List types) {
      if (types.isEmpty()) {
         return StringDecoder.decodeEntry(-2831367950042824148L);
      } else {
         StringBuilder row = new StringBuilder(StringDecoder.decodeEntry(-5563789385776454533L));

         for(int index = 0; index < types.size(); ++index) {
            if (index > 0) {
               row.append(StringDecoder.decodeEntry(7143209143604674023L));
            }

            row.append(Strings.typeName((AdConfig) types.get(index)));
         }

         row.append(StringDecoder.decodeEntry(3631907621711595133L));
         return row.toString();
      }
   }

   public static String describeResult(RuleEntry first) {
      // Reads target.ratio, which reportResult overwrites, so after reporting this shows the
      // effective weight; a null target shows 0.
      double eCpm = first.target != null ? Math.max(0.0, first.target.ratio) : 0.0;
      return describeSelection(first.rule, first.type, eCpm);
   }

   public static String describeSelection(ServiceName rule, AdConfig type, double eCpm) {
      return StringDecoder.decodeEntry(2946878882430618002L) + Strings.typeName(type) + StringDecoder.decodeEntry(-4657192678178534723L) + Strings.itemName(rule) + StringDecoder.decodeEntry(-8902875409479761590L) + Strings.formatNumber(eCpm) + StringDecoder.decodeEntry(953286938553484456L);
   }

   /**
    * Every store access in this class goes through here. Sources that config does not report, that
    * have no provider, or whose provider is inactive get null, and a warning is logged each time.
    */
   public static BaseLoader getStore(ServiceName item) {
      boolean ready = checkReady(item, StringDecoder.decodeEntry(-4756874320536610219L));
      if (!ready) {
         return null;
      } else {
         ProbeProvider provider = AdRegistry.findProvider(item);
         return provider == null ? null : provider.getMetrics();
      }
   }

   /**
    * Runs three checks in order: config reporting, then provider present, then provider active.
    * The first check that fails logs a warning prefixed with the given id and returns false.
    */
   public static boolean checkReady(ServiceName item, String secondaryRequestId) {
      if (!ConfigManager.manager.shouldReport(item)) {
         Logger2.warn(TAG, Builders.startWith(secondaryRequestId).append(StringDecoder.decodeEntry(3702619080566055434L)).append(Strings.itemName(item)).toString());
         return false;
      } else {
         ProbeProvider provider = AdRegistry.findProvider(item);
         if (provider != null) {
            boolean active = provider.isActive();
            if (!active) {
               Logger2.warn(TAG, Builders.startWith(secondaryRequestId).append(StringDecoder.decodeEntry(6595148405821703470L)).append(Strings.itemName(item)).toString());
               return false;
            } else {
               return true;
            }
         } else {
            Logger2.warn(TAG, Builders.startWith(secondaryRequestId).append(StringDecoder.decodeEntry(-5828912635363428578L)).append(Strings.itemName(item)).toString());
            return false;
         }
      }
   }

   /**
    * The ready choice for a show slot, or null when nothing is ready. The choice is reported
    * (reportResult) under the current request id before it is handed out.
    */
   public final CachedAd findReady(String slotId) {
      // The placement field is set before selection. A result without a target, which happens when
      // the store was missing or the type unreportable, is treated as nothing ready. reportResult
      // uses whatever requestId the field holds when this is called.
      placement = slotId;
      RuleEntry entry = selectForPlacement(slotId);
      if (entry == null || entry.target == null) {
         return null;
      }
      reportResult(slotId, entry, requestId);
      return new CachedAd(entry);
   }

   /**
    * Has every active source load the slot's candidate types that hold no ad, so the next show
    * finds one; the ad about to be shown stays where it is.
    */
   public final void refill(String slotId, CachedAd shown, String reason) {
      // describeResult reads the shown entry's ratio, which reportResult already set when the ad
      // was chosen.
      log(reason + " " + slotId + " " + describeResult(shown));
      Context fetchContext = AppState.appContext;
      // Without an application context, no source is asked to load.
      if (fetchContext == null) {
         return;
      }
      List types = getCandidates(slotId);
      // Requests a load for each candidate type on each source that has a store. When config is
      // inactive, getLoadedAds gives at most the first rule.
      for (Object source : getLoadedAds()) {
         BaseLoader store = getStore((ServiceName) source);
         if (store == null) {
            continue;
         }
         for (Object type : types) {
            store.requestLoad(fetchContext, (AdConfig) type, slotId);
         }
      }
   }

   /**
    * The network adapter that shows ads of this source; null for a source without one.
    */
   public static AdAdapter findAdapter(AdSource source) {
      // Only ServiceName sources can resolve a store, and the store must also be an AdAdapter; any
      // other case gives null.
      if (!(source instanceof ServiceName)) {
         return null;
      }
      BaseLoader store = getStore((ServiceName) source);
      return store instanceof AdAdapter ? (AdAdapter) store : null;
   }

   public static void putProbeValue(ServiceName key, String value) {
      // Null keys or values are skipped because ConcurrentHashMap rejects nulls with an exception;
      // a later value replaces an earlier one for the same key.
      if (key != null && value != null) {
         probeValues.put(key, value);
      }
   }
}
