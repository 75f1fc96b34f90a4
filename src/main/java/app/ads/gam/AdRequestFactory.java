/*
 * Builds the Ad Manager request that a static unit loads with, copying the unit's custom targeting
 * map into the request builder entry by entry.
 */
package app.ads.gam;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Map;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;

/** The Ad Manager request for a static GAM unit: the unit's non-empty custom targeting. */
public abstract class AdRequestFactory {
    public static AdManagerAdRequest create(GAMLoader loader, GAMUnitData unitData) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // With no unit data, the request carries no targeting at all.
        if (unitData != null) {
            for (Map.Entry<String, String> entry : unitData.getCustomTargeting().entrySet()) {
                // An entry is skipped when its key or value is null or empty, so a value of ""
                // adds nothing.
                if (entry.getKey() != null && !entry.getKey().isEmpty() && entry.getValue() != null && !entry.getValue().isEmpty()) {
                    builder.addCustomTargeting(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }
}
