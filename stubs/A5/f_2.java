/*
 * Own-tree name for the Facebook SDK's automatic advanced matching view observer
 * (com.facebook.appevents.aam.MetadataViewObserver, served, but its per-view step is private):
 * b(view) matches a focused text field against the SDK's metadata rules and hands the matched
 * values to the SDK as internal user data. (MetadataMatcher is Kotlin-internal, so this is Java.)
 */
package A5;

import android.widget.EditText;

import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.aam.MetadataMatcher;
import com.facebook.appevents.aam.MetadataRule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class f_2 {
    private final Set<String> processedText = new HashSet<>();

    public void b(EditText view) {
        String text = view.getText().toString().trim().toLowerCase(Locale.ROOT);
        // Each text is matched once; empty and over-long input is skipped.
        if (text.isEmpty() || text.length() > 100 || !processedText.add(text)) return;
        Map<String, String> userData = new HashMap<>();
        List<String> currentIndicators = MetadataMatcher.getCurrentViewIndicators(view);
        List<String> aroundIndicators = null;
        for (MetadataRule rule : MetadataRule.getRules()) {
            if (!rule.getValRule().isEmpty() && !MetadataMatcher.matchValue(text, rule.getValRule())) continue;
            if (MetadataMatcher.matchIndicator(currentIndicators, rule.getKeyRules())) {
                userData.put(rule.getName(), text);
                continue;
            }
            if (aroundIndicators == null) aroundIndicators = MetadataMatcher.getAroundViewIndicators(view);
            if (MetadataMatcher.matchIndicator(aroundIndicators, rule.getKeyRules())) userData.put(rule.getName(), text);
        }
        if (!userData.isEmpty()) InternalAppEventsLogger.setInternalUserData(userData);
    }
}
