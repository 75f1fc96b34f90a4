package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.i18n.LanguageChangeNotifier
import app.language.LocaleHelper
import app.network.ApiService
import app.session.UserSessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val sessionManager: UserSessionStore,
    internal val apiService: ApiService,
    private val appContext: Context
) : ViewModel() {

    /**
     * The config is read once at construction. This flow never emits a new list afterwards.
     */
    val languageOptionsFlow: StateFlow<List<LanguageOption>> = run {
        val configs = sessionManager.appConfigFlow.value?.lang.orEmpty()
        // A missing or empty lang config falls back to a single en_US option.
        if (configs.isNotEmpty()) {
            MutableStateFlow(
                configs.map { config ->
                    val normalizedCode = LocaleHelper.normalizeLanguage(config.langCode)
                    // Unmatched codes keep their own normalized code but get the label "English".
                    val label = when (LocaleHelper.normalizeLanguage(config.langCode)) {
                        "zh_CN" -> "简体中文"
                        "zh_TW" -> "繁體中文"
                        "en_US" -> "English"
                        "en_AE" -> "English (UAE)"
                        "ko_KR" -> "한국어"
                        "ja_JP" -> "日本語"
                        "es_ES" -> "Español"
                        "tr_TR" -> "Türkçe"
                        "ar_AE" -> "العربية"
                        "ru_RU" -> "Русский"
                        "pt_BR" -> "Português"
                        "id_ID" -> "Bahasa Indonesia"
                        "de_DE" -> "Deutsch"
                        "fr_FR" -> "Français"
                        "it_IT" -> "Italiano"
                        "th_TH" -> "ภาษาไทย"
                        "vi_VN" -> "Tiếng Việt"
                        "ms_MY" -> "Bahasa Melayu"
                        else -> "English"
                    }
                    LanguageOption(normalizedCode, label)
                }
            ).asStateFlow()
        } else {
            MutableStateFlow(
                listOf(
                    LanguageOption("en_US", "English")
                )
            ).asStateFlow()
        }
    }
    /**
     * Normalized the same way as the option codes, so the two can be compared directly.
     */
    private val currentLanguageState = MutableStateFlow(
        LocaleHelper.normalizeLanguage(sessionManager.getAppLanguage())
    )
    val currentLanguageFlow: StateFlow<String> = currentLanguageState.asStateFlow()

    private val pendingLanguageState = MutableStateFlow<String?>(null)
    val pendingLanguageFlow: StateFlow<String?> = pendingLanguageState.asStateFlow()

    val languageOptions: StateFlow<List<LanguageOption>> get() = languageOptionsFlow

    val currentLanguage: StateFlow<String> get() = currentLanguageFlow

    /** The code of a switch just made; the screen confirms it and closes. */
    val switchedLanguage: StateFlow<String?> get() = pendingLanguageFlow

    /** The highlighted code, as the language list follows it. */
    val selectedCode: StateFlow<String> get() = currentLanguageFlow

    val appliedCode: StateFlow<String?> get() = pendingLanguageFlow

    internal val languageCode: MutableStateFlow<String> get() = currentLanguageState

    internal val appliedLanguage: MutableStateFlow<String?> get() = pendingLanguageState

    /** Where the chosen language is stored. */
    internal val preferences: UserSessionStore get() = sessionManager

    /** The pending refresh of the language list, cancelled when the language changes. */
    internal var refreshTask: Any? = null

    /**
     * Switches the app language: the code is stored, applied as the app locale, published to the
     * screen and reported to the server, and the pages are told. Choosing the language already in
     * use does nothing.
     */
    fun saveLanguage(code: String) {
        val normalized = LocaleHelper.normalizeLanguage(code)
        if (normalized == currentLanguage.value) return
        sessionManager.saveAppLanguage(normalized)
        LocaleHelper.applyLanguage(normalized)
        languageCode.value = normalized
        appliedLanguage.value = normalized
        viewModelScope.launch { reportLanguageSwitchJob(normalized) }
        LanguageChangeNotifier.onLanguageChanged(normalized)
    }

    /** Clears the pending switch once the screen has handled this code. */
    fun clearSwitchedLanguage(code: String) {
        pendingLanguageState.compareAndSet(code, null)
    }

    companion object {
        internal const val TAG = "LanguageViewModel"
    }
}
