/*
 * Bridges several SDK, media and platform callback interfaces onto one object whose behaviour
 * depends on the runtime type of target, which each working method casts to the type it needs.
 * Target is either passed in or built by the kind constructor, which can create the 10-byte reader
 * that peekId3Data uses or the id-keyed map that produce keeps pointer state in. Install-referrer
 * results go to InstallReferrerTask on a new thread. Ad lifecycle events update the pool and
 * tracking of a DynamicAdController, and both renderer-capability methods read the same array.
 */
package io.bidmachine

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor

import androidx.media3.common.Metadata

import com.android.installreferrer.api.InstallReferrerStateListener

import collection.LongKeyMap
import events.EventHolder
import events.ResolvedPointerEvent
import extractor.PeekableInput
import frames.FrameFilter
import guard.Guards
import id3.Id3TagDecoder
import input.RawPointerEvent
import media.SourceCallback
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState
import pointer.PositionMapper
import util.ByteReader

import io.bidmachine.ads.networks.gam_dynamic.DynamicAdController
import io.bidmachine.ads.networks.gam_dynamic.FormatLoader
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAdListener
import io.bidmachine.media3.exoplayer.RendererCapabilities
import io.bidmachine.media3.exoplayer.RendererCapabilitiesList
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.internal.adform.countdown.CountdownAdForm
import io.bidmachine.rendering.internal.adform.image.ImageAdForm
import io.bidmachine.rendering.internal.controller.CreativeController
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeListener
import io.bidmachine.rendering.internal.view.countdown.CountdownListener
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.Error

import java.io.EOFException
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.LinkedHashSet

import org.chromium.net.d_2

/**
 * Adapter forwarding listener and callback invocations to the wrapped target.
 */
