/*
 * Own-tree name for Hilt's GeneratedComponentManager: anything that hands out a generated
 * component (the application, each activity, each activity's component manager).
 */
package q9;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
}
