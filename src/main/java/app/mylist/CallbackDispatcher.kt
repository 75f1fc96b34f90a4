/*
 * Routes two-argument callbacks for many unrelated screens and components through one Function2,
 * where the case index given at construction picks the handler. Each handler casts the captured
 * receiver and both arguments to the types its case expects. The cover-click cases mark their
 * screen for refresh and open the player with a tracking source. Other cases preload ads after a
 * close, split or append HTTP headers, check a flow's emission context, forward ad results, log
 * download retries, convert points to density units and trigger paged loads. Nothing is stored
 * beyond the receiver and index, so whoever builds an instance must pair them correctly.
 */
package app.mylist

import analytics2.EventTracker
import analytics2.PageRegistry
import analytics2.PageType
import analytics2.TabTitles
import analytics2.TrackOptions
import analytics2.TrackSource
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.ad.scene.AdPreloader
import app.classify.feed.BlockStateLoading
import app.classify.feed.TrackModuleContext
import app.classify.ui.ClassifyTabFragment
import app.classify.viewmodel.loadMorePage
import app.common.util.SharedSettings
import app.dispatch2.BlockBinder
import app.profile.ProfileFragment
import app.res.StringResources
import channel.BufferedEventChannel
import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.google.gson.reflect.TypeToken
import com.inmobi.media.Z5_2
import com.inmobi.media.cb_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.zenritro.drama.app.YourDramaApp
import com.zenritro.drama.app.lib_common.model.AdScene
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.module_classify.model.ClassifyBannerItem
import com.zenritro.drama.app.module_history.HistoryActivity
import com.zenritro.drama.app.module_mylist.MyListActivity
import com.zenritro.drama.app.module_player.PlayerActivity
import com.zenritro.drama.app.module_search.SearchActivity
import config.GsonProvider
import coroutine.Cancellable
import coroutine.ParentHandle
import flow.CheckedCollector
import geometry.PackedPoint
import headers.HeaderNames
import http.RequestBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import request.RetryCall
import retry.PlayerResIds
import scope.ScopedCoroutine
import values.ValuesBuilder
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Two-argument callback whose handler is selected by [caseIndex]; [receiver] is the captured target.
 */
