/*
 * Follows an ad's landing-page URL hop by hop with one HTTP client, sending every request with the
 * User-Agent from UserAgentUtils. Each Location target is recorded in a JSON object keyed by hop
 * number. The method returns early with the first URL that is non-empty and not http-prefixed, or
 * with the URL of the first non-redirect response. It returns null after the hop limit or on any
 * exception.
 */
package com.zeus.gmc.sdk.mobileads.msa.adjump.internal.urlparse

import android.content.Context
import android.text.TextUtils

import com.zeus.gmc.sdk.mobileads.msa.adjump.common.AdInfoBean
import com.zeus.gmc.sdk.mobileads.msa.adjump.common.MLog
import com.zeus.gmc.sdk.mobileads.msa.adjump.internal.callback.RedirectCallback

import http.HttpClient
import http.RequestBuilder

import org.json.JSONException
import org.json.JSONObject

class UrlRedirectParser {
    companion object {
        private const val LOG_TAG = "UrlOkHttpParser"

        /**
         * This caps the loop at eight requests, so a chain that needs more ends with null.
         */
        private const val MAX_REDIRECTS = 8

        @JvmStatic
        fun resolveFinalUrl(
            context: Context,
            info: AdInfoBean,
            callback: RedirectCallback
        ): String? {
            val httpClient = HttpClient()
            var landingPageUrl = info.landingPageUrl
            // 用于记录跳转链中的每一跳地址，如果三级跳转就是依次为 0 1 2
            val jumpDetail = JSONObject()
            try {
                jumpDetail.put(
                    0.toString(),
                    landingPageUrl
                )
            } catch (e: JSONException) {
                MLog.e(LOG_TAG, "Put jumpDetail exception", e)
            }
            var index = 0
            // index runs from 1 to 8 and keys each redirect target in jumpDetail, after the
            // starting URL stored under 0.
            for (i in 0 until MAX_REDIRECTS) {
                index++
                try {
                    // A URL with some other scheme is returned as it stands, without a request. An
                    // empty URL is not returned here.
                    if (!TextUtils.isEmpty(landingPageUrl) && !landingPageUrl.startsWith("http")) {
                        return landingPageUrl
                    }
                    val requestBuilder = RequestBuilder().apply { url(landingPageUrl) }
                    val call = httpClient.newCall(applyUserAgent(context, requestBuilder).build())
                    val response = call.execute()
                    if (response.isRedirect) {
                        // The Location header becomes the URL that the next iteration checks or
                        // requests.
                        landingPageUrl = response.header("Location", null)
                        jumpDetail.put(index.toString(), landingPageUrl)
                        // The call is cancelled once its Location value has been read, since only
                        // that header is used.
                        call.cancel()
                    } else {
                        // The URL comes from the request attached to the response, not from
                        // landingPageUrl.
                        return response.request.url.toString()
                    }
                } catch (e: Exception) {
                    MLog.e(LOG_TAG, "getRedirect e : ", e)
                    break
                }
            }
            // 超过最大跳转次数或请求失败
            return null
        }

        private fun applyUserAgent(context: Context, builder: RequestBuilder): RequestBuilder {
            // Removing the header before adding it leaves exactly one User-Agent, even if the
            // builder already had one.
            builder.removeHeader("User-Agent")
            builder.addHeader("User-Agent", UserAgentUtils.getUserAgent(context))
            return builder
        }
    }
}
