/*
 * Handles clicks on the settings screen by mode: 0 closes it, 1 and 2 open the user agreement or
 * privacy policy page, 3 clears the cache, and any other mode opens the developer dialog. That
 * dialog loads current values from appPreferences into its fields and switches. It then wires
 * SettingsCheckedListener modes 0 to 2 and two MultiClickListener instances to those controls.
 */
package app.feedback

import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.profile.MultiClickListener
import com.zenritro.drama.app.module_setting.SettingsActivity

class SettingsClickListener(
    private val activity: SettingsActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            // With no app config loaded, both the URL and the title fall back to empty strings.
            // The title is the first text findFirstText finds under the clicked view.
            1 -> activity.openWebPage(
                activity.sessionManager.appConfigFlow.value?.userAgreement.orEmpty(),
                SettingsActivity.findFirstText(view).orEmpty()
            )
            2 -> activity.openWebPage(
                activity.sessionManager.appConfigFlow.value?.privacyPolicy.orEmpty(),
                SettingsActivity.findFirstText(view).orEmpty()
            )
            3 -> {
                SettingsActivity.deleteRecursively(activity.cacheDir)
                activity.externalCacheDir?.let { SettingsActivity.deleteRecursively(it) }
                // This runs after both deletions, so the shown size is recomputed from the emptied
                // directories. externalCacheDir may be null, which skips its deletion.
                activity.updateCacheSize()
            }
            else -> {
                // The layout is inflated with no parent because setView places it inside the
                // dialog.
                val dialogView = activity.layoutInflater.inflate(LayoutIds.dialog_developer_mode, null)
                val dialog = androidx.appcompat.app.AlertDialog.Builder(
                    activity,
                    l.i_2.Theme_AppCompat_Dialog
                )
                    .setView(dialogView)
                    .create()
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                val passwordLayout = dialogView.findViewById<View>(ViewIds.passwordLayout)
                val devSettingsLayout = dialogView.findViewById<View>(ViewIds.devSettingsLayout)
                val passwordInput = dialogView.findViewById<EditText>(ViewIds.passwordInput)
                val confirmPasswordButton =
                    dialogView.findViewById<View>(ViewIds.confirmPasswordButton)
                val ipInput = dialogView.findViewById<EditText>(ViewIds.ipInput)
                val portInput = dialogView.findViewById<EditText>(ViewIds.portInput)
                val saveButton = dialogView.findViewById<View>(ViewIds.saveButton)
                val enableEvnSwitch = dialogView.findViewById<SwitchCompat>(ViewIds.enableEvnSwitch)
                val enableLogSwitch = dialogView.findViewById<SwitchCompat>(ViewIds.enableLogSwitch)
                val allowScreenCaptureSwitch = dialogView.findViewById<SwitchCompat>(ViewIds.allowScreenCaptureSwitch)
                ipInput.setText(activity.appPreferences.getProxyHost())
                portInput.setText(activity.appPreferences.getProxyPort())
                // Initial states are set before any listener is attached. Attaching first would
                // fire the listeners, and for the environment switch that would wipe stored
                // entries and restart the app.
                enableEvnSwitch.isChecked = activity.appPreferences.getBoolean("isTestEnv")
                enableLogSwitch.isChecked = activity.appPreferences.getBoolean("dev_log_enabled")

                allowScreenCaptureSwitch.isChecked = activity.appPreferences.getBoolean("isRecordScreenEnv")
                allowScreenCaptureSwitch.setOnCheckedChangeListener(SettingsCheckedListener(activity, 2))

                confirmPasswordButton.setOnClickListener(
                    MultiClickListener(
                        1,
                        passwordInput,
                        passwordLayout,
                        devSettingsLayout
                    )
                )
                saveButton.setOnClickListener(MultiClickListener(2, ipInput, portInput, activity))
                enableLogSwitch.setOnCheckedChangeListener(SettingsCheckedListener(activity, 0))
                enableEvnSwitch.setOnCheckedChangeListener(SettingsCheckedListener(activity, 1))
                dialog.show()
                // The window is sized after show() to the full screen width and half its height.
                // For example, a 1080x2400 pixel display gives a centered 1080x1200 window.
                dialog.window?.let { window ->
                    val metrics = activity.resources.displayMetrics
                    window.setLayout(
                        metrics.widthPixels,
                        (metrics.heightPixels * 0.5).toInt()
                    )
                    window.setGravity(Gravity.CENTER)
                }
            }
        }
    }
}
