/*
 * Own-tree name for Hilt's ApplicationComponentManager: builds the singleton component once, on
 * first use, from the supplier it is given.
 */
package o9;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import q9.b_2;

public final class g_2 implements b_2 {
    private final ApplicationComponentManager manager;

    public g_2(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
