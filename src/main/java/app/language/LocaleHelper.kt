/*
 * Turns language codes such as "it-IT", "en_US" or a Locale into one of the codes in
 * supportedLanguages, and applies that choice to the app. resolveLanguage takes the stored
 * "app_language" value or else the device's first locale, and normalizeLanguage folds any input to
 * a supported code, falling back to en_US. applyLanguage passes the matching hyphenated tag to
 * AppCompat's per-app locales. applyConfiguration and createLocalizedContext build a Locale with
 * toLocale, make it the process-wide JVM default and put it into a Resources Configuration.
 */
package app.language

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.common.util.SharedSettings
import java.util.Locale

/**
 * Helper unified per gestire lingue, Locale e Configuration.
 */
object LocaleHelper {

    /**
     * Returns the underscore code, not the tag: "pt" normalizes to "pt_BR", maps to the tag
     * "pt-BR", and "pt_BR" is returned.
     */
    fun applyLanguage(languageCode: String): String {
        val normalized = normalizeLanguage(languageCode)
        val localeTag = when (normalizeLanguage(normalized)) {
            "it_IT" -> "it-IT"
            "es_ES" -> "es-ES"
            "zh_CN" -> "zh-CN"
            "zh_TW" -> "zh-TW"
            "ar_AE" -> "ar-AE"
            "ru_RU" -> "ru-RU"
            "th_TH" -> "th-TH"
            "vi_VN" -> "vi-VN"
            "tr_TR" -> "tr-TR"
            "fr_FR" -> "fr-FR"
            "de_DE" -> "de-DE"
            "ms_MY" -> "ms-MY"
            "ko_KR" -> "ko-KR"
            "ja_JP" -> "ja-JP"
            "pt_BR" -> "pt-BR"
            "id_ID" -> "id-ID"
            "en_AE" -> "en-AE"
            "en_US" -> "en-US"
            else -> "en-US"
        }

        // Aggiorna le lingue dell'app solo se diverse da quelle correnti
        if (AppCompatDelegate.getApplicationLocales().toLanguageTags() != localeTag) {
            // The check compares the whole tag string, so a current list such as "it-IT,en-US"
            // differs from "it-IT" and is replaced by the single tag.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(localeTag))
        }
        return normalized
    }

    fun applyConfiguration(context: Context) {
        // also runs applyLanguage for its AppCompat effect and passes the resolved code on
        // unchanged.
        val appLang = resolveLanguage(context).also(::applyLanguage)
        val normalizedLang = normalizeLanguage(appLang)
        val locale = toLocale(normalizedLang)

        // Changes the default for locale-sensitive formatting across the whole process, not only
        // this context.
        Locale.setDefault(locale)

        val res = context.resources
        // Copies the current configuration so fields other than the locale, such as density or
        // orientation, are kept.
        val config = Configuration(res.configuration).apply {
            setLocale(locale)
            setLocales(LocaleList(locale))
        }

        res.updateConfiguration(config, res.displayMetrics)
    }
    /**
     * Input goes through normalizeLanguage first, so any blank or unsupported code yields
     * Locale.US.
     */
    fun toLocale(languageCode: String): Locale = when (normalizeLanguage(languageCode)) {
        "it_IT" -> Locale("it", "IT")
        "es_ES" -> Locale("es", "ES")
        "zh_CN" -> Locale.SIMPLIFIED_CHINESE
        "zh_TW" -> Locale.TRADITIONAL_CHINESE
        "ar_AE" -> Locale("ar", "AE")
        "ru_RU" -> Locale("ru", "RU")
        "th_TH" -> Locale("th", "TH")
        "vi_VN" -> Locale("vi", "VN")
        "tr_TR" -> Locale("tr", "TR")
        "fr_FR" -> Locale.FRANCE
        "de_DE" -> Locale.GERMANY
        "ms_MY" -> Locale("ms", "MY")
        "ko_KR" -> Locale.KOREA
        "ja_JP" -> Locale.JAPAN
        "pt_BR" -> Locale("pt", "BR")
        "id_ID" -> Locale("id", "ID")
        "en_AE" -> Locale("en", "AE")
        "en_US" -> Locale.US
        else -> Locale.US
    }

    fun getSavedLanguage(context: Context): String {
        val merged = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        // AppCompat's stored tags win, and only the first is used, so "zh-TW,en-US" gives "zh_TW";
        // with no stored tags it falls back to resolveLanguage.
        return if (merged.isNotBlank()) normalizeLanguage(merged.substringBefore(',')) else resolveLanguage(context)
    }

    /** The device's primary language as one of the app's codes (en_US when unsupported). */
    fun systemLanguage(context: Context): String =
        normalizeLanguage(toLanguageCode(context.resources.configuration.locales[0]))

