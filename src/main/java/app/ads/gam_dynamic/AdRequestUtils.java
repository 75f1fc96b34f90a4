/*
 * Converts between GAM and the waterfall protobuf types. buildAdRequest turns an ad unit's request
 * agent and custom targeting into an AdManagerAdRequest. toEstimatedPrice copies a paid-event
 * AdValue into an EstimatedPrice. extractEstimatedPrice builds the same message by reading fields
 * reflectively from any object. The class is abstract and has only static methods, so it is never
 * instantiated.
 */
package app.ads.gam_dynamic;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Map;

public abstract class AdRequestUtils {

  public static AdManagerAdRequest buildAdRequest(Waterfall.Configuration.AdUnit adUnit) {

    AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

    String requestAgent = adUnit.getRequestAgent();
    // TextUtils.isEmpty is true for null as well as for "", so an unset agent leaves the builder's
    // default in place.
    if (!TextUtils.isEmpty(requestAgent)) {
      builder.setRequestAgent(requestAgent);
    }

    Map<String, String> customTargeting = adUnit.getCustomTargetingMap();
    for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      // Entries with an empty key or an empty value are dropped. For example, {a=1, b=""} adds
      // only a=1.
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        builder.addCustomTargeting(key, value);
      }
    }

    return builder.build();
  }

  public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue value) {
    // The micros amount is stored as it is, not divided by a million, so an AdValue of 2500 micros
    // gives a value of 2500.0. The precision type is copied as an unsigned int.
    return Waterfall.Result.EstimatedPrice.newBuilder()
      .setValue(DoubleValue.newBuilder().setValue(value.getValueMicros()).build())
      .setCurrency(StringValue.newBuilder().setValue(value.getCurrencyCode()).build())
      .setPrecision(UInt32Value.newBuilder().setValue(value.getPrecisionType()).build())
      .build();
  }

  // Reads precision, currency and value reflectively from the object found at the given path
  public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(Object wrapper, String[] path) {
    try {
      Object node = ReflectionUtils.findValueByPath(wrapper, path);
      if (node == null) {
        return null;
      }

      Integer precision = (Integer) ReflectionUtils.findValue(node, "b");
      String currency = (String) ReflectionUtils.findValue(node, "c");

      Number numericValue = (Number) ReflectionUtils.findValue(node, "d");
      // Any Number is widened to double, so a Long 2500 becomes 2500.0. A missing field stays null
      // and is left unset below.
      Double value = numericValue != null ? numericValue.doubleValue() : null;

      // A node with none of the three fields yields null rather than an empty message.
      if (precision == null && currency == null && value == null) {
        return null;
      }

      Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();

      if (value != null) {
        builder.setValue(DoubleValue.newBuilder().setValue(value).build());
      }
      if (currency != null) {
        builder.setCurrency(StringValue.newBuilder().setValue(currency).build());
      }
      if (precision != null) {
        builder.setPrecision(UInt32Value.newBuilder().setValue(precision).build());
      }

      return builder.build();
    } catch (Throwable e) {
      return null;
    }
  }
}
