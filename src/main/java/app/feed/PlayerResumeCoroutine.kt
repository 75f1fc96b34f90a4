/*
 * Suspends until the language pack loads, then calls markPreloaded(1, true) on the preload helper.
 */
package app.feed

import app.language.LanguageLoader

/**
 * 等待语言加载完成后，标记预加载助手
 */
internal suspend fun PlayerResumeCoroutine(fragment: ForYouFragment) {
    // 等待语言包加载完成
    LanguageLoader.awaitLoad()
    fragment.preloadHelper.markPreloaded(1, true)
}
