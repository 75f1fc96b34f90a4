/*
 * Packs many unrelated zero-argument callbacks into one Function0. The kind fixed at construction
 * picks a branch in invoke, which casts target and payload to the types that branch expects and
 * then acts on them. A kind paired with the wrong target or payload types fails with
 * ClassCastException only when invoked, not when built. Some branches return Unit after a side
 * effect, while others return a computed value: a URL path for 12, a descriptor for 18 and 19, a
 * name-to-index map for 20, and objects from the ad-rendering code for 7 and 9. Any kind outside 0
 * to 20, including negative ones, reaches the history-deletion else branch.
 */
package app.mylist

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.viewModelScope
import app.dialog.ActionDialog
import app.dialog.ActionSheetDialog
import app.history.viewmodel.DeleteHistoryAction
import app.mylist.viewmodel.DeleteVideosAction
import app.net.ParsedUrl
import app.serial.BuilderAction
import app.serial.ValueSerializer
import app.serial.builders.DescriptorBuilders
import app.serial.descriptors.EnumElementsDescriptor
import app.serial.format.AlternativeNames
import app.serial.format.TextFormat
import app.serial.kinds.StructuralKind
import app.serial.kinds.ValueKind
import app.serial.names.NameMaps
import app.ads.AdStateStore
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Jn
import com.inmobi.media.Kn
import com.inmobi.media.Qo
import com.inmobi.media.Ro
import com.inmobi.media.w5
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G_2
import com.zenritro.drama.app.module_history.HistoryActivity
import com.zenritro.drama.app.module_mylist.MyListActivity
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Dispatcher for lambda callbacks that capture up to two values. [kind] selects the behavior.
 */
