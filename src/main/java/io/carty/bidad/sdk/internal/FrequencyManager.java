package io.carty.bidad.sdk.internal;

import android.text.TextUtils;
import android.util.Log;

import io.carty.bidad.sdk.CartyLog;
import io.carty.bidad.sdk.PrefsStore;
import io.carty.bidad.sdk.internal.network.api.bean.CTAdConfInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Impression caps per placement (adconf imp_cap impressions per imp_period seconds, last config
 * seen kept in adConfMap) and the spacing of click-area scaling (cka_intvl seconds).
 */
public final class FrequencyManager {
    public static volatile FrequencyManager instance;
    public final Map<String, CTAdConfInfo> adConfMap = new ConcurrentHashMap<>();
    public final Map<String, List<Long>> impTimes = new ConcurrentHashMap<>();

    public static FrequencyManager getInstance() {
        if (instance == null) {
            synchronized (FrequencyManager.class) {
                if (instance == null) {
                    instance = new FrequencyManager();
                }
            }
        }
        return instance;
    }

    private CTAdConfInfo confOf(String placementId, CTAdConfInfo conf) {
        if (conf == null && !TextUtils.isEmpty(placementId)) {
            conf = adConfMap.get(placementId);
        }
        return conf;
    }

    public synchronized boolean isPlacementImpLimit(String placementId, CTAdConfInfo conf, String tag) {
        conf = confOf(placementId, conf);
        if (TextUtils.isEmpty(placementId) || conf == null || conf.getImp_cap() <= 0) {
            return false;
        }
        List<Long> times = impTimes.get(placementId);
        if (times == null) {
            return false;
        }
        long since = System.currentTimeMillis() - conf.getImp_period() * 1000L;
        int count = 0;
        for (Iterator<Long> it = times.iterator(); it.hasNext(); ) {
            long time = it.next();
            if (conf.getImp_period() > 0 && time < since) {
                it.remove();
            } else {
                count++;
            }
        }
        boolean limited = count >= conf.getImp_cap();
        if (limited && CartyLog.isLogEnabled()) {
            Log.i("CTFrequencyManager", tag + " placement imp limit:" + count + "/" + conf.getImp_cap());
        }
        return limited;
    }

    public synchronized void recordImp(String placementId, CTAdConfInfo conf, String tag) {
        conf = confOf(placementId, conf);
        if (TextUtils.isEmpty(placementId) || conf == null || conf.getImp_cap() <= 0) {
            return;
        }
        List<Long> times = impTimes.get(placementId);
        if (times == null) {
            times = new ArrayList<>();
            impTimes.put(placementId, times);
        }
        times.add(System.currentTimeMillis());
    }

    /** True when the click area may be scaled now; the time is then stored for the next check. */
    public synchronized boolean checkClickAreaEffect(CTAdConfInfo conf, String tag) {
        if (conf == null || conf.getCka_scl() <= 0) {
            return false;
        }
        PrefsStore store = PrefsStore.getInstance();
        long last = store.prefs == null ? 0L : store.prefs.getLong("click_area_effect_mill", 0L);
        long now = System.currentTimeMillis();
        if (now - last < conf.getCka_intvl() * 1000L) {
            if (CartyLog.isLogEnabled()) {
                Log.i("CTFrequencyManager", tag + " click area effect within interval");
            }
            return false;
        }
        store.putClickAreaEffectMillis(now);
        return true;
    }
}
