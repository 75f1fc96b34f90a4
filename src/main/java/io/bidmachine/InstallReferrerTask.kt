/*
 * Finishes the install-referrer handshake that CallbackAdapter starts. On an OK response it turns
 * the referrer details into InstallInfo, keeps a non-empty result on the provider and in
 * preferences, then ends the client connection.
 */
package io.bidmachine

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails

import app.multi.MixedHelper

import io.bidmachine.core.Logger
import io.bidmachine.internal.InstallInfo
import io.bidmachine.internal.utils.LogSafeRunnable
import io.bidmachine.util.edit

/**
 * callbackAdapter.target must be a MixedHelper holding the context, the referrer client and the
 * InstallInfoProvider in its primary, secondary and tertiary slots.
 */
class InstallReferrerTask(
    @JvmField val callbackAdapter: CallbackAdapter,
    @JvmField val responseCode: Int,
) : LogSafeRunnable {

    public override fun onRun() {
        val helper = callbackAdapter.target as MixedHelper
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                val provider = helper.tertiary as InstallInfoProvider
                val referrerDetails: ReferrerDetails = (helper.secondary as InstallReferrerClient).getInstallReferrer()
                val installInfo: InstallInfo = provider.toInstallInfo(referrerDetails)
                if (!installInfo.isEmpty()) {
                    (helper.tertiary as InstallInfoProvider).installInfo = installInfo
                    BidMachinePrefs.getPreferences(helper.primary as Context)
                        .edit { putString(InstallInfo.KEY, installInfo.logString) }
                }
            }
        } catch (e: Throwable) {
            // Failures inside the try are only logged, and because endConnection sits after the
            // try, the connection is still ended.
            Logger.w(e)
        }
        (helper.secondary as InstallReferrerClient).endConnection()
    }
}