    /**
     * Chinese is split by country alone: CN and SG give zh_CN, TW, HK and MO give zh_TW, and a
     * locale with no country gives zh_CN. English keeps only AE, so en-GB becomes en_US; other
     * languages ignore the country.
     */
    fun toLanguageCode(locale: Locale): String {
        val language = locale.language.lowercase(Locale.ROOT)
        val country = locale.country.uppercase(Locale.ROOT)

        return when {
            language == "zh" && (country == "CN" || country == "SG") -> "zh_CN"
            language == "zh" && (country == "TW" || country == "HK" || country == "MO") -> "zh_TW"
            language == "zh" -> "zh_CN"

            language == "en" -> when (country) {
                "AE" -> "en_AE"
                else -> "en_US"
            }

            language == "ar" -> "ar_AE"
            language == "ja" -> "ja_JP"
            language == "ko" -> "ko_KR"
            language == "pt" -> "pt_BR"
            // Older Java Locale reports Indonesian as "in", so both spellings are accepted.
            language == "id" || language == "in" -> "id_ID"
            language == "ms" -> "ms_MY"
            language == "es" -> "es_ES"
            language == "ru" -> "ru_RU"
            language == "th" -> "th_TH"
            language == "fr" -> "fr_FR"
            language == "de" -> "de_DE"
            language == "vi" -> "vi_VN"
            language == "tr" -> "tr_TR"
            language == "it" -> "it_IT"
            else -> "en_US"
        }
    }

    /**
     * normalizeLanguage returns entries of this list verbatim, and its fallback branches produce
     * only codes listed here, so every result it gives is a member.
     */
    val supportedLanguages = listOf(
        "en_US",
        "zh_CN",
        "ja_JP",
        "ko_KR",
        "es_ES",
        "zh_TW",
        "id_ID",
        "th_TH",
        "pt_BR",
        "fr_FR",
        "de_DE",
        "en_AE",  // English UAE
        "ar_AE",
        "vi_VN",  // Vietnamita
        "tr_TR",  // Turco
        "ms_MY",// Malese
        "ru_RU",// Russian
        "it_IT" // Italian
    )

    /**
     * Normalizza la lingua alle lingue supportate.
     * Riceve un codice lingua (es. "it-IT", "en_US", "en-GB") e ritorna un codice normalizzato.
     * Se la lingua non è supportata, fallback a "en_US".
     */
    fun normalizeLanguage(languageCode: String?): String {
        if (languageCode.isNullOrBlank()) return "en_US"

        // Normalizza: sostituisci trattini con underscore e pulisci
        val normalized = languageCode.replace("-", "_").trim()

        // Prima verifica se la lingua completa è in supportedLanguages (match esatto)
        val exactMatch = supportedLanguages.find { it.equals(normalized, ignoreCase = true) }
        // Returns the list's own spelling, so "it_it" comes back as "it_IT".
        if (exactMatch != null) {
            return exactMatch
        }

        // Altrimenti prova a ricavare una lingua supportata dal codice ("it_IT" -> "it")
        val parts = normalized.split("_")
        val langCode = parts[0].lowercase(Locale.ROOT)

        // Only en and zh look past the first underscore. "zh_Hant" gives zh_TW, but "zh-Hant-TW"
        // becomes "HANT_TW" and falls to zh_CN. Other languages ignore the region, so "pt-PT"
        // gives pt_BR.
        return when (langCode) {
            "en" -> when (normalized.substringAfter("_", "").uppercase(Locale.ROOT)) {
                "" -> "en_US"
                "US" -> "en_US"
                "AE" -> "en_AE"
                else -> "en_US"
            }

            "zh" -> when (normalized.substringAfter("_", "").uppercase(Locale.ROOT)) {
                "", "CN", "SG" -> "zh_CN"
                "TW", "HK", "MO", "HANT" -> "zh_TW"
                else -> "zh_CN"
            }

            "ja" -> "ja_JP"
            "ko" -> "ko_KR"
            "es" -> "es_ES"
            "pt" -> "pt_BR"
            "it" -> "it_IT"
            "id", "in" -> "id_ID"  // "in" è codice vecchio di Android per Indonesiano
            "th" -> "th_TH"
            "fr" -> "fr_FR"
            "de" -> "de_DE"
            "ar" -> "ar_AE"
            "vi" -> "vi_VN"  // Vietnamita
            "tr" -> "tr_TR"  // Turco
            "ms" -> "ms_MY"  // Malese
            "ru" -> "ru_RU"

            else -> "en_US"
        }
    }

    /**
     * Recupera la lingua salvata, o quella di default:
     * 1️⃣  Se l’utente ha salvato la lingua → ritorna quella.
     * 2️⃣  Se è la prima volta → controlla la lingua del sistema.
     * 3️⃣  Se non è supportata → ritorna en_US.
     */
    fun resolveLanguage(context: Context): String {
        val saved = SharedSettings.getPreferences(context).getString("app_language")

        // Any non-null stored value wins, even a blank one, which normalizeLanguage then turns
        // into en_US instead of the device language.
        val target = saved
            ?: context.resources.configuration.locales[0]
                .let { toLanguageCode(it) }

        return normalizeLanguage(target)
    }

    /**
     * Leaves base untouched and returns a new Context whose resources use the resolved locale;
     * unlike applyConfiguration it does not touch AppCompat's application locales.
     */
    fun createLocalizedContext(base: Context): Context {
        val localeCode = resolveLanguage(base)
        val locale = toLocale(localeCode)
        Locale.setDefault(locale)

        val config = Configuration(base.resources.configuration).apply {
            setLocale(locale)
            setLocales(LocaleList(locale))
        }

        return base.createConfigurationContext(config)
    }
}
