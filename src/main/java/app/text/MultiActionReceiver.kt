/*
 * One broadcast receiver class serves several unrelated callers. The action code given at
 * construction picks the branch of onReceive that runs, and that branch casts target to the type
 * it expects. Depending on the branch, the receiver hands work to a background executor along with
 * itself, works out a network state and reports it to a helper, stops a target, refreshes audio
 * capabilities, or updates a login button or profile picture. A target whose type does not match
 * its action code fails with ClassCastException at the first broadcast, not at construction.
 */
package app.text

import actions.ActionTask
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import api.ApiServiceBase
import app.events.TaskRunner
import audio.AudioCapabilitiesUtil
import audio.CapabilitiesListener
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ProfilePictureView
import com.facebook.v_2
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.preload.c_2
import control.Stoppable
import io.bidmachine.media3.common.util.NetworkTypeObserver
import io.bidmachine.media3.exoplayer.audio.AudioCapabilities
import io.bidmachine.media3.exoplayer.audio.AudioCapabilitiesReceiver
import io.bidmachine.media3.exoplayer.w0_2
import login.LoginViewHolder
import util.BuildVersion
import util.NetworkCallbackHelper

class MultiActionReceiver(
    val target: Any,
    val action: Int,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (action) {
            0 -> {
                // The work leaves the receiver's thread and goes to the observer's executor;
                // TaskRunner receives this receiver and the context.
                val observer = target as NetworkTypeObserver
                observer.backgroundExecutor.execute(TaskRunner(13, this, context))
            }

            1 -> {
                val helper = target as NetworkCallbackHelper
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var state = 0
                // The state stays 0 when no connectivity service is returned or when reading the
                // active network throws SecurityException.
                if (cm != null) {
                    try {
                        val activeNetwork = cm.activeNetworkInfo
                        // Having no active network, or one that is not connected, gives state 1
                        // before the network type is looked at.
                        state = if (activeNetwork == null || !activeNetwork.isConnected) {
                            1
                        } else {
                            when (activeNetwork.type) {
                                // Types 0, 4 and 5 are refined by subtype. For example, type 0
                                // with subtype 13 gives 5 and subtype 2 gives 3. Subtype 20 gives
                                // 9 only on SDK 29 or later, and 0 otherwise.
                                0, 4, 5 ->
                                    when (activeNetwork.subtype) {
                                        20 -> if (BuildVersion.SDK_INT >= 29) 9 else 0
                                        10, 11, 12, 8, 15, 14, 17, 6, 7, 3, 5, 9, 4 -> 4
                                        1, 2 -> 3
                                        18 -> 2
                                        13 -> 5
                                        else -> 6
                                    }

                                6 -> 5
                                9 -> 7
                                1 -> 2
                                else -> 8
                            }
                        }
                    } catch (_: SecurityException) {
                    }
                }

                val sdkInt2 = BuildVersion.SDK_INT
                // On SDK 31 and later, a state of 5 is not reported directly. A telephony callback
                // built from helper is registered on the main executor and then unregistered. If
                // either call throws a RuntimeException, 5 is reported as it stands.
                if (sdkInt2 >= 31 && state == 5) {
                    try {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = SessionManager(helper, 1)
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (_: RuntimeException) {
                        NetworkCallbackHelper.updateNetworkType(helper, 5)
                    }
                } else {
                    NetworkCallbackHelper.updateNetworkType(helper, state)
                }
            }

            2 -> {
                val action = intent.action
                // The broadcast's action string goes unchanged to a task run through
                // ApiServiceBase.
                ApiServiceBase.execute(ActionTask(13, this, action))
            }

            3 -> {
                (target as Stoppable).stop()
            }

            4 -> {
                // The sticky broadcast replayed at registration is skipped, so the listener only
                // hears about changes that arrive afterwards.
                val isSticky = this.isInitialStickyBroadcast
                if (!isSticky) {
                    val listener = target as CapabilitiesListener
                    listener.onCapabilitiesChanged(
                        AudioCapabilitiesUtil.getCapabilities(
                            context, intent,
                            listener.audioAttributes, listener.routedDevice,
                        ),
                    )
                }
            }

            5 -> {
                // Broadcasts with any other action have no effect here. On a token change, the
                // login button's text and icon are refreshed.
                if (intent.action == "com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED") {
                    val tokenManager = com.facebook.AccessTokenManager.getInstance()
                    @Suppress("DEPRECATION")
                    val oldToken = intent.getParcelableExtra<AccessToken?>("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN")
                    @Suppress("DEPRECATION")
                    val newToken = intent.getParcelableExtra<AccessToken?>("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN")
                    val holder = target as LoginViewHolder
                    val button = holder.view as LoginButton
                    button.setButtonText()
                    button.setButtonIcon()
                }
            }

            6 -> {
                if (intent.action == "com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED") {
                    @Suppress("DEPRECATION")
                    val oldProfile = intent.getParcelableExtra<Profile?>("com.facebook.sdk.EXTRA_OLD_PROFILE")
                    @Suppress("DEPRECATION")
                    val newProfile = intent.getParcelableExtra<Profile?>("com.facebook.sdk.EXTRA_NEW_PROFILE")
                    val holder = target as LoginViewHolder
                    val profilePictureView = holder.view as ProfilePictureView
                    // When no new profile arrives, null is passed, which sets the picture's
                    // profile id to null.
                    val profileId = if (newProfile != null) {
                        newProfile.id
                    } else {
                        null
                    }
                    profilePictureView.setProfileId(profileId)
                    profilePictureView.f(true)
                }
            }

            7 -> {
                val debugLogger = target as w0_2
                debugLogger.c.runInBackground(
                    c_2(
                        this,
                        16,
                    ),
                )
            }

            else -> {
                // Any action code outside 0 to 7 lands in this branch. As in case 4, the initial
                // sticky broadcast is skipped, and the capabilities are computed from the
                // receiver's own attributes and routed device.
                val isSticky = this.isInitialStickyBroadcast
                if (!isSticky) {
                    val receiver = target as AudioCapabilitiesReceiver
                    val capabilities = AudioCapabilities.getCapabilitiesInternal(
                        context, intent,
                        receiver.audioAttributes, receiver.routedDevice,
                    )
                    receiver.onNewAudioCapabilities(capabilities)
                }
            }
        }
    }
}
