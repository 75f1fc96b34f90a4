package com.brilano.sdk.core.ads;

import java.util.Collections;
import java.util.List;

/** The networks built into the mediation and lookups by service name. */
public abstract class AdRegistry {
    private static final List<ProbeProvider> PROVIDERS =
            Collections.<ProbeProvider>singletonList(new SdkInitializer());

    public static List getProviders() {
        return PROVIDERS;
    }

    public static ProbeProvider findProvider(ServiceName item) {
        if (item == null || item.isBlank()) {
            return null;
        }
        for (ProbeProvider provider : PROVIDERS) {
            if (item.equals(provider.getKey())) {
                return provider;
            }
        }
        return null;
    }

    public static ProbeProvider find(ServiceName item) {
        return findProvider(item);
    }

    public static ProbeProvider lookup(ServiceName item) {
        return findProvider(item);
    }

    /** A config value (a network name, or its numeric id) as a service name; EMPTY when unknown. */
    public static ServiceName toServiceName(Object value) {
        if (value == null) {
            return ServiceName.EMPTY;
        }
        String text = ServiceName.normalize(String.valueOf(value));
        for (ProbeProvider provider : PROVIDERS) {
            ServiceName key = provider.getKey();
            if (ServiceName.normalize(key.name).equals(text) || String.valueOf(key.id).equals(text)) {
                return key;
            }
        }
        return ServiceName.EMPTY;
    }
}
