/*
 * Groups many unrelated one-argument callbacks into one class. [caseIndex] selects the branch, and
 * [target] is cast to whatever that branch needs, so a mismatched index and target fail with
 * ClassCastException only when invoked. The branches cover layer alpha and layer property copying,
 * border drawing setup, semantics, tap handling, query-string building, cache lookup, font
 * resolution, file counting, frame callbacks, snapshot read tracking, posting to a view's thread,
 * future completion and cancellation, store cleanup, configuration updates and a one-time signal.
 * Cases 3, 5, 6, 7, 8, 17, 23 and 27 and the fallback return a value; the other cases return Unit.
 * BlockViewHolder builds case 0 to drive layer alpha from an animation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import animation.BoundLambda
import animation.DisposeHandle

import runtime.CompositionLocalKey
import runtime.MutableValueState
import runtime.ObservableState

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.window.PopupLayout

import com.google.common.util.concurrent.ListenableFuture

import io.bidmachine.util.cache.MediaFileCacheManager

import java.io.File
import java.net.URLEncoder
import java.util.concurrent.CancellationException

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import org.json.JSONObject

import platform.PlatformResource
import platform.SendGate

// One-argument lambda whose behavior is chosen by [caseIndex]; [target] is the captured value.
class HomeLayouts(
    val target: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Stays null, and serves as the null returned by cases 5 and 6 and the null compared with
        // the current looper in case 14.
        var result: Any? = null
        // Only case 3 uses it. It is cleared when the stroke is too thin for strokes from opposite
        // sides to meet.
        var strokeFillsShape = true
        when (caseIndex) {
            // Case 0: the state's numeric value becomes the layer alpha each time the block runs.
            0 -> {
                (p1 as graphics.LayerScope).setAlpha((((target as ObservableState).value) as Number).toFloat())
                return Unit
            }
            1 -> {
                val list = p1 as List<*>
                io.bidmachine.rendering.internal.detector.brokencreative.a_2.a(
                    target as io.bidmachine.rendering.internal.detector.brokencreative.a_2,
                    list
                )
                return Unit
            }
            2 -> {
                // Case 2: copies the current value of the semantics holder into the receiver.
                semantics.SemanticsSetters.assign(p1 as semantics.SemanticsReceiver, (target as semantics.SemanticsValue).value)
                return Unit
            }
            3 -> {
                val cacheScope = p1 as draw.CacheScope
                val border = target as foundation.BorderNode
                val width = border.width
                val drawResult: results.DrawResultHolder
                // A border is drawn only when the scaled width is not negative and both sides of
                // the area are positive. Otherwise the result is a draw that does nothing.
                if (cacheScope.getDensity() * width >= 0.0F && geometry.SizeMath.minDimension(cacheScope.drawParams.size()) > 0.0F) {
                    val strokeWidth: Float
                    // A zero-dp width becomes a one-pixel hairline; any other width is rounded up
                    // in pixels. For example, 1.5 dp at density 2 gives 3 px.
                    if (units.DpMath.equal(border.width, 0.0F)) {
                        strokeWidth = 1.0F
                    } else {
                        val widthDp = border.width
                        strokeWidth = Math.ceil((cacheScope.getDensity() * widthDp).toDouble()).toFloat()
                    }
                    val minDimension = geometry.SizeMath.minDimension(cacheScope.drawParams.size())
                    val divisor = 2f
                    // The stroke is clamped to half the smaller side, rounded up. For a 100x5 area
                    // and a 4 px stroke, min is min(4, 3) = 3 and halfStroke is 1.5.
                    val min = Math.min(strokeWidth, Math.ceil((minDimension / divisor).toDouble()).toFloat())
                    val halfStroke = min / divisor
                    // Insetting by half the stroke and shrinking the size by the full stroke keeps
                    // a centered stroke of width min reaching exactly the outer edge.
                    val topLeft = vectors.OffsetPacking.offsetOf(halfStroke, halfStroke)
                    val borderSize = sizes.SizePacking.sizeOf(geometry.SizeMath.width(cacheScope.drawParams.size()) - min, geometry.SizeMath.height(cacheScope.drawParams.size()) - min)
                    // strokeFillsShape stays true only when twice the stroke exceeds the smaller
                    // side. In the 100x5 example, 6 > 5, so the border is drawn as a fill.
                    if (!(divisor * min > geometry.SizeMath.minDimension(cacheScope.drawParams.size()))) {
                        strokeFillsShape = false
                    }
                    val outline = border.shape.createOutline(cacheScope.drawParams.size(), cacheScope.drawParams.getLayoutDirection(), cacheScope)
                    if (outline is graphics.RoundedOutline) {
                        val brush = border.brush
                        val roundRect = outline.roundRect
                        // A round rect that passes isSimple is drawn directly with its top-left
                        // radius. Other rounded shapes take the path branch.
                        if (shapes.RoundRectChecks.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = drawstyle.StrokeStyle(min, 0, 0.0F, 0, 30)
                            val drawBlock = foundation.RoundedBorderDraw(strokeFillsShape, brush, cornerRadius, halfStroke, min, topLeft, borderSize, stroke)
                            drawResult = results.DrawResultHolder(23, false)
                            drawResult.block = drawBlock
                            cacheScope.result = drawResult
                        } else {
                            // The cache and its path are created lazily and reused on later calls.
                            // The path is reset before the round rect is added again, so earlier
                            // outlines do not accumulate.
                            if (border.cache == null) {
                                border.cache = foundation.BorderCache()
                            }
                            val cache = border.cache!!
                            var path = cache.borderPath
                            if (path == null) {
                                path = graphics.GraphicsBase.newPath()
                                cache.borderPath = path
                            }
                            val platformPath = path as graphics.PlatformPath
                            platformPath.internalPath.reset()
                            platformPath.addRoundRect(roundRect)
                            // For a 100x50 rect with min 4, the inner round rect spans 4,4 to
                            // 96,46, each corner radius is shrunk by 4, and it is combined with
                            // the outer path.
                            if (!strokeFillsShape) {
                                val innerPath = graphics.GraphicsBase.newPath()
                                val innerRight = roundRect.width() - min
                                val innerBottom = roundRect.height() - min
                                val topLeftRadius = corners.CornerMath.shrink(roundRect.topLeftRadius, min)
                                val topRightRadius = corners.CornerMath.shrink(roundRect.topRightRadius, min)
                                val bottomLeftRadius = corners.CornerMath.shrink(roundRect.bottomLeftRadius, min)
                                val bottomRightRadius = corners.CornerMath.shrink(roundRect.bottomRightRadius, min)
                                innerPath.addRoundRect(geometry.RoundRectValue(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                platformPath.combine(platformPath, innerPath, 0)
                            }
                            val pathDraw = BoundLambda(3, platformPath, brush)
                            drawResult = results.DrawResultHolder(23, false)
                            drawResult.block = pathDraw
                            cacheScope.result = drawResult
                        }
                    } else {
                        // Only rounded and rectangular outlines are handled; any other outline
                        // throws NoMatchException.
                        if (outline !is graphics.RectOutline) {
                            throw errors.NoMatchException(0)
                        }
                        val brush = border.brush
                        // When the stroke fills the shape, the whole area is filled from zero.
                        // Otherwise the inset rectangle is stroked.
                        val offset = if (strokeFillsShape) geometry.OffsetValue.ZERO else topLeft
                        val size = if (strokeFillsShape) cacheScope.drawParams.size() else borderSize
                        val style: drawstyle.DrawStyle = if (strokeFillsShape) drawstyle.FillStyle.fill else drawstyle.StrokeStyle(min, 0, 0.0F, 0, 30)
                        val rectDraw = BorderDrawLambda(brush, style, 1, offset, size)
                        drawResult = results.DrawResultHolder(23, false)
                        drawResult.block = rectDraw
                        cacheScope.result = drawResult
                    }
                } else {
                    drawResult = results.DrawResultHolder(23, false)
                    drawResult.block = foundation.NoOpDraw.instance
                    cacheScope.result = drawResult
                }
                // Every branch above stores its holder in cacheScope.result and returns that same
                // holder.
                return drawResult
            }
            4 -> {
                val tapNode = target as foundation.TapNode
                // Case 4: a disabled node ignores the tap.
                if (tapNode.enabled) {
                    tapNode.onTap.invoke()
                }
                return Unit
            }
            5 -> {
                val key = p1 as String
                // Case 5 builds one query pair. A missing key, or an encoding failure, returns
                // null. For example, key "a b" with value 1 gives "a+b=1".
                val value = (target as JSONObject).opt(key)
                if (value != null) {
                    try {
                        result = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                    } catch (e: Exception) {
                        // an entry that cannot be encoded is left out
                    }
                }
                return result
            }
            6 -> {
                val mediaUrl = p1 as String
                // Case 6 returns the URL paired with its cached file, or null when no file is
                // cached for it.
                val file: File? = (target as MediaFileCacheManager).`getResourceCacheFile$bidmachine_android_sdk_ca_3_5_1`(mediaUrl)
                return if (file != null) Pair(mediaUrl, file) else result
            }
            7 -> {
                val request = p1 as typefaces.FontRequest
                val weight = request.weight
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                val style = request.style
                // Case 7 resolves a copy of the request whose first constructor argument is null,
                // keeping weight, style, synthesis and cacheKey, and returns the resolved value.
                val plainRequest = typefaces.FontRequest(null, weight, style, synthesis, cacheKey)
                return (target as typefaces.FontResolver).resolve(plainRequest).value
            }
            8 -> {
                val file = p1 as File
                // Case 8 counts regular files in the IntRef and returns the test result, so it can
                // serve as a filter that also counts.
                val isFile = file.isFile
                if (isFile) {
                    (target as Ref.IntRef).element++
                }
                return isFile
            }
            9 -> {
                // Case 9 unregisters the captured frame callback from the shared choreographer.
                runtime.FrameClock.choreographer.removeFrameCallback(target as Choreographer.FrameCallback)
                return Unit
            }
            10 -> {
                (target as runtime.ChangeRecorder).recordChange(p1)
                return Unit
            }
            11 -> {
                // Case 11: read observers are invalidated with 4 first. Every value, observer or
                // not, is then added to the set.
                if (p1 is snapshots.ReadObserver) {
                    p1.invalidate(4)
                }
                (target as scatter.ObjectSet).add(p1)
                return Unit
            }
            12 -> {
                val density = p1 as units.ScreenDensity
                (target as androidx.compose.ui.node.a_2).I(density)
                return Unit
            }
            13 -> {
                // Case 13 records a read only while the observer is not paused. Inside the lock,
                // currentMap and currentScope must be non-null, or the not-null assertions throw.
                val observer = target as snapshots.StateObserver
                if (!observer.paused) {
                    synchronized(observer.lock) {
                        val scopeMap = observer.currentMap!!
                        val scope = scopeMap.currentScope!!
                        val token = scopeMap.currentToken
                        var reads = scopeMap.currentReads
                        // The per-scope read map is created on the first read and also registered
                        // under the scope, so later reads reuse it.
                        if (reads == null) {
                            reads = scatter.ObjectIntMap()
                            scopeMap.currentReads = reads
                            scopeMap.scopeToValues.set(scope, reads)
                        }
                        scopeMap.recordRead(p1, token, scope, reads)
                    }
                }
                return Unit
            }
            14 -> {
                val function = p1 as Function0<*>
                val view = target as PopupLayout
                val handler: Handler? = view.handler
                // Case 14 runs the function inline when the view's handler looper is this thread's
                // looper. With no handler, null is compared instead, so the function runs inline
                // only on a thread without a looper; otherwise the safe call posts nothing.
                if ((handler?.looper ?: result) == Looper.myLooper()) {
                    function.invoke()
                } else {
                    val postHandler = view.handler
                    postHandler?.post(interop.RunnableAdapter(function, 2))
                }
                return Unit
            }
            15 -> {
                val error = p1 as Throwable?
                val work = target as androidx.work.o_2
                // Case 15: a null error requires work.X to be done already, or it throws
                // IllegalArgumentException. A CancellationException cancels it with true, and any
                // other error is set on it as its cause, or as the error itself when there is no
                // cause.
                if (error == null) {
                    if (!work.X.isDone) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (error is CancellationException) {
                    work.X.cancel(true)
                } else {
                    val future = work.X
                    val cause = error.cause
                    future.setException(cause ?: error)
                }
                return Unit
            }
            16 -> {
                (target as ListenableFuture<*>).cancel(false)
                return Unit
            }
            17 -> {
                (p1 as focus.FocusTarget).register(target as focus.FocusRequest)
                return true
            }
            18 -> {
                val scope = p1 as graphics.LayerScope
                val settings = target as graphics.LayerSettings
                // Case 18 copies the layer settings. Scale, alpha, shadow elevation, transform
                // origin, shape and shadow colors go through setters. The other properties are
                // compared first, so an unchanged value leaves changedFlags untouched; for
                // example, a new translationX sets bit 8.
                scope.setScaleX(settings.scaleX)
                scope.setScaleY(settings.scaleY)
                scope.setAlpha(settings.alpha)
                val translationX = settings.translationX
                if (scope.translationX != translationX) {
                    scope.changedFlags = 8 or scope.changedFlags
                    scope.translationX = translationX
                }
                val translationY = settings.translationY
                if (scope.translationY != translationY) {
                    scope.changedFlags = scope.changedFlags or 0x10
                    scope.translationY = translationY
                }
                scope.setShadowElevation(settings.shadowElevation)
                val rotationX = settings.rotationX
                if (scope.rotationX != rotationX) {
                    scope.changedFlags = scope.changedFlags or 0x100
                    scope.rotationX = rotationX
                }
                val rotationY = settings.rotationY
                if (scope.rotationY != rotationY) {
                    scope.changedFlags = scope.changedFlags or 0x200
                    scope.rotationY = rotationY
                }
                val rotationZ = settings.rotationZ
                if (scope.rotationZ != rotationZ) {
                    scope.changedFlags = scope.changedFlags or 0x400
                    scope.rotationZ = rotationZ
                }
                val cameraDistance = settings.cameraDistance
                if (scope.cameraDistance != cameraDistance) {
                    scope.changedFlags = scope.changedFlags or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(settings.transformOrigin)
                scope.setShape(settings.shape)
                val clip = settings.clip
                if (scope.clip != clip) {
                    scope.changedFlags = scope.changedFlags or 0x4000
                    scope.clip = clip
                }
                // the compared values are both always null here
                if (!(null == null)) {
                    scope.changedFlags = scope.changedFlags or 0x20000
                }
                scope.setAmbientShadowColor(settings.ambientShadowColor)
                scope.setSpotShadowColor(settings.spotShadowColor)
                val strategy = settings.compositingStrategy
                // Compositing strategies are compared with strategyEquals rather than by
                // reference.
                if (!graphics.GraphicsBase.strategyEquals(scope.compositingStrategy, strategy)) {
                    scope.changedFlags = scope.changedFlags or 0x8000
                    scope.compositingStrategy = strategy
                }
                return Unit
            }
            19 -> {
                val drawScope = p1 as drawstyle.DrawingScope
                (target as painting.CanvasPainter).onDraw(drawScope)
                return Unit
            }
            20 -> {
                val layerScope = p1 as layers.LayerDrawScope
                val drawer = target as layers.LayerDrawer
                // Case 20 draws the layer first, then runs the optional extra draw callback when
                // one is set.
                drawer.draw(layerScope)
                val onDraw = drawer.onDraw
                onDraw?.invoke(layerScope)
                return Unit
            }
            21 -> {
                val error = p1 as Throwable?
                val task = target as awaiting.SuspendedTask
                val continuation = task.continuation
                // Case 21 cancels the pending continuation with the error and then clears it, so a
                // later call finds null and does nothing.
                continuation?.cancel(error)
                task.continuation = null
                return Unit
            }
            22 -> {
                val emptyBytes = bytes.ByteUtils.EMPTY
                (target as journal.JournalCache).hasJournalErrors = true
                return Unit
            }
            23 -> {
                val element = p1 as modifiers.ModifierElement
                (target as elements.ElementCollector).collect(element)
                return true
            }
            24 -> {
                val canvas = p1 as graphics.CanvasHandle
                val coordinator = target as node.Coordinator
                // Case 24 draws only for an attached node, observing reads so that parameter
                // changes reach onLayerParamsChanged. A detached node marks the draw as skipped
                // instead.
                if (coordinator.layoutNode.isAttached()) {
                    node.NodeOwners.requireOwner(coordinator.layoutNode).snapshotObserver.observeReads(coordinator, node.Coordinator.onLayerParamsChanged, callbacks.CoordinatorCallback(8, coordinator, canvas))
                    coordinator.layerDrawSkipped = false
                } else {
                    coordinator.layerDrawSkipped = true
                }
                return Unit
            }
            25 -> {
                val error = p1 as Throwable?
                if (error != null) {
                    // Case 25: a non-null error moves the store into a final state holding that
                    // error.
                    val state = (target as datastore.FileStore).state
                    val finalState = datastore.FinalState(error)
                    state.updateState(null, finalState)
                }
                val lock = datastore.FileStore.activeFilesLock
                val store = target as datastore.FileStore
                // With or without an error, the store's absolute path leaves the shared active set
                // under the shared lock.
                synchronized(lock) {
                    datastore.FileStore.activeFiles.remove(store.storeFile().absolutePath)
                }
                return Unit
            }
            26 -> {
                val configuration = p1 as Configuration
                // Case 26 stores a copy of the configuration, so later changes to the passed
                // object do not alter the state value.
                val configurationCopy = Configuration(configuration)
                val localKey: CompositionLocalKey = LocalConfiguration
                (target as MutableValueState).value = configurationCopy
                return Unit
            }
            27 -> {
                val resource = target as PlatformResource
                // Case 27 wraps the resource in a new DisposeHandle on each call.
                return DisposeHandle(resource, 4)
            }
            28 -> {
                // Case 28: only the call that flips the shared flag from false to true sends a
                // signal; later calls see true and skip.
                if (SendGate.sent.compareAndSet(false, true)) {
                    (target as channels.SignalChannel).trySend(Unit)
                }
                return Unit
            }
            else -> {
                // Any other index formats p1 as text, printing "(this)" when p1 is the target
                // itself. A null p1 prints as "null".
                return if (p1 === target) "(this)" else p1.toString()
            }
        }
    }
}
