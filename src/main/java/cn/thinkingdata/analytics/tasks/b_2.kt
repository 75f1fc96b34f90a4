/*
 * Routes many unrelated callback, adapter and parser interfaces through one class: each instance
 * holds a `kind` code and a `delegate`, and each override casts the delegate to the type it needs
 * and forwards to it or works on it. The constructors fix the kind and build or wrap the delegate,
 * so a method works only on instances built for it; on any other kind the unchecked cast throws.
 * Besides forwarding, the class reads and skips bytes from a stream delegate, copies streams to
 * files, parses caption descriptors and keeps a key-to-scope map in a MutableScatterMap whose
 * values are a single object or a MutableScatterSet. A lazily created singleton of kind 0 owns a
 * single-thread executor that execute submits to.
 */
package cn.thinkingdata.analytics.tasks

import accessibility.AccessibilityViewCommand
import accessibility.CommandArguments
import android.content.ClipData
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.k0_2
import androidx.core.view.G_2
import androidx.core.view.f_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import mediautil.SampleBytes as ParsableByteArray
import cacheaccess.CacheAccessor
import cachedloader.CachedModelLoader
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import collection.MutableScatterMap
import collection.MutableScatterSet
import com.facebook.internal.T_2
import com.facebook.internal.c0_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.common.base.Charsets
import com.moloco.sdk.internal.publisher.L_2
import coroutines.CancellableContinuation
import delegates.EditTextDelegate
import delegates.IndexedDelegate
import delegates.PagerDelegate
import app.detector.AlgorithmTask
import app.detector.BrokenCreativeDetectorTask as DetectionSession
import app.detector.ActionLambda as TaskCallback
import diagnostics.DiagnosticsCallback
import diskcache.EntryCache
import diskcache.EntryKey
import diskcache.EntrySnapshot
import encoder.Encoder
import encoder.Options
import enums.EnumSupport
import headerparser.EndOfFileException
import headerparser.Reader
import holders.SizedHolder
import http.Call
import http.CallAdapter
import http.CallFuture
import http.Callback
import http.HttpCall
import http.Response
import imagetarget.ImageTarget
import io.bidmachine.ViewAdObject
import io.bidmachine.internal.utils.visibility.VisibilityTrackerListener
import io.bidmachine.media3.common.ParserException
import io.bidmachine.media3.extractor.ExtractorInput
import io.bidmachine.media3.extractor.mkv.EbmlProcessor
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.internal.A_2
import io.bidmachine.util.ImageUtilsKt
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.collections.D_2
import app.dispatch.SwitchLambda as IndexedLambda
import formats.FormatBuilder
import formats.MimeNames
import modelcache.ModelCache
import media.loader.ModelLoader
import media.loader.ModelLoaderFactory
import media.loader.MultiFactory as MultiModelLoaderFactory
import modelloader.ResourceLoader
import painter.ImagePainter
import painter.PainterState
import preconditions.Preconditions
import rewardedad.RewardedAdHandler
import rewardhandler.RewardHandler
import stdlib.Lazies
import stdlib.ThreadSafetyMode
import ts.EsInfo

