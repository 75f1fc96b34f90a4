/*
 * Keeps one process-wide flag of whether the device is connected: a state flow that collectors
 * observe, also read directly through isNetworkUnavailable. init seeds the flag from the active
 * network and registers a default-network callback that keeps it current.
 */
package com.zenritro.drama.app.module_base.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Watches the default network for the whole process. Until init runs the network counts as
 * available.
 */
object ConnectMonitor {
    private val availableState = MutableStateFlow(true)

    val isNetworkAvailableState: StateFlow<Boolean> = availableState.asStateFlow()

    val isNetworkUnavailable: Boolean
        get() = !availableState.value

    private var connectivityManager: ConnectivityManager? = null

    fun init(context: Context) {
        // Once a manager is stored, later calls return here, so one callback is registered per
        // process.
        if (connectivityManager != null) return
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        connectivityManager = manager
        availableState.value = isConnected(manager)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                availableState.value = true
            }

            override fun onLost(network: Network) {
                // Losing one network need not leave the device offline, so the flag is re-read
                // rather than set false.
                availableState.value = isConnected(manager)
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun isConnected(manager: ConnectivityManager): Boolean =
        manager.activeNetworkInfo?.isConnected == true
}
