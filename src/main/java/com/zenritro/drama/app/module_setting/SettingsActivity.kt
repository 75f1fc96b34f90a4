/*
 * Runs the settings screen: legal pages open in WebActivity under a language-prefixed URL, and the
 * cache size is shown and can be cleared. It also has a picture-in-picture preference switch and a
 * version label whose rapid taps reveal a developer card. An intent extra can forward straight to
 * LanguageActivity.
 */
package com.zenritro.drama.app.module_setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import analytics2.PageRegistry
import analytics2.TrackPage
import app.feedback.LayoutIds
import app.feedback.ViewIds
import app.language.AppPreferences
import app.language.LocaleHelper
import app.res.StringResources
import app.session.UserSessionStore
import com.zenritro.drama.app.module_web.WebActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(LayoutIds.activity_settings) {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var sessionManager: UserSessionStore

    internal var devModeTapCount: Int = 0
    internal var lastTapTime: Long = 0L

    override fun currentTrackPage(): TrackPage = PageRegistry.setting

    override fun initView(savedInstanceState: Bundle?) {
        val root = findViewById<View>(ViewIds.settingsContent)
        applyNavigationBarPadding(root)

        findViewById<View>(ViewIds.backButton).setOnClickListener { finish() }
        findViewById<View>(ViewIds.termsButton).setOnClickListener {
            // A missing config or URL becomes an empty string, which openWebPage passes through
            // unchanged because it has no scheme.
            openWebPage(sessionManager.appConfigFlow.value?.userAgreement.orEmpty(), getString(StringResources.settings_terms_conditions))
        }
        findViewById<View>(ViewIds.privacyButton).setOnClickListener {
            openWebPage(sessionManager.appConfigFlow.value?.privacyPolicy.orEmpty(), getString(StringResources.settings_privacy_policy))
        }
        findViewById<View>(ViewIds.clearCacheButton).setOnClickListener {
            // The internal cache and, when present, the external cache are emptied, then the label
            // is recomputed from what remains.
            deleteRecursively(cacheDir)
            externalCacheDir?.let { deleteRecursively(it) }
            updateCacheSize()
        }
        val context = applicationContext
        findViewById<TextView>(ViewIds.versionView).text = getString(
            StringResources.settings_version_format,
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0",
        )
        findViewById<SwitchCompat>(ViewIds.pictureInPictureSwitch).apply {
            isChecked = appPreferences.getBoolean("picture_in_picture_enabled")
            setOnCheckedChangeListener { _, isChecked ->
                appPreferences.saveBoolean("picture_in_picture_enabled", isChecked)
            }
        }

        val devModeCard = findViewById<View>(ViewIds.devModeCard)
        // Taps more than 2000 ms apart restart the count. Taps at 0, 1500, 3000, 4500 and 6000 ms
        // reach 5 and show the card, and every later tap shows the toast again.
        findViewById<View>(ViewIds.versionView).setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTapTime > 2000L) {
                devModeTapCount = 0
            }
            lastTapTime = now
            devModeTapCount++
            if (devModeTapCount >= 5) {
                devModeCard.visibility = View.VISIBLE
                Toast.makeText(this, "Developer Mode Enabled", Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<View>(ViewIds.devModeButton).setOnClickListener {
            Log.d("SettingsActivity", "Developer mode button clicked")
        }

        updateCacheSize()

        if (intent.getBooleanExtra("extra_open_language", false)) {
            // Posting to the content view makes the launch run after initView returns rather than
            // from inside it.
            findViewById<View>(ViewIds.settingsContent).post {
                startActivity(Intent(this, LanguageActivity::class.java))
            }
        }
    }

    fun openWebPage(baseUrl: String, title: String) {
        val language = LocaleHelper.getSavedLanguage(this)
        // Insert the language as the first path segment right after the host
        val schemeEnd = baseUrl.indexOf("://")
        val url = if (schemeEnd < 0) {
            baseUrl
        } else {
            val pathStart = baseUrl.indexOf("/", schemeEnd + 3)
            if (pathStart < 0) {
                "$baseUrl/$language"
            } else {
                baseUrl.substring(0, pathStart) + "/" + language + baseUrl.substring(pathStart)
            }
        }
        startActivity(
            Intent(this, WebActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("fallback_url", baseUrl),
        )
    }

    fun updateCacheSize() {
        val cacheSize = directorySize(cacheDir)
        val externalCacheSize = externalCacheDir?.let { directorySize(it) } ?: 0L
        val totalSize = cacheSize + externalCacheSize

        // Under 1024 bytes the label shows 0B rather than the byte count. KB uses integer
        // division, so 1536 bytes shows 1KB. Larger sizes use two decimals with a US locale, so
        // 1572864 bytes shows 1.50MB.
        val (value, unit) = when {
            totalSize < 1024L -> "0" to "B"
            totalSize < 1024L * 1024L -> (totalSize / 1024L).toString() to "KB"
            totalSize < 1024L * 1024L * 1024L -> String.format(Locale.US, "%.2f", totalSize / (1024.0 * 1024.0)) to "MB"
            else -> String.format(Locale.US, "%.2f", totalSize / (1024.0 * 1024.0 * 1024.0)) to "GB"
        }
        findViewById<TextView>(ViewIds.cacheValueView).text = "$value$unit"
    }

    override fun statusBarInsetTarget(): View = findViewById(ViewIds.settingsContent)

    /**
     * A non-directory argument or a null listing adds 0.
     */
    private fun directorySize(dir: File): Long {
        var size = 0L
        if (dir.isDirectory) {
            dir.listFiles()?.forEach { child ->
                size += if (child.isDirectory) directorySize(child) else child.length()
            }
        }
        return size
    }

    companion object {
        /**
         * Deletes every plain file at any depth but leaves the directories, including the given
         * one, in place.
         */
        internal fun deleteRecursively(file: File) {
            if (file.isDirectory) {
                file.listFiles()?.forEach { child ->
                    if (child.isDirectory) deleteRecursively(child) else child.delete()
                }
            }
        }

        /**
         * Checks only direct children, in order. A non-ViewGroup or a group with no TextView child
         * gives null.
         */
        internal fun findFirstText(view: View): String? {
            val group = view as? ViewGroup ?: return null
            for (index in 0 until group.childCount) {
                val child = group.getChildAt(index)
                if (child is TextView) return child.text?.toString()
            }
            return null
        }
    }
}
