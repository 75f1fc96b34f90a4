/* Stand-in for the Moloco SDK's service locator (com.moloco.sdk.service_locator; Moloco is not served): lazyInstance gives the shared locator, made on first read. */
package com.moloco.sdk.service_locator;

public final class ServiceLocator {
    public static final yb.y_2 lazyInstance = new yb.y_2(ServiceLocator::new);

    private ServiceLocator() {
    }
}
