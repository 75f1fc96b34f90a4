/*
 * Activates OMID with the application context and builds an ad session over a native session
 * context from the given verification scripts. Every failure is turned into a null return, so
 * callers simply go without measurement.
 */
package io.carty.bidad.sdk;

import android.content.Context;

import com.iab.omid.library.cartyio.Omid;
import com.iab.omid.library.cartyio.adsession.AdSession;
import com.iab.omid.library.cartyio.adsession.AdSessionConfiguration;
import com.iab.omid.library.cartyio.adsession.AdSessionContext;
import com.iab.omid.library.cartyio.adsession.CreativeType;
import com.iab.omid.library.cartyio.adsession.ImpressionType;
import com.iab.omid.library.cartyio.adsession.Owner;
import com.iab.omid.library.cartyio.adsession.Partner;
import com.iab.omid.library.cartyio.adsession.VerificationScriptResource;

import java.util.List;

/**
 * Builds the OMID session of a native or video ad from its verification scripts. Null when there
 * is nothing to verify or measurement cannot start.
 */
public abstract class AdSessionFactory {
    /** The measurement script the native session injects into the verification vendors. */
    public static final String OMID_JS = "/* omid service script */";

    public static AdSession createSession(Context context, List<VerificationScriptResource> resources, CreativeType creativeType) {
        // Returns null before OMID is activated at all when there is no context or no verification
        // script.
        if (context == null || resources == null || resources.isEmpty()) {
            return null;
        }
        try {
            Omid.activate(context.getApplicationContext());
            // Only a video creative names the native layer as owner of media events; any other
            // creative type has none.
            Owner mediaOwner = creativeType == CreativeType.VIDEO ? Owner.NATIVE : Owner.NONE;
            // Impressions count from the start of rendering, owned by the native layer; the final
            // false leaves verification scripts unisolated.
            AdSessionConfiguration configuration = AdSessionConfiguration.createAdSessionConfiguration(
                    creativeType, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, mediaOwner, false);
            Partner partner = Partner.createPartner("AcmeAds", "1.5.1");
            // No content URL is passed and the custom reference data is empty.
            AdSessionContext sessionContext = AdSessionContext.createNativeAdSessionContext(
                    partner, OMID_JS, resources, null, "");
            return AdSession.createAdSession(configuration, sessionContext);
        } catch (Throwable t) {
            CartyLog.error("createSession error " + t);
            return null;
        }
    }
}
