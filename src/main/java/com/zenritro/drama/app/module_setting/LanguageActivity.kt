/*
 * Shows the language options and saves a tapped one through the view model, then waits for the
 * switchedLanguage flow to report the change. Only then does it show a success toast and close.
 * The adapter callback writes to the view model, and the view model's flow drives
 * showSuccessAndFinish.
 */
package com.zenritro.drama.app.module_setting

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.PageRegistry
import analytics2.TrackPage
import app.feedback.LayoutIds
import app.feedback.ViewIds
import app.res.StringResources
import app.viewmodel.LanguageViewModel
import dagger.hilt.android.AndroidEntryPoint
import feedback.LanguageAdapter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity(LayoutIds.activity_language) {

    companion object

    val viewModel: LanguageViewModel by viewModels()
    internal val languageAdapter: LanguageAdapter  = LanguageAdapter { code ->
        viewModel.saveLanguage(code)
    }

    override fun currentTrackPage(): TrackPage = PageRegistry.language

    override fun initView(savedInstanceState: Bundle?) {
        val root = findViewById<View>(ViewIds.languageRoot)
        applyNavigationBarPadding(root)

        findViewById<View>(ViewIds.backButton).setOnClickListener { finish() }
        findViewById<RecyclerView>(ViewIds.languageRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = languageAdapter
        }
        // The options and current language are submitted once, as a snapshot; later changes to
        // those values do not re-submit the list.
        languageAdapter.submit(viewModel.languageOptions.value, viewModel.currentLanguage.value)
    }

    override fun observeUi() {
        lifecycleScope.launch {
            // Null emissions are skipped, so only a reported switch leads to the toast and finish.
            viewModel.switchedLanguage.collect { code ->
                if (code != null) showSuccessAndFinish(code)
            }
        }
    }

    override fun statusBarInsetTarget(): View = findViewById(ViewIds.languageRoot)

    internal fun showSuccessAndFinish(code: String) {
        // The pending value is cleared with the code before the toast. Finish is then posted on
        // the root view with a 500 ms delay instead of running at once.
        viewModel.clearSwitchedLanguage(code)
        Toast.makeText(this, getString(StringResources.language_switch_success), Toast.LENGTH_SHORT).show()
        findViewById<View>(ViewIds.languageRoot).postDelayed({ finish() }, 500L)
    }
}

/** The view model under its Java getter name, as the collectors and dispatchers call it. */
internal fun LanguageActivity.getViewModel(): LanguageViewModel = viewModel
