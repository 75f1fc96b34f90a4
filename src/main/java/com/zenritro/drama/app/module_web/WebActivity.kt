/*
 * Shows a web page in a WebView with a dark background, a back button that finishes the activity,
 * and a title read from the intent. JavaScript is enabled. Navigations to http and https load
 * normally, while any other scheme is blocked and, if a fallback URL extra was given, replaced by
 * loading that URL. Nothing loads when the url extra is missing or blank.
 */
package com.zenritro.drama.app.module_web

import analytics2.PageRegistry
import analytics2.TrackPage
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.zenritro.drama.app.module_base.ui.BaseActivity

/**
 * 通用 WebView 页面。
 *
 * 通过 Intent 传递参数：
 *  - [KEY_URL]：要加载的 URL
 *  - [KEY_TITLE]：顶部标题（可选）
 *  - [KEY_FALLBACK_URL]：当页面跳转到 WebView 无法处理的自定义 scheme 时使用的兜底 http(s) URL（可选）
 */
class WebActivity : BaseActivity(R.layout.activity_web) {

    override fun currentTrackPage(): TrackPage = PageRegistry.activityH5

    /**
     * Parsed once per instance and applied to both the window and the WebView, so the area behind
     * the page matches before content draws.
     */
    private val backgroundColor = "#100F10".toColorInt()

    override fun initView(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(ColorDrawable(backgroundColor))

        // 跟随系统导航栏（如手势条），适配全面屏
        applyNavigationBarPadding(findViewById(R.id.webRoot))

        findViewById<View>(R.id.backButton).setOnClickListener {
            finish()
        }

        // orEmpty gives a blank title when the extra is absent.
        findViewById<TextView>(R.id.titleText).text = intent.getStringExtra(KEY_TITLE).orEmpty()

        val webView = findViewById<WebView>(R.id.webView)
        webView.setBackgroundColor(backgroundColor)
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        val fallbackUrl = intent.getStringExtra(KEY_FALLBACK_URL)
        webView.webViewClient = object : android.webkit.WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val target = url ?: return false
                val scheme = target.substringBefore("://", "").lowercase()
                // Returning false lets the WebView load http(s) URLs itself.
                if (scheme == "http" || scheme == "https") return false
                // 非 http(s) scheme WebView 无法处理：有兜底 URL 时改为加载兜底地址，否则拦截
                val fallback = fallbackUrl
                if (!fallback.isNullOrBlank()) {
                    view?.loadUrl(fallback)
                }
                // Returning true in both cases means the original URL never loads; with a
                // fallback, the WebView navigates there instead.
                return true
            }
        }
        val url = intent.getStringExtra(KEY_URL).orEmpty()
        if (url.isNotBlank()) {
            webView.loadUrl(url)
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        /** 页面跳转到自定义 scheme（WebView 打不开）时的兜底 http(s) 地址 */
        const val KEY_FALLBACK_URL = "fallback_url"
    }

    /**
     * Uses the same root view that receives navigation bar padding in initView, so both system bar
     * insets target one container.
     */
    override fun statusBarInsetTarget(): View? = findViewById(R.id.webRoot)
}