// Shared implementation for several callbacks; `kind` selects the behaviour and `delegate` holds the wrapped object.
open class b_2 : ModelLoaderFactory, Encoder, io.bidmachine.rendering.internal.screenshot.b_2, Reader, OnUserEarnedRewardListener,
  DiagnosticsCallback, Callback, CallAdapter, k0_2, f_2, AccessibilityViewCommand,
  cn.thinkingdata.analytics.g_2, ImageTarget, EbmlProcessor, VisibilityTrackerListener, A_2.a_2 {
  /**
   * Set once at construction; only a, build, onUserEarnedReward and toString branch on it, and the
   * other methods rely on the delegate's runtime type.
   */
  @JvmField
  val kind: Int
  /**
   * Its type depends on kind, and every cast of it is unchecked, so a mismatch surfaces as
   * ClassCastException in the calling method.
   */
  @JvmField
  var delegate: Any? = null
  /** The view a kind 9 instance serves; SwitchLambda kind 16 reads it. */
  val Y: Any?
    get() = delegate

  companion object {
    @JvmField
    @Volatile
    var instance: b_2? = null

    @JvmStatic
    fun getInstance(): b_2? {
      if (instance == null) {
        synchronized(b_2::class.java) {
          if (instance == null) {
            instance = b_2(0)
          }
        }
      }
      return instance
    }

    /**
     * Kind 15 gets the empty map used by add, remove and removeScope. Every kind not listed,
     * including 0 for the singleton, gets a one-thread executor with an unbounded queue, so tasks
     * given to execute run one at a time in submission order.
     */
    private fun createDelegate(kind:Int):Any? {
      return when(kind) {
        4 -> ModelCache(2)
        15 -> MutableScatterMap<Any?, Any?>()
        28 -> SizedHolder(5)
        17 -> null
        22 -> Bundle()
        else -> ThreadPoolExecutor(1,1,0L,TimeUnit.MILLISECONDS,LinkedBlockingQueue(),a_2(0))
      }
    }

    /**
     * A null bundle becomes an empty one. Names from the EnumSupport list go under the host
     * formatted from "fb.gg"; all other actions go under the T_2.g() host with a path prefixed by
     * com.facebook.v_2.e().
     */
    private fun buildUri(action:String, bundle0: Bundle?):Uri? {
      var bundle = bundle0
      if(bundle == null) {
        bundle = Bundle()
      }
      val actionKinds = EnumSupport.values(2)
      val arrayList = ArrayList<String>(actionKinds.size)
      for (actionKind in actionKinds) {
        // Value 1 maps to "context_choose" and 2 to "join_tournament"; any other value throws
        // NullPointerException, so the list must hold only those two.
        val str =
          when (actionKind) {
            1 -> "context_choose"
            2 -> "join_tournament"
            else -> throw NullPointerException()
          }
        arrayList.add(str)
      }

      // Example: "join_tournament" matches and yields path "/dialog/join_tournament" on the fb.gg
      // host, while an action such as "share" takes the second branch.
      if (arrayList.contains(action)) {
        return c0_2.b(
          bundle,
          com.applovin.impl.C_2.o("%s", "format(format, *args)", 1,
            arrayOf<Any?>("fb.gg")
          ), "/dialog/"+action
        )
      }
      return c0_2.b(bundle, T_2.g(), "${com.facebook.v_2.e()}/dialog/$action")
    }
  }

  constructor(delegate: Any?, kind: Int) {
    this.kind = kind
    this.delegate = delegate
  }

  /**
   * The delegate comes from createDelegate, so this form suits only kinds whose delegate needs no
   * outside object.
   */
  constructor(kind: Int) {
    this.kind = kind
    this.delegate = createDelegate(kind)
  }

  /**
   * The AdView is held weakly, so a() and b() do nothing once it has been collected.
   */
  constructor(view: AdView) {
    this.kind = 29
    this.delegate = WeakReference(view)
  }

  constructor(action: String, bundle: Bundle?) {
    this.kind = 24
    this.delegate = buildUri(action, bundle)
  }

  /**
   * The view itself is the delegate; the object returned by Lazies.lazy is not kept, and on API 30
   * and above a G_2 for the view gets its f0 set to that view.
   */
  constructor(view: View) {
    this.kind = 9
    this.delegate = view
    Lazies.lazy(ThreadSafetyMode.NONE, IndexedLambda(this,16))
    if (Build.VERSION.SDK_INT >= 30) {
      G_2(view, 16).f0 = view
    }
  }

  constructor(text: EditText) {
    this.kind = 5
    Preconditions.checkNotNull(text as Any?, "editText cannot be null")
    this.delegate = EditTextDelegate(text)
  }

  /**
   * d, g, getSource, q and toString all read this ContentInfo.
   */
  constructor(info: ContentInfo) {
    this.kind = 20
    this.delegate = info
  }

  /**
   * Kind 3 hands the session's results to its callback unless the session is cancelled; every
   * other kind treats the delegate as a weak AdView reference and calls n() if the view is still
   * alive.
   */
  override fun a() {
    when(kind) {
      3 -> {
        val session = delegate as DetectionSession
        if (!session.isCanceled()) {
          val results = session.results
          session.callback.invoke(results)
        }
      }
      else -> {
        val adView = (delegate as WeakReference<AdView?>).get()
        adView?.n()
      }
    }
  }
  /**
   * Uses the same weak lookup as a() but calls o(); it does nothing once the view is gone.
   */
  override fun b() {
    val adView =  (delegate as WeakReference<AdView?>).get()
    adView?.o()
  }

  override fun binaryElement(id: Int, type: Int, input: ExtractorInput) {
    (delegate as MatroskaExtractor).binaryElement(id, type, input)
  }

  /**
   * Loops because one InputStream.read may return fewer bytes than asked. Example: byteCount 10
   * and a stream giving 6 bytes then -1 returns 6.
   */
  override fun read(byteCount: Int, buffer: ByteArray?): Int {
    var totalBytesRead = 0
    var lastReadResult = 0
    while (totalBytesRead < byteCount) {
      lastReadResult = (delegate as InputStream).read(buffer, totalBytesRead, byteCount - totalBytesRead)
      if (lastReadResult == -1) {
        break
      }
      totalBytesRead += lastReadResult
    }
    // Throws only when end of stream comes before any byte; a request for 0 bytes skips the loop,
    // leaves lastReadResult at 0 and returns 0.
    if (totalBytesRead == 0 && lastReadResult == -1) {
      throw EndOfFileException()
    }
    return totalBytesRead
  }

  override fun d(): ContentInfo {
    return delegate as ContentInfo
  }

  /**
   * Kind 1 wraps the Resources delegate in a ResourceLoader over the factory's
   * Uri-to-AssetFileDescriptor loader; any other kind expects a ModelCache delegate, as kind 4
   * gets, and returns a CachedModelLoader.
   */
  override fun build(factory: MultiModelLoaderFactory): ModelLoader {
    return when(kind) {
      1 -> {
        val uriLoader = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
        ResourceLoader(delegate as Resources, uriLoader)
      }
      else -> {
        CachedModelLoader(delegate as ModelCache)
      }
    }
  }

  override fun endMasterElement(id: Int) {
    (delegate as MatroskaExtractor).endMasterElement(id)
  }

  /**
   * Resumes the waiting continuation with the response; onFailure resumes the same continuation
   * with the value L_2.q builds from the throwable.
   */
  override fun onResponse(call: Call, response: Response) {
    (delegate as CancellableContinuation).resumeWith(response)
  }

  override fun floatElement(id: Int, value: Double) {
    (delegate as MatroskaExtractor).floatElement(id, value)
  }

  override fun g(): ClipData? {
    return (delegate as ContentInfo).clip
  }

  override fun getElementType(id: Int): Int {
    return (delegate as MatroskaExtractor).getElementType(id)
  }

  override fun getSource(): Int {
    return (delegate as ContentInfo).source
  }

  /**
   * Returns the CallFuture at once and passes it, wrapped in an IndexedDelegate of kind 10, as the
   * callback of the enqueued call.
   */
  override fun adapt(call: HttpCall): Any {
    val future = CallFuture(call)
    call.enqueue(IndexedDelegate(future, 10))
    return future
  }

  /**
   * Copies the stream into the file through a 65536-byte buffer taken from the delegate pool with
   * c and given back with g in finally, on success and on failure alike. Returns false on any
   * IOException, logging it only when debug logging is enabled for the tag.
   */
  override fun encode(o: Any?, file: File, options: Options): Boolean {
    var fileOutputStream: OutputStream? = null
    val inputStream = o as InputStream?
    val arrayPool = delegate as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
    val buffer = arrayPool.c(ByteArray::class.java, 65536) as ByteArray
    return try {
      fileOutputStream = FileOutputStream(file)
      while (true) {
        val read = inputStream?.read(buffer)
        if (read == -1) {
          break
        }
        fileOutputStream.write(buffer, 0, read!!)
      }
      // Closing inside try lets a failing close return false; the close in finally then matters
      // only when the copy threw first.
      fileOutputStream.close()
      true
    } catch (e: IOException) {
      if (Log.isLoggable("StreamEncoder", 3)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
      }
      false
    } finally {
      try {
        fileOutputStream?.close()
      } catch (ignored: IOException) {
      }
      arrayPool.g(buffer)
    }
  }

  override fun integerElement(id: Int, value: Long) {
    (delegate as MatroskaExtractor).integerElement(id, value)
  }

  override fun isLevel1Element(id: Int): Boolean {
    return (delegate as MatroskaExtractor).isLevel1Element(id)
  }

  /**
   * Big-endian: the left operand is evaluated first, so the first byte read becomes the high byte.
   * Example: 0x12 then 0x34 give 0x1234, 4660.
   */
  override fun getUInt16(): Int {
    return (getUInt8().toInt() shl 8) or getUInt8().toInt()
  }
  override fun k() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  override fun responseType(): Type {
    return delegate as Type
  }

  /**
   * Hands the delegate and the SDK to the plugin helper, then calls flush on the SDK.
   */
  override fun m(thinkingAnalyticsSDK: ThinkingAnalyticsSDK) {
    cn.thinkingdata.analytics.utils.plugin.b_2.a(delegate as cn.thinkingdata.analytics.utils.plugin.a_2, thinkingAnalyticsSDK)
    thinkingAnalyticsSDK.flush()
  }

  /**
   * Returns 0 to 255 as a Short; end of stream throws EndOfFileException instead of yielding -1.
   */
  override fun getUInt8(): Short {
    val read = (delegate as InputStream).read()
    if (read == -1) {
      throw EndOfFileException()
    }
    return read.toShort()
  }
  /**
   * Kind 8 expects a RewardedAdHandler delegate and every other kind a RewardHandler; the
   * RewardItem is not passed on.
   */
  override fun onUserEarnedReward(rewardItem: RewardItem) {
    when (kind) {
      8 -> ((delegate as RewardedAdHandler).callback).onUserEarnedReward()
      else -> ((delegate as RewardHandler).callback).onUserEarnedReward()
    }
  }

  override fun onViewShown(): Boolean {
    return (delegate as ViewAdObject).processCallback.processVisibilityTrackerShown()
  }

  override fun onViewTrackingFinished() {
    (delegate as ViewAdObject).processCallback.processVisibilityTrackerImpression()
  }

  override fun onFailure(call: Call, th: Throwable) {
    val failure = L_2.q(th)
    (delegate as CancellableContinuation).resumeWith(failure)
  }

  /**
   * Moves one page past the view's current item with smooth scrolling, but on the delegate's pager
   * and only when it accepts user input; returns true even when nothing moves. Example: current
   * item 2 asks for item 3.
   */
  override fun perform(view: View, arguments: CommandArguments?): Boolean {
    val view1 = view as ViewPager2
    val pagerDelegate = delegate as PagerDelegate
    val position = view1.currentItem + 1
    val viewPager = pagerDelegate.viewPager as ViewPager2
    if (viewPager.isUserInputEnabled) {
      viewPager.setCurrentItem(position, true)
    }
    return true
  }

  override fun q(): Int {
    return (delegate as ContentInfo).flags
  }


  /**
   * Exceptions from submission, such as a rejected task, are printed and swallowed, so the caller
   * gets no sign that the runnable was dropped.
   */
  fun execute(runnable: Runnable) {
    try {
      (delegate as ThreadPoolExecutor).execute(runnable)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  /**
   * Negative counts skip nothing. When InputStream.skip makes no progress, one read() tells end of
   * stream (stop) from a stalled skip (count that byte). Example: 100 with skips of 60, 0 (read
   * succeeds), then 39 returns 100.
   */
  override fun skip(j2: Long): Long {
    if (j2 < 0) {
      return 0L
    }
    var j3: Long = j2
    while (j3 > 0) {
      val skip = (delegate as InputStream).skip(j3)
      if (skip > 0) {
        j3 -= skip
      } else if ((delegate as InputStream).read() == -1) {
        break
      } else {
        j3--
      }
    }
    return j2 - j3
  }

  override fun startMasterElement(id: Int, contentPosition: Long, contentSize: Long) {
    (delegate as MatroskaExtractor).startMasterElement(id, contentPosition, contentSize)
  }

  override fun stringElement(id: Int, value: String) {
    (delegate as MatroskaExtractor).stringElement(id, value)
  }

  // Adds a scope for the key; a second distinct scope turns the value into a set.
  fun add(o: Any?, o1: Any?) {
    val map = delegate as MutableScatterMap<Any?, Any?>
    // findInsertIndex gives the key's slot, or the bitwise complement of a free slot when the key
    // is absent, hence the sign test here and inv() below.
    val e = map.findInsertIndex(o)
    val z = e < 0
    val existing = if(z) null else map.values[e]
    var value = o1
    // The first scope is stored bare; a second scope that is a different object turns the value
    // into a set of both, later scopes join the set, and adding the same bare object again keeps
    // it. Example: add(k,a) then add(k,b) leaves {a,b}.
    if(existing != null) {
      if(existing is MutableScatterSet<*>) {
        (existing as MutableScatterSet<Any?>).add(o1)
        value = existing
      } else if(existing !== o1) {
        val set = MutableScatterSet<Any?>()
        set.add(existing)
        set.add(o1)
        value = set
      } else {
        value = existing
      }
    }

    // Writes the key and value straight into the map's arrays at the chosen slot rather than
    // through a setter.
    if(z) {
      val insertIndex = e.inv()
      map.keys[insertIndex] = o
      map.values[insertIndex] = value
    } else {
      map.values[e] = value
    }
  }

  /**
   * Kind 20 prints the wrapped ContentInfo; other kinds use Object's form.
   */
  override fun toString(): String {
    return  when(kind) {
      20 -> "ContentInfoCompat{$delegate}"
      else -> super.toString()
    }
  }

  /**
   * Marks the accessor in use and reads its key while holding the cache's monitor, so no other
   * code locking that cache runs between the two steps; a hit is wrapped in an EntrySnapshot with
   * 0, a miss gives null.
   */
  fun getCachedEntry(): EntrySnapshot? {
    val accessor = delegate as CacheAccessor
    val cache = accessor.cache as EntryCache
    val entry = synchronized(cache) {
      accessor.setInUse(true)
      cache.get((accessor.entryKey as EntryKey).value)
    }
    return if(entry != null) EntrySnapshot(entry,0) else null
  }

  /**
   * Reads the descriptor bytes as tag and length records and builds one caption format per service
   * in each tag 134 record. Returns the delegate list when no such record appears; a later tag 134
   * record replaces formats from an earlier one.
   */
  fun getClosedCaptionFormats(esInfo: EsInfo): List<*>? {
    val data = ParsableByteArray(esInfo.descriptorBytes as ByteArray)
    var list = delegate as List<*>?
    while (data.bytesLeft() > 0) {
      val descriptorTag = data.readUnsignedByte()
      val descriptorLength = data.readUnsignedByte()
      val nextPosition = data.position + descriptorLength
      // Caption service descriptor
      if (descriptorTag == 134) {
        val formats = ArrayList<Any?>()
        list = formats
        // The low 5 bits hold the service count, so 0 to 31 services.
        val serviceCount = data.readUnsignedByte() and 31
        for (serviceIndex in 0 until serviceCount) {
          val language = data.readString(3, Charsets.UTF_8)
          val serviceFlags = data.readUnsignedByte()
          // Bit 7 set selects a 708 service whose channel is the low 6 bits, otherwise 608 on
          // channel 1. Example: flags 0xC5 give a digital service on channel 5.
          val isDigital = if (serviceFlags and 128 != 0) true else false
          val accessibilityChannel: Int
          var mimeType: String?
          if (isDigital) {
            mimeType = "application/cea-708"
            accessibilityChannel = serviceFlags and 63
          } else {
            mimeType = "application/cea-608"
            accessibilityChannel = 1
          }
          val readerFlags = data.readUnsignedByte().toByte()
          // Each service takes 6 bytes: 3 of language, the flags, the reader flags and one more
          // byte that is not used here.
          data.skipBytes(1)
          var initializationData: List<ByteArray>? = null
          var flagBytes: ByteArray? = null
          if (isDigital) {
            val readerFlagBits = readerFlags.toInt()
            // For digital services bit 6 of the reader flags becomes a one-byte initialization
            // entry of 1 or 0.
            if (readerFlagBits and 64 != 0) {
              flagBytes = byteArrayOf(1)
            } else {
              flagBytes = byteArrayOf(0)
            }
            initializationData = Collections.singletonList(flagBytes)
          }
          val builder = FormatBuilder()
          builder.sampleMimeType = MimeNames.normalize(mimeType)
          builder.language = language
          builder.accessibilityChannel = accessibilityChannel
          builder.initializationData = initializationData
          formats.add(androidx.media3.common.b_2(builder))
        }
      }
      // Jumps to the end of this record by its declared length, however many bytes were consumed
      // inside it.
      data.setPosition(nextPosition)
    }
    return list
  }

  /**
   * Returns false when the key is absent. A bare value is removed only if it equals o1, by equals
   * and not the identity test used in add; a set value goes to removeFromSet, which also drops the
   * key once the set is empty.
   */
  fun remove(o: Any?, o1: Any?): Boolean {
    val map = delegate as MutableScatterMap<Any?, Any?>
    val existing = map.get(o) ?: return false
    return if(existing is MutableScatterSet<*>) {
      removeFromSet(map, o, existing as MutableScatterSet<Any?>, o1)
    } else {
      val z = existing == o1
      if(z) {
        map.remove(o)
      }
      z
    }
  }

  // Probes the set's metadata groups for the element, removes it and drops the key once the set is empty.
  private fun removeFromSet(map: MutableScatterMap<Any?, Any?>, o: Any?, set: MutableScatterSet<Any?>, `obj`: Any?): Boolean {
    // Derives the probe hash from the element's hashCode, with null counting as 0; the low 7 bits
    // are matched against metadata bytes and the rest pick the starting slot.
    val hashCode = (`obj`?.hashCode() ?: 0) * -862048943
    val hash = hashCode xor (hashCode shl 16)
    val h2 = hash and 0x7f
    val capacity = set.capacity
    // capacity works as the index mask, so every probe index wraps to within 0..capacity.
    var index = (hash ushr 7) and capacity
    var probeOffset = 0
    var found = -1
    probe@ while (true) {
      val metadata = set.metadata
      val slot = index shr 3
      val bitOffset = (index and 7) shl 3
      // Reads 8 metadata bytes from any index by joining two adjacent longs; at bitOffset 0 the
      // mask zeroes the first term, since a JVM shift by 64 would not clear it.
      val group = ((-bitOffset.toLong() shr 63) and (metadata[slot + 1] shl (64 - bitOffset))) or (metadata[slot] ushr bitOffset)
      val matches = (h2.toLong() * 72340172838076673L) xor group
      // Each set high bit marks a byte equal to h2; candidates are taken in slot order by trailing
      // zeros, cleared one by one, and compared with equals.
      var candidates = matches.inv() and (matches - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
      while (candidates != 0L) {
        val candidate = ((java.lang.Long.numberOfTrailingZeros(candidates) shr 3) + index) and capacity
        if (set.elements[candidate] == `obj`) {
          found = candidate
          break@probe
        }
        candidates = candidates and (candidates - 1)
      }
      // An empty slot in the group ends the probe sequence
      if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
        break
      }
      // The step grows by 8 each round, so groups are visited 8, 16, 24 and so on slots apart.
      probeOffset += 8
      index = (index + probeOffset) and capacity
    }
    val z = found >= 0
    if(z) {
      set.removeElementAt(found)
    }
    // An emptied set is not kept: the key is removed, so get(o) returns null again.
    if(z && set.isEmpty()){
      map.remove(o)
    }
    return z
  }


  // Removes the scope from every value, dropping entries that become empty.
  fun removeScope(o: Any?) {
    val map = delegate as MutableScatterMap<Any?, Any?>
    // Scans the map's metadata one 8-slot group at a time; the first test skips groups with no
    // full slot, and a byte below 128 marks a full slot.
    val metadata = map.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
      var i = 0
      while (true) {
        var group = metadata[i]
        if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          // Below lastIndex the shift yields 0 and count is 8; at i equal to lastIndex, (0).inv()
          // is -1, ushr 31 gives 1 and only 7 slots are read.
          val count = 8 - ((i - lastIndex).inv() ushr 31)
          for (slotInGroup in 0 until count) {
            if ((group and 255L) < 128L) {
              val index = (i shl 3) + slotInGroup
              val value = map.values[index]
              // A set loses every element identical to o and the entry goes if the set ends empty;
              // a bare value goes only if it is o itself. Example: {k to {a,b}, j to a} with
              // removeScope(a) leaves {k to {b}}.
              val shouldRemove =
                if (value is MutableScatterSet<*>) {
                  val set = value as MutableScatterSet<Any?>
                  val elements = set.elements
                  val setMetadata = set.metadata
                  val setLastIndex = setMetadata.size - 2
                  if (setLastIndex >= 0) {
                    var j = 0
                    while (true) {
                      var setGroup = setMetadata[j]
                      if (((setGroup.inv() shl 7) and setGroup and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val setCount = 8 - ((j - setLastIndex).inv() ushr 31)
                        for (setSlot in 0 until setCount) {
                          if ((setGroup and 255L) < 128L) {
                            val elementIndex = (j shl 3) + setSlot
                            if (elements[elementIndex] === o) {
                              set.removeElementAt(elementIndex)
                            }
                          }
                          setGroup = setGroup shr 8
                        }
                        if (setCount != 8) {
                          break
                        }
                      }
                      if (j == setLastIndex) {
                        break
                      }
                      j++
                    }
                  }
                  set.isEmpty()
                } else value === o
              if (shouldRemove) {
                // Removes by slot index while the scan goes on; the local copy of the group keeps
                // the walk over the remaining slots.
                map.removeValueAt(index)
              }
            }
            group = group shr 8
          }
          if(count != 8) return
        }
        if(i == lastIndex) return
        i++
      }
    }
  }

  /**
   * Codes 6, 7 and 8 are logged as errors with the Serializable cast to Throwable as cause, and
   * other codes as debug; unmapped codes log an empty message. The code is then passed to the
   * receiver's setResultCode.
   */
  override fun b(i: Int, serializable: Serializable?) {
    val resultMessage = when (i) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }
    if (!(i == 6 || i == 7 || i == 8)) {
      Log.d("ProfileInstaller", resultMessage)
    } else {
      Log.e("ProfileInstaller", resultMessage, serializable as Throwable?)
    }
    (delegate as ProfileInstallReceiver).setResultCode(i)
  }

  /**
   * Cancelled sessions recycle the input and stop. Otherwise the bitmap is downscaled to the
   * session threshold, the original is recycled when a separate copy came back, and each algorithm
   * gets its own task on the downscaled copy.
   */
  override fun a(bitmap: Bitmap) {
    val session = delegate as DetectionSession
    if (session.isCanceled()) {
      ImageUtilsKt.recycleSafely(bitmap)
      return
    }
    val downscaledBm = ImageUtilsKt.createDownscaledBitmapSafely(bitmap, session.threshold)
    if (downscaledBm != bitmap) {
      ImageUtilsKt.recycleSafely(bitmap)
    }
    if (session.isCanceled()) {
      ImageUtilsKt.recycleSafely(bitmap)
      return
    }
    val algorithms = session.algorithms
    val tasks = ArrayList<AlgorithmTask>(D_2.o(algorithms, 10))
    for (algorithm: io.bidmachine.rendering.internal.detector.brokencreative.algorithm.a_2 in algorithms) {
      val callback = TaskCallback(session, 0)
      val task = AlgorithmTask(algorithm, downscaledBm, callback)
      tasks.add(task)
    }
    // Every task joins pendingTasks before any is submitted; a task the manager refuses is taken
    // out, and if that leaves none pending while the session is live, the results go to the
    // callback here.
    val pendingTasks = session.pendingTasks
    pendingTasks.addAll(tasks)
    for (task: AlgorithmTask in tasks) {
      if (!session.taskManager.executeSafely(task)) {
        pendingTasks.remove(task)
        if (pendingTasks.isEmpty() && !session.isCanceled()) {
          val results = session.results
          session.callback.invoke(results)
        }
      }
    }
  }

  /**
   * A null drawable yields a state holding a null painter.
   */
  override fun a(drawable: Drawable?) {
    val imagePainter = delegate as ImagePainter
    val painter = if(drawable != null) imagePainter.toPainter(drawable) else null
    imagePainter.updateState(PainterState(painter))
  }
}