class CallbackDispatcher(
    val receiver: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * All casts are unchecked, so a receiver or argument of the wrong type for the chosen case
     * fails with ClassCastException when the cast value is used. Any index outside 0 to 19 falls
     * through to the history handler. Most cases return Unit, case 5 returns an Int, and cases 6
     * to 8 return whatever their static helper returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            // Cover click on the my-list screen; the tab title falls back to the my-list string
            // resource when the page has no better title.
            0 -> with(receiver as MyListActivity) {
                    val vid = p1 as LibraryVideo
                    // The inner index may be null; it stays null in the tracking source, and a
                    // negative value is clamped, so -1 is sent as 0.
                    val innerIndex = p2 as Int?
                    refreshPending = true
                    val page = PageType.MY_LIST_PROFILE
                    startActivity(
                        PlayerActivity.createIntent(
                            this@with,
                            vid.vid,
                            vid.eid,
                            trackSource = TrackSource(
                                srcPageId = page.pageId,
                                srcPageName = page.pageName,
                                srcPageDisplayName = TabTitles.resolveTabTitle(this@with, page.pageId, page.pageName, getString(StringResources.mylist_title)),
                                srcOuterIndex = null,
                                srcInnerIndex = innerIndex?.coerceAtLeast(0),
                                srcModuleName = "",
                                playSourceMethod = "点击剧封面跳转播放器"
                            )
                        )
                    )
                }.let { Unit }

            // Cover click on the profile fragment; unlike the activity cases it tracks a click
            // event first and builds the intent with requireContext(), which throws if the
            // fragment is detached.
            1 -> with(receiver as ProfileFragment) {
                    val video = p1 as LibraryVideo
                    val innerIndex = p2 as Int?
                    // 标记返回时刷新
                    historyChanged = true
                    val page = PageType.PROFILE
                    // The 250 ms throttle keeps rapid double taps from producing duplicate
                    // DramaCoverClick events, and location and keyword are sent empty.
                    EventTracker.track(
                        eventName = "DramaCoverClick",
                        pageInfo = page,
                        properties = mapOf(
                            "vid" to video.vid,
                            "eid" to video.eid,
                            "location" to "",
                            "inner_index" to innerIndex,
                            "keyword" to ""
                        ),
                        options = TrackOptions(throttleWindowMs = 250L)
                    )
                    // Same tracking source shape as the other cover clicks, but the tab-title
                    // fallback is the profile page's display name.
                    startActivity(
                        PlayerActivity.createIntent(
                            requireContext(),
                            video.vid,
                            video.eid,
                            trackSource = TrackSource(
                                srcPageId = page.pageId,
                                srcPageName = page.pageName,
                                srcPageDisplayName = TabTitles.resolveTabTitle(requireContext(), page.pageId, page.pageName, PageRegistry.profile.pageDisplayName),
                                srcOuterIndex = null,
                                srcInnerIndex = innerIndex?.coerceAtLeast(0),
                                srcModuleName = "",
                                playSourceMethod = "点击剧封面跳转播放器"
                            )
                        )
                    )
                }.let { Unit }

            // Cover click on search results; besides the refresh flag it passes the current query
            // to the player.
            2 -> with(receiver as SearchActivity) {
                    val video = p1 as LibraryVideo
                    val innerIndex = p2 as Int?
                    needsRefresh = true
                    val page = PageType.SEARCH
                    startActivity(
                        PlayerActivity.createIntent(
                            this@with,
                            video.vid,
                            video.eid,
                            trackSource = TrackSource(
                                srcPageId = page.pageId,
                                srcPageName = page.pageName,
                                srcPageDisplayName = TabTitles.resolveTabTitle(this@with, page.pageId, page.pageName, PageRegistry.searchResult.pageDisplayName),
                                srcOuterIndex = null,
                                srcInnerIndex = innerIndex?.coerceAtLeast(0),
                                srcModuleName = "",
                                playSourceMethod = "点击剧封面跳转播放器"
                            ),
                            keyword = searchInput.text?.toString().orEmpty().trim()
                        )
                    )
                }.let { Unit }

            // Runs when an ad reports a result for a scene; only a "close" result triggers
            // preloading the next ad for that scene.
            3 -> with(receiver as YourDramaApp) {
                    val adSceneId = p1 as String
                    val adResultString = p2 as String
                    if (adResultString == "close") {
                        // Maps the caller's scene id to the scene code saved in settings, for
                        // example "splash_cold" to "launchcold"; unknown ids give null and nothing
                        // happens.
                        val sceneId = when (adSceneId) {
                            "splash_hot" -> "launchhot"
                            "splash_cold" -> "launchcold"
                            "instl_slide" -> "episodeswitch"
                            "instl_back" -> "playerexit"
                            else -> null
                        }
                        if (sceneId != null) {
                            val json = SharedSettings.of(this@with).getString("ad_scenes_list")
                            // A missing, blank or unparsable JSON list all become an empty list,
                            // so bad stored data never throws here.
                            val adScenes = if (json.isNullOrBlank()) emptyList() else
                                runCatching {
                                    GsonProvider.gson.fromJson<List<AdScene>>(json,
                                        object : TypeToken<List<AdScene>>() {}.type)
                                }.getOrNull() ?: emptyList()
                            // Scene codes are compared without case, so "LaunchHot" matches
                            // "launchhot". The first match wins, and a blank ad scene id counts as
                            // no match.
                            val targetAdSceneId = adScenes
                                .firstOrNull { it.sceneCode.equals(sceneId, ignoreCase = true) }
                                ?.adSceneId
                                ?.takeIf { it.isNotBlank() }
                            if (!targetAdSceneId.isNullOrBlank()) {
                                // The preload runs on the preloader's own scope, so it is not tied
                                // to the caller and this callback returns at once.
                                AdPreloader.scope.launch {
                                    AdPreloader.preload(this@with, targetAdSceneId)
                                }
                            }
                        }
                    }
                }.let { Unit }

            // Copies one header, given as a name and its list of values, into a name/value sink.
            // Content-Length and Content-Type are dropped.
            4 -> with(receiver as Function2<String, String, Unit>) {
                    val name = p1 as String
                    val values = p2 as List<String>
                    when (name) {
                        "Content-Length" -> {
                            // Skip
                        }

                        "Content-Type" -> {
                            // Skip
                        }

                        else -> {
                            // Headers listed as separate-value headers are emitted once per value,
                            // so two values give two receiver calls with the same name.
                            if (name in HeaderNames.separateValueHeaders) {
                                for (value in values) {
                                    invoke(name, value)
                                }
                            } else {
                                // Other headers are joined into one value: ["a","b"] becomes
                                // "a,b", while Cookie values use "; " and give "a; b".
                                val separator = if (name == "Cookie") "; " else ","
                                this(name, values.joinToString(separator))
                            }
                        }
                    }
                }.let { Unit }

            // A fold step over the emitting coroutine context's elements. p1 is the running count,
            // and each element is checked against the element with the same key in the collector's
            // context.
            5 -> with(receiver as CheckedCollector) {
                    var p1 = p1 as Int
                    val p2 = p2 as CoroutineContext.Element
                    val key = p2.key
                    val original = collectContext[key]
                    // For the Job element, the emitting job must descend from the collector's job
                    // through scoped coroutines only.
                    if (key === Job) {
                        val firstChild = original as Job?
                        // Walk up through scoped coroutines until the collector's job is reached
                        var actual: Job? = p2 as Job
                        while (true) {
                            if (actual == null) break
                            // The walk stops at the collector's job or at the first job that is
                            // not a scoped coroutine. A scoped coroutine with no parent handle
                            // ends the walk with null.
                            if (actual === firstChild || actual !is ScopedCoroutine) break
                            val handle = Cancellable.parentHandle.get(actual) as ParentHandle?
                            if (handle != null) {
                                actual = handle.parent
                                continue
                            }
                            actual = null
                        }
                        val lastChild: Job? = actual
                        // If the walk ended anywhere other than the collector's job, including
                        // null while the collector has a job, an IllegalStateException is thrown
                        // with the concurrent-emission message.
                        check(lastChild === firstChild) {
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $lastChild, expected child of $firstChild.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        }
                        // Counts the Job only when the collector's context has one; when both are
                        // absent the walk ends at null, which matches, and the count is unchanged.
                        if (firstChild != null) {
                            p1++
                        }
                    } else {
                        // A different element under the same key sets the count to Int.MIN_VALUE,
                        // so later increments cannot bring it back to a match. With the same job
                        // and dispatcher the count goes 0, 1, 2.
                        if (p2 !== original) {
                            p1 = Int.MIN_VALUE
                        } else {
                            p1++
                        }
                    }
                    p1
                }.let { it }

            // Hands the created interstitial ad and its creation error to the static helper of the
            // receiver's class, passing the receiver along.
            6 -> with(receiver as MolocoInterstitialAd) {
                    val ad = p1 as InterstitialAd
                    val adError = p2 as MolocoAdError.AdCreateError
                    MolocoInterstitialAd.a(this, ad, adError)
                }

            // Same forwarding as the interstitial case, for a native ad.
            7 -> with(receiver as MolocoNativeAd) {
                    val ad = p1 as NativeAd
                    val adError = p2 as MolocoAdError.AdCreateError
                    MolocoNativeAd.b(this, ad, adError)
                }

            // Same forwarding, for a rewarded interstitial ad.
            8 -> with(receiver as MolocoRewardedAd) {
                    val ad = p1 as RewardedInterstitialAd
                    val adError = p2 as MolocoAdError.AdCreateError
                    MolocoRewardedAd.a(this, ad, adError)
                }

            // Retry hook for a chunked download; it only logs the attempt number and the request
            // URL.
            9 -> with(receiver as BlockBinder) {
                    val state = p1 as PlayerResIds
                    val call = p2 as RetryCall
                    MolocoLogger.info(
                        "ChunkedMediaDownloader", "Retry attempt #${state.attempt} " +
                            "for ${state.request.url}")
                }.let { }

            // Same retry logging as case 9, under a different logger tag.
            10 -> with(receiver as com.facebook.applinks.b_2) {
                    val state = p1 as PlayerResIds
                    val call = p2 as RetryCall
                    MolocoLogger.info(
                        "LegacyMediaDownloader", "Retry attempt #${state.attempt} " +
                            "for ${state.request.url}")
                }.let { }

            // Wraps the file and its source into one event and offers it to the buffered channel;
            // the offer result is not checked.
            11 -> with(receiver as BufferedEventChannel) {
                    val file = p1 as File
                    val source = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                    offer(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f_2(file, source))
                }.let { Unit }

            // Converts the packed pixel position to density units using the system display
            // density; x = 300 px at density 2.0 gives 150.
            12 -> with(receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2) {
                    val position = p1 as PackedPoint
                    val other = p2 as PackedPoint
                    val packed = position.packedValue
                    // Only the first point is used, and the pixel coordinates are truncated to Int
                    // before dividing.
                    j0 = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(
                        PackedPoint.x(packed).toInt() / Resources.getSystem().displayMetrics.density,
                        PackedPoint.y(packed).toInt() / Resources.getSystem().displayMetrics.density,
                    )
                }.let { Unit }

            // Passes both the button and its type to the same object held in y0.j, which is cast
            // again for each call.
            13 -> with(receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2) {
                    val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                    val buttonType = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
                    (y0.j as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2).b(button)
                    (y0.j as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2).a(buttonType)
                }.let { Unit }

            // Adds every value of one header to the request builder's headers without joining
            // them.
            14 -> with(receiver as RequestBuilder) {
                    val name = p1 as String
                    val values = p2 as List<String>
                    headers.appendAll(name, values)
                }.let { }

            // Adds all values under the name to the values builder.
            15 -> with(receiver as ValuesBuilder) {
                    val name = p1 as String
                    val values = p2 as List<String>
                    appendAll(name, values)
                }.let { }

            // Forwards the string and map to the receiver class's static helper along with the
            // receiver.
            16 -> with(receiver as Z5_2) {
                    val s = p1 as String
                    val map = p2 as Map<String, Any>
                    Z5_2.a(this, s, map)
                }

            // Same forwarding as case 16, for the other receiver class.
            17 -> with(receiver as cb_2) {
                    val s = p1 as String
                    val map = p2 as Map<String, Any>
                    cb_2.a(this, s, map)
                }

            // Tracks a click on a banner item on the home page with location "banner" and a 250 ms
            // throttle against repeats.
            18 -> with(receiver as TrackModuleContext) {
                    val item = p1 as ClassifyBannerItem
                    val index = p2 as Int
                    EventTracker.track(
                        eventName = "DramaCoverClick",
                        pageInfo = PageType.HOME,
                        properties = mutableMapOf<String, Any?>(
                            "vid" to item.vid,
                            "eid" to item.eid,
                            "keyword" to "",
                            "location" to "banner"
                        ).apply {
                            // Expose extras take a 1-based position, so the first banner, index 0,
                            // is reported as 1.
                            putAll(toExposeExtras(index + 1))
                            // A configure id of zero or less is sent as null instead of the
                            // number.
                            put("configure_id", item.id.takeIf { it > 0 }?.toString())
                        },
                        options = TrackOptions(throttleWindowMs = 250L)
                    )
                }.let { Unit }

            // Asks the classify view model for the next page of one content block.
            19 -> with(receiver as ClassifyTabFragment) {
                    val blockKey = p1 as String
                    val currentPage = p2 as Int
                    val viewModel = contentViewModel
                    // No load starts while the block is already loading. A key with no state
                    // gives null, which is not BlockStateLoading, so a missing block loads too.
                    if (viewModel.blockStates.value[blockKey]
                            !is BlockStateLoading) {
                        // Launched in the view model's scope, so the load is cancelled with the
                        // view model and not with this callback.
                        viewModel.viewModelScope.launch {
                            viewModel.loadMorePage(blockKey, currentPage)
                        }
                    }
                }.let { }

            else -> with(receiver as HistoryActivity) {
                    // Cover click on the history screen; the tab-title fallback is the history
                    // string resource.
                    val video = p1 as LibraryVideo
                    val innerIndex = p2 as Int?
                    needsReload = true
                    val page = PageType.HISTORY_PROFILE
                    startActivity(
                        PlayerActivity.createIntent(
                            this@with,
                            video.vid,
                            video.eid,
                            trackSource = TrackSource(
                                srcPageId = page.pageId,
                                srcPageName = page.pageName,
                                srcPageDisplayName = TabTitles.resolveTabTitle(this@with, page.pageId, page.pageName, getString(StringResources.history_title)),
                                srcOuterIndex = null,
                                srcInnerIndex = innerIndex?.coerceAtLeast(0),
                                srcModuleName = "",
                                playSourceMethod = "点击剧封面跳转播放器"
                            )
                        )
                    )
                }.let { Unit }
        }
}