class CallbackAdapter : InstallReferrerStateListener, InternalAdListener, RendererCapabilitiesList,
    BrokenCreativeListener, SourceCallback, d_2, CountdownListener,
    Repository.ResultCallback<Bitmap, Error> {

    /**
     * The single object that callbacks delegate to; its type must match whichever interface
     * methods will be called, because the casting methods do not check it first.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Runs the referrer work off the caller's thread; the task reads target back from this
        // adapter, so target must be the MixedHelper it expects.
        Thread(InstallReferrerTask(this, responseCode)).start()
    }

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onCountdownFinished() {
        (target as CountdownAdForm).listener().onCountdownFinished()
    }

    /**
     * Scans consecutive ID3 tags at the start of input, using target's byte buffer for each
     * 10-byte header. Only the first tag is decoded; later tags are skipped but counted. Example:
     * two tags with frame sizes 1000 and 200 give peekedLength 1010 + 210 = 1220. Returns null
     * when the input does not start with a tag.
     */
    fun peekId3Data(input: PeekableInput, framePredicate: FrameFilter?): Metadata? {
        val scratch = target as ByteReader
        var metadata: Metadata? = null
        var peekedLength = 0
        while (true) {
            try {
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                // Fewer than 10 bytes left means there is no further header, so the scan stops
                // with what it has.
                break
            }
            scratch.setPosition(0)
            // 0x494433 is the "ID3" tag identifier
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the three bytes that sit between the identifier and the size field.
            scratch.skipBytes(3)
            // The size excludes the 10-byte header, which is why 10 is added to get the whole tag
            // length.
            val framesLength = scratch.readSynchSafeInt()
            val tagLength = framesLength + 10
            if (metadata == null) {
                val id3Data = ByteArray(tagLength)
                // The header already in scratch is copied to the front so the decoder receives the
                // complete tag.
                System.arraycopy(scratch.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesLength, false)
                metadata = Id3TagDecoder(framePredicate).decode(tagLength, id3Data)
            } else {
                input.skipPeek(framesLength, false)
            }
            peekedLength += tagLength
        }
        // Rewinding and skipping again leaves the peek position exactly peekedLength bytes in,
        // wherever the last failed header peek stopped, so later peeking starts at the media data.
        input.peekPosition = 0
        input.skipPeek(peekedLength, false)
        return metadata
    }

    /**
     * Turns a raw event into per-pointer changes by pairing each pointer with its last recorded
     * state in target's id-keyed map. A pointer with no record counts as new: its previous uptime
     * and position equal the current ones, and it was not pressed. Example: id 3 pressed at uptime
     * 100 and moved at 116 yields a change with previous uptime 100 and previously pressed true.
     */
    fun produce(event: RawPointerEvent, positionMapper: PositionMapper): ResolvedPointerEvent {
        val size = (event.pointers as List<*>).size
        val changes = LongKeyMap(size)
        val pointers = event.pointers as List<*>
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerEventData
            val previousData = target as LongKeyMap
            val previous = previousData.get(data.id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousPressed: Boolean
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousPressed = false
            } else {
                // Stored positions are in screen coordinates and are converted to local ones
                // through positionMapper each time they are used.
                previousPosition = positionMapper.screenToLocal_MK_Hz9U(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousPressed = previous.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousUptime,
                    previousPosition,
                    previousPressed,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.originalEventPosition
                )
            )
            // Only pressed pointers stay in the map; a release removes the record, so the next
            // press of that id starts fresh.
            if (data.down) {
                previousData.put(data.id, PointerState(data.uptime, data.positionOnScreen, data.down))
            } else {
                previousData.remove(data.id)
            }
        }
        return ResolvedPointerEvent(changes, event)
    }

    @Throws(IOException::class)
    override fun getChannel(): FileChannel {
        val descriptor = target as ParcelFileDescriptor
        // A stat size of -1 marks a descriptor that is not a regular file; it is closed before the
        // exception so the caller does not have to close it.
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // The auto-close stream takes ownership, so closing the stream closes the descriptor.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    @Suppress("UNCHECKED_CAST")
    override fun getRendererCapabilities(): Array<RendererCapabilities> {
        return target as Array<RendererCapabilities>
    }

    /**
     * A consumed ad is released from the pool, and a reload of its format is requested only when
     * the release succeeds; an unconsumed ad is discarded instead.
     */
    override fun onAdDestroyed(ad: InternalAd, consumed: Boolean) {
        val controller = target as DynamicAdController
        if (consumed) {
            if (controller.adPool.release(ad)) {
                val adsFormat = ad.adsFormat
                (controller.formatLoader as FormatLoader).load(adsFormat, true)
            }
        } else {
            controller.adPool.discard(ad)
        }
    }

    override fun onAdExpired(ad: InternalAd) {
        val type = TrackEventType.AdUnitExpired
        val controller = target as DynamicAdController
        controller.track(type, ad.adUnit, ad, null)
    }

    override fun onAdShown(ad: InternalAd) {
        val controller = target as DynamicAdController
        // Frees the pool slot the same way onAdDestroyed does, then tracks the show whether or not
        // a reload started.
        if (controller.adPool.release(ad)) {
            val adsFormat = ad.adsFormat
            (controller.formatLoader as FormatLoader).load(adsFormat, true)
        }
        controller.track(TrackEventType.AdUnitShown, ad.adUnit, ad, null)
    }

    override fun onError(error: Error) {}

    override fun onPaidEvent(ad: InternalAd) {
        val type = TrackEventType.AdUnitPaidEvent
        val controller = target as DynamicAdController
        controller.track(type, ad.adUnit, ad, null)
    }

    override fun onSuccess(bitmap: Bitmap) {
        ImageAdForm.imageViewOf(target as ImageAdForm).setImageBitmap(bitmap)
    }

    override fun release() {}

    @Suppress("UNCHECKED_CAST")
    override fun size(): Int {
        return (target as Array<RendererCapabilities>).size
    }

    /**
     * Builds a fresh target for the given kind; any kind other than the three listed gets an
     * EventHolder.
     */
    constructor(kind: Int) {
        target = when (kind) {
            6 -> ByteReader(10)
            8 -> LongKeyMap(null)
            12 -> LinkedHashSet<Any?>()
            else -> EventHolder(7)
        }
    }

    override fun onBrokenCreativeDetected(brokenCreativeEvent: BrokenCreativeEvent) {
        CreativeController.handleBrokenCreative(target as CreativeController, brokenCreativeEvent)
    }

    /**
     * Leaves target null, so it must be assigned before any casting method runs.
     */
    constructor()

    companion object {
        /**
         * Hands the first element of a non-empty list to [Guards.fail] and then throws.
         */
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                Guards.fail(iterator.next())
                throw NullPointerException()
            }
        }
    }
}
