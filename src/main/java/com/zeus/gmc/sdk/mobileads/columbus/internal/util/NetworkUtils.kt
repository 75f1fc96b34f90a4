/*
 * Keeps a named HTTP cache directory under the app's cache directory and downloads images by
 * blocking GET requests. Each request carries a cache-control object built from a two-hour max
 * age, and the response body is decoded straight into a Bitmap. A failure in either path is logged
 * and turned into an empty path or a null bitmap, not thrown.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.zeus.gmc.sdk.mobileads.columbus.remote.module.network.HttpClientProvider

import http.RequestBuilder

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import rc.g_2

object NetworkUtils {

    private const val LOG_TAG = "NetWorkUtils"

    private const val CACHE_DIR_NAME = "cache_ok_http_gmc"

    // 公共配置
    const val CACHE_MAX_AGE_SECONDS = 7200 //HTTP缓存有效期(秒) 2小时
    const val MAX_CACHE_SIZE_BYTES = 50 * 1024 * 1024 //最大缓存容量(字节) 50M


    /**
     * The directory is created on first use. An empty string comes back when context is null or
     * when reading or creating the directory throws, so callers must handle an empty path.
     */
    private fun getCacheDirPath(context: Context?, cacheDirName: String): String {
        if (context == null) return ""
        var path = ""
        try {
            val rootPath = context.cacheDir.absolutePath
            val cacheDir = File(rootPath, cacheDirName)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            path = cacheDir.absolutePath
        } catch (e: Exception) {
            LogUtils.logError("", "get root dir exception: ", e)
        }
        return path
    }

    @JvmStatic
    fun getCachePath(context: Context?): String {
        return getCacheDirPath(context, CACHE_DIR_NAME)
    }

    /**
     * 图片下载优先使用缓存，请在线程中操作
     */
    @JvmStatic
    fun getBitmap(strURL: String): Bitmap? {
        return try {
            val okHttpClient = HttpClientProvider.getClient()

            // toSeconds on a value already in seconds leaves 7200 unchanged, so maxAge is 7200.
            // The clamp to Int.MAX_VALUE matters only for far larger constants.
            val seconds = TimeUnit.SECONDS.toSeconds(CACHE_MAX_AGE_SECONDS.toLong())
            val maxAge = if (seconds > Int.MAX_VALUE) Int.MAX_VALUE else seconds.toInt()
            val cc = g_2(false, false, maxAge, -1, false, false, false, -1, -1, false, false, false, null)
            val requestBuilder = RequestBuilder()
            requestBuilder.url(strURL)
            requestBuilder.method("GET", null)
            requestBuilder.cacheControl(cc)
            val response = okHttpClient.newCall(requestBuilder.build()).execute()
            val body = response.body
            // A missing body gives null, and decodeStream also returns null for data it cannot
            // decode as an image.
            if (body != null) BitmapFactory.decodeStream(body.byteStream()) else null
        } catch (e: IOException) {
            val error2 = "getBitmap had Exception, "
            LogUtils.logError(LOG_TAG, error2, e)
            return null
        }
    }
}
