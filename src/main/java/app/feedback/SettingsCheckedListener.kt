/*
 * Saves a settings switch to appPreferences under a key chosen by mode. Mode 0 also toggles
 * AfLogger at once, mode 1 switches the test environment, and modes 2 and 3 only store a flag.
 * Other modes forward the state to a Chip. Modes 0 to 3 need a SettingsActivity and other modes
 * need a Chip; otherwise the cast throws ClassCastException.
 */
package app.feedback

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.zenritro.drama.app.module_setting.SettingsActivity
import logging.AfLogger
import utils.AppUtils

class SettingsCheckedListener(
    private val activity: KeyEvent.Callback,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        when (mode) {
            0 -> {
                (activity as SettingsActivity).appPreferences.putBoolean("dev_log_enabled", isChecked)
                AfLogger.enabled = isChecked
            }
            1 -> {
                val settingsActivity = activity as SettingsActivity
                settingsActivity.appPreferences.putBoolean("isTestEnv", isChecked)
                // Clears the stored login, history, user info, config and ad scene entries before
                // the restart, so the restarted app does not read them.
                settingsActivity.appPreferences.remove("localLoginEntity")
                settingsActivity.appPreferences.remove("vid_history")
                settingsActivity.appPreferences.remove("user_info")
                settingsActivity.appPreferences.remove("app_config")
                settingsActivity.appPreferences.remove("ad_scenes_list")
                AppUtils.restartApp(settingsActivity)
            }
            2 -> {
                (activity as SettingsActivity).appPreferences.putBoolean("isRecordScreenEnv", isChecked)
            }
            3 -> {
                (activity as SettingsActivity).appPreferences.putBoolean(
                    "picture_in_picture_enabled",
                    isChecked
                )
            }
            else -> {
                // Delegates to the chip's own checked-change handling.
                (activity as Chip).setChecked(isChecked)
            }
        }
    }
}
