/*
 * Builds Ad Manager requests from a waterfall ad unit and turns paid-event values into waterfall
 * EstimatedPrice messages. A price comes either directly from an AdValue or from fields read
 * reflectively off an arbitrary object. The methods keep no state and do not depend on each other.
 * createAdRequest is the shared request builder for the banner, interstitial and rewarded loaders.
 */
package app.ads.gam2;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Map;

public abstract class GamAdUtils {
  public static AdManagerAdRequest createAdRequest(Waterfall.Configuration.AdUnit adUnit) {
    AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
    String requestAgent = adUnit.getRequestAgent();
    // TextUtils.isEmpty is true for both null and "", so the request agent is set only when one is
    // actually present.
    if (!TextUtils.isEmpty(requestAgent)) {
      builder.setRequestAgent(requestAgent);
    }
    for (Map.Entry<String, String> targeting : adUnit
            .getCustomTargetingMap()
            .entrySet()) {
      String key = targeting.getKey();
      String value = targeting.getValue();
      // A pair is skipped if its key or its value is null or empty; for example {"a":"1","b":""}
      // adds only a=1.
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        builder.addCustomTargeting(key, value);
      }
    }
    return builder.build();
  }

  /**
   * The three AdValue fields are copied unchanged, so the value stays in micros: 1500000 micros is
   * stored as 1500000.0, not 1.5.
   */
  public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
    return Waterfall.Result.EstimatedPrice.newBuilder()
            .setValue(DoubleValue.newBuilder()
                    .setValue(adValue.getValueMicros())
                    .build())
            .setCurrency(StringValue.newBuilder()
                    .setValue(adValue.getCurrencyCode())
                    .build())
            .setPrecision(UInt32Value.newBuilder()
                    .setValue(adValue.getPrecisionType())
                    .build())
            .build();
  }

  /**
   * Returns null when the path lookup yields nothing, when none of the three fields is found, or
   * when any lookup or cast throws. If at least one field is found, a partial price is returned.
   */
  public static Waterfall.Result.EstimatedPrice estimatedPriceFromPath(
          Object fullObj,
          String[] path) {
    try {
      Object entityObject = ReflectionUtils.findValueByPath(fullObj, path);
      if (entityObject != null) {
        // Fields b, c and d are cast to Integer, String and Number. A value of another type throws
        // ClassCastException, and the catch below turns that into a null result.
        Integer precision = (Integer) ReflectionUtils.findValue(entityObject, "b");
        String currency = (String) ReflectionUtils.findValue(entityObject, "c");
        Number valueNumber = (Number) ReflectionUtils.findValue(entityObject, "d");
        // Any Number subtype is accepted; for example a Long 2000 becomes 2000.0.
        Double value = valueNumber != null ? valueNumber.doubleValue() : null;
        if (precision != null || currency != null || value != null) {
          // Only the fields that were found are set
          Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
          if (value != null) {
            builder.setValue(DoubleValue.newBuilder()
                    .setValue(value.doubleValue())
                    .build());
          }
          if (currency != null) {
            builder.setCurrency(StringValue.newBuilder()
                    .setValue(currency)
                    .build());
          }
          if (precision != null) {
            builder.setPrecision(UInt32Value.newBuilder()
                    .setValue(precision.intValue())
                    .build());
          }
          return builder.build();
        }
      }
    } catch (Throwable throwable) {
      // do nothing
    }
    return null;
  }
}