class DispatchFunction0(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Function0<Any?> {

    /**
     * Fixes the target to the serial name "kotlin.Unit", so invoke builds a singleton descriptor
     * under that name for the given serializer.
     */
    constructor(serializer: ValueSerializer) : this(19, "kotlin.Unit", serializer)

    /**
     * The arguments are stored swapped, with the URL as target and the segment list as payload, to
     * match the casts in the kind 12 branch.
     */
    constructor(pathSegments: ArrayList<*>, url: ParsedUrl) : this(12, url, pathSegments)

    override fun invoke(): Any? {
        return when (kind) {
            // Deletes the given video ids from the my-list screen through its view model.
            0 -> {
                val viewModel = (target as MyListActivity).viewModel
                @Suppress("UNCHECKED_CAST")
                val vids = payload as List<Int>
                // With an empty id list no coroutine is launched at all.
                if (vids.isNotEmpty()) {
                    // The delete runs in viewModelScope, so it is cancelled if the view model is
                    // cleared before it finishes.
                    viewModel.viewModelScope.launch(block = DeleteVideosAction(viewModel, vids, null))
                }
                Unit
            }
            // Runs the callback before closing the dialog, so if the callback throws, the close is
            // never reached.
            1 -> {
                (target as Function0<*>).invoke()
                (payload as ActionDialog).close()
                Unit
            }
            // Same order as kind 1, but for a sheet-style dialog.
            2 -> {
                (target as Function0<*>).invoke()
                (payload as ActionSheetDialog).close()
                Unit
            }
            3 -> {
                val view = target as View
                val handler = payload as com.moloco.sdk.internal.c_2
                // If the view is already attached the handler is applied at once; otherwise the
                // work is deferred to an attach-state listener built from the view and handler.
                if (view.isAttachedToWindow) {
                    com.moloco.sdk.internal.c_2.a(handler, view)
                } else {
                    view.addOnAttachStateChangeListener(com.moloco.sdk.internal.b_2(view, handler, view))
                }
                Unit
            }
            4 -> {
                (target as MolocoInitializationListener).onMolocoInitializationStatus(payload as MolocoInitStatus)
                Unit
            }
            5 -> {
                (target as View).removeOnAttachStateChangeListener(payload as androidx.appcompat.view.menu.e_2)
                Unit
            }
            6 -> {
                (target as androidx.lifecycle.q_2).c(payload as androidx.lifecycle.v_2)
                Unit
            }
            7 -> {
                val ad = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.c_2
                // Reads X and Z from the ad object and passes them with the source string to b_2,
                // whose result becomes the return value of invoke.
                val first = ad.X
                val second = ad.Z
                val source = target as String
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.b_2(source, first, second)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<String, *>).invoke(payload as String)
                Unit
            }
            // Flattens a parsed VAST-style result. Linear entries and the two extras lists
            // accumulate across all groups, while linearPerGroup and companionPerGroup gain one
            // inner list per group, so both end up as long as the group list. Example: two groups,
            // the first holding one l_2 entry and the second one k_2 entry, give linearPerGroup
            // [[f of first], []] and companionPerGroup [[], [a of second]].
            9 -> {
                target as G_2
                val linearEntries = ArrayList<Any?>()
                val extrasFirst = ArrayList<Any?>()
                val extrasSecond = ArrayList<Any?>()
                val linearPerGroup = ArrayList<Any?>()
                val companionPerGroup = ArrayList<Any?>()
                val vast = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m?
                if (vast != null) {
                    val groups: Iterable<*>? = vast.c
                    if (groups != null) {
                        for (group in groups) {
                            val groupLinear = ArrayList<Any?>()
                            val groupCompanion = ArrayList<Any?>()
                            // Only entries without a value in d are collected
                            val selected = (group as List<*>).filter {
                                (it as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j_2).d.isNullOrBlank()
                            }
                            for (item in selected) {
                                val entry = (item as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j_2).e
                                // Entries of any other type are skipped, but the group still
                                // contributes its possibly empty inner lists below.
                                when (entry) {
                                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l_2 -> {
                                        val linear = entry.a
                                        linearEntries.addAll(linear.d)
                                        val extras = linear.e
                                        // When the linear part has no extras, only d and f feed
                                        // the result.
                                        if (extras != null) {
                                            extrasFirst.addAll(extras.b)
                                            extrasSecond.addAll(extras.c)
                                        }
                                        groupLinear.addAll(linear.f)
                                    }
                                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k_2 -> {
                                        groupCompanion.addAll(entry.a)
                                    }
                                }
                            }
                            linearPerGroup.add(groupLinear)
                            companionPerGroup.add(groupCompanion)
                        }
                    }
                }
                // Built with null as the first argument and the extras gathered across all groups;
                // the n_2 object built next is what invoke returns.
                val extras = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(null, extrasFirst, extrasSecond)
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n_2(linearEntries, extras, linearPerGroup, companionPerGroup)
            }
            10 -> {
                val decorView = target as View
                // Calling methods on a ViewTreeObserver that is no longer alive throws, so removal
                // is attempted only while it is alive.
                if (decorView.viewTreeObserver.isAlive) {
                    decorView.viewTreeObserver.removeOnPreDrawListener(payload as ViewTreeObserver.OnPreDrawListener)
                }
                Unit
            }
            11 -> {
                // Logs first, then sets the store to true before running the callback, so the
                // callback sees the updated value.
                MolocoLogger.info("AdWebViewRenderer", "Countdown finished - skip button is now available")
                (target as AdStateStore).value = true
                (payload as Function0<*>).invoke()
                Unit
            }
            12 -> {
                // Returns an empty path when there are no path segments or when no '/' follows the
                // host.
                var path = ""
                if (!(payload as List<*>).isEmpty()) {
                    val url = target as ParsedUrl
                    // The path starts after "<protocol>://<host>"
                    val start = url.urlString.indexOf('/', url.protocol.name.length + 3)
                    if (start != -1) {
                        val urlString = url.urlString
                        val end = urlString.indexOfAny(charArrayOf('?', '#'), start)
                        // An end of -1 means no query or fragment follows, so the path runs to the
                        // end of the string.
                        path = if (end == -1) {
                            urlString.substring(start)
                        } else {
                            urlString.substring(start, end)
                        }
                    }
                }
                path
            }
            // Kinds 13 to 17 pass the pair straight to a static helper and return its result.
            13 -> InMobiBanner.a(target as InMobiBanner, payload as ByteArray)
            14 -> Kn.a(target as View, payload as Jn)
            15 -> Ro.a(target as View, payload as Qo)
            16 -> com.inmobi.media.c_2.a(target as com.inmobi.media.c_2, payload as w5)
            17 -> com.inmobi.media.q_2.a(target as Context, payload as com.inmobi.media.k_2)
            // Prefers the serializer's custom descriptor. Otherwise it builds an enum descriptor
            // named by payload, with one element per constant in array order, each added with
            // false. This branch does not store the built descriptor, so every call without a
            // custom descriptor builds a new one.
            18 -> {
                val serializer = target as ValueSerializer
                var descriptor = serializer.customDescriptor as SerialDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumElementsDescriptor(payload as String, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            // Builds a SINGLETON-kind descriptor with no type-parameter descriptors; the builder
            // action wraps the serializer with selector 22.
            19 -> DescriptorBuilders.buildDescriptor(
                target as String,
                StructuralKind.SINGLETON,
                emptyArray<SerialDescriptor>(),
                BuilderAction(payload as ValueSerializer, 22),
            )
            // Maps accepted names to element indexes. Every element's alternative names are added,
            // but its own name is added only when case-insensitive enums apply to an ENUM
            // descriptor, and then lowercased. Example: element 0 named RED with alternative name
            // "r" gives {r=0, red=0} in that mode and {r=0} otherwise.
            20 -> {
                val map = LinkedHashMap<String, Int>()
                val format = payload as TextFormat
                val caseInsensitive = format.configuration.caseInsensitiveEnums
                val descriptor = target as SerialDescriptor
                val lowercase = caseInsensitive && descriptor.kind == ValueKind.ENUM
                // Naming is validated against the format before any name is entered.
                NameMaps.validateNaming(descriptor, format)
                for (index in 0 until descriptor.elementsCount) {
                    val alternative = descriptor.getElementAnnotations(index)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                    val names = alternative?.names
                    if (names != null) {
                        for (name in names) {
                            NameMaps.putName(map, descriptor, if (lowercase) name.lowercase() else name, index)
                        }
                    }
                    val elementName = if (lowercase) descriptor.getElementName(index).lowercase() else null
                    if (elementName != null) {
                        NameMaps.putName(map, descriptor, elementName, index)
                    }
                }
                // An empty result is swapped for emptyMap(); a non-empty map keeps insertion
                // order.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            else -> {
                // Mirrors kind 0, but deletes from the history screen's view model.
                val viewModel = (target as HistoryActivity).viewModel
                @Suppress("UNCHECKED_CAST")
                val vids = payload as List<Int>
                if (vids.isNotEmpty()) {
                    viewModel.viewModelScope.launch(block = DeleteHistoryAction(viewModel, vids, null))
                }
                Unit
            }
        }
    }

}
