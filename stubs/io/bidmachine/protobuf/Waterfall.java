/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The waterfall messages the GAM adapters read: an ad unit's request agent and targeting, and a result's estimated price. */
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AdUnit is made by a public constructor, not a protobuf builder; it turns null ids into "" and
 * keeps a read-only copy of the targeting map. EstimatedPrice getters give null for fields never
 * set, where protobuf gives the wrapper's default instance.
 */
public final class Waterfall {
    private Waterfall() {}

    public static final class Configuration {
        private Configuration() {}

        public static final class AdUnit {
            private final String adUnitId;
            private final String requestAgent;
            private final Map<String, String> customTargeting;

            public AdUnit(String adUnitId, String requestAgent, Map<String, String> customTargeting) {
                this.adUnitId = adUnitId == null ? "" : adUnitId;
                this.requestAgent = requestAgent == null ? "" : requestAgent;
                this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting == null ? Collections.<String, String>emptyMap() : customTargeting));
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            public Map<String, String> getCustomTargetingMap() {
                return customTargeting;
            }
        }
    }

    public static final class Result {
        private Result() {}

        public static final class EstimatedPrice {
            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(DoubleValue value, StringValue currency, UInt32Value precision) {
                this.value = value;
                this.currency = currency;
                this.precision = precision;
            }

            public DoubleValue getValue() {
                return value;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                public Builder setValue(DoubleValue value) {
                    this.value = value;
                    return this;
                }

                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(value, currency, precision);
                }
            }
        }
    }
}
