package app.dispatch2

import androidx.work.ContentUriTriggers
import androidx.work.Constraints
import androidx.work.NetworkType

/** WorkManager's stored work description, under the name the dispatchers use. */
typealias WorkSpecModel = androidx.work.impl.model.WorkSpec

/** A stored WorkManager preference row (key and long value). */
typealias PreferenceEntry = androidx.work.impl.model.Preference

/**
 * Builds work constraints from their values in the order the dispatchers list them (network type,
 * charging, device idle, battery not low, storage not low, content trigger delays, trigger uris).
 */
fun workConstraints(
    requiredNetworkType: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<Any>,
): Constraints {
    val constraints = Constraints()
    constraints.requiredNetworkType = requiredNetworkType
    constraints.setRequiresCharging(requiresCharging)
    constraints.setRequiresDeviceIdle(requiresDeviceIdle)
    constraints.setRequiresBatteryNotLow(requiresBatteryNotLow)
    constraints.setRequiresStorageNotLow(requiresStorageNotLow)
    constraints.triggerContentUpdateDelay = contentTriggerUpdateDelayMillis
    constraints.triggerMaxContentDelay = contentTriggerMaxDelayMillis
    val triggers = ContentUriTriggers()
    for (trigger in contentUriTriggers) {
        if (trigger is ContentUriTriggers.Trigger) triggers.add(trigger.uri, trigger.shouldTriggerForDescendants())
    }
    constraints.setContentUriTriggers(triggers)
    return constraints
}
