/*
 * Bundles many unrelated zero-argument actions into one callable type: each instance holds a
 * payload and an integer kind, and invoke picks a branch by kind and casts the payload to the type
 * that branch expects. The branches cover node checks (transition state, pressed-state delay, a
 * focus search, selection invalidation), UI helpers (input method lookup, shader creation, popup
 * readiness, toggling), log message strings, coroutine scope and task manager construction, SQL
 * statement compilation, and a class-path scan that parses ZIP central directories. The branches
 * share no state besides the payload, and each call reads the payload's current values, so one
 * instance can return different results over time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.k0_2
import brush.BrushShaderSpan
import buffers.BufferedSources
import collection.ItemVector
import composition.CompositionOwner
import composition.CompositionScheduler
import composition.CompositionSource
import composition.GroupIndex
import composition.JoinedKey
import composition.KeyedEntry
import composition.SchedulerState
import concurrency.CoroutineSupport
import errors.Throwables
import files.ZipArchive
import focus.FocusMode
import focus.FocusTarget
import focus.FocusTraversal
import geometry.PackedSize
import gestures.ClickNode
import gestures.FocusRequestNode
import input.InputSession
import io.bidmachine.AdResponseCacheParamsCollector
import io.bidmachine.cache.AdaptiveResourcesCacheParamsAdapter
import io.bidmachine.rendering.view.PrivacySheetDialog
import io.bidmachine.util.cache.MediaFileMetadataManager
import io.bidmachine.util.file.StorageSpaceMonitor
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import java.io.File
import java.io.IOException
import java.net.URI
import java.text.BreakIterator
import kotlin.coroutines.resume
import modifier.ModifierNode
import node.DelegatingModifierNode
import node.NodeTraversal
import node.NodeUtils
import observer.SnapshotWatcher
import observer.WatchedScope
import paragraph.TextParagraph
import saveable.SaveableHolder
import scroll.ScrollLocals
import selection.FieldSelectionNode
import selection.SelectionNode
import storage.StatementProvider
import textlayout.LayoutHolder
import textlayout.LayoutLines
import textlayout.TextCharIterator
import toggle.ToggleState
import transition.StateTransition
import util.Compat
import zip.CentralDirectoryRecord
import zip.ClassLoaderFiles
import zip.ZipEntryFilter
import zip.ZipFiles

/** Zero-argument function whose behaviour is selected by [kind] and applied to [payload]. */
public class SwitchLambda(@JvmField public val payload: Any?, @JvmField public val kind: Int) : () -> Any? {

    /**
     * Stores source as the payload with kind 20, and the invoke branch for kind 20 throws
     * NullPointerException; owner is not kept.
     */
    constructor(source: CompositionSource, owner: CompositionOwner) : this(source, 20)

    /**
     * The kind must match the payload's type, because each branch casts payload with as and a
     * mismatch throws ClassCastException. Any kind outside 0 to 28, negative values included,
     * falls to the else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val t = payload as StateTransition
                val cand = t.currentState()
                val exit = VisibilityState.PostExit
                // True only when the transition's current state and its target state are both
                // PostExit. A transition heading toward PostExit but not yet there gives false.
                cand == exit && t.targetState.value == exit
            }
            1 -> {
                val node = payload as ClickNode
                // When the CONTAINER local reads true, the answer is true and no views are
                // inspected.
                if (node.readLocal(ScrollLocals.CONTAINER) as Boolean) {
                    true
                } else {
                    var view = (NodeUtils.currentValueOf(node, LocalView) as View).parent
                    var delayed = false
                    // Walks up from the parent of the local View and stops at the first ancestor
                    // that is not a ViewGroup. The result is true as soon as any ViewGroup
                    // ancestor asks to delay its children's pressed state.
                    while (view != null && view is ViewGroup) {
                        if (view.shouldDelayChildPressedState()) {
                            delayed = true
                            break
                        }
                        view = view.parent
                    }
                    delayed
                }
            }
            2 -> {
                val node = payload as FocusRequestNode
                // Phase one starts from the request node's own node and follows delegates. When
                // that yields nothing, cur becomes null and phase two searches the child subtree
                // depth-first.
                var cur: ModifierNode? = node.node
                var queue: ItemVector? = null
                var result: Boolean
                while (true) {
                    val mode = FocusMode.DEFAULT
                    if (cur == null) {
                        // Phase two needs an attached root. The check throws IllegalStateException
                        // otherwise.
                        val root = node.node
                        check(root.isAttached) { "visitChildren called on an unattached node" }
                        // branches is used as a stack: removeAt(size - 1) pops the most recently
                        // added entry, so the search is depth-first.
                        val branches = ItemVector(arrayOfNulls<ModifierNode>(16))
                        val firstChild = root.child
                        if (firstChild == null) {
                            NodeTraversal.addChildren(branches, root)
                        } else {
                            branches.add(firstChild)
                        }
                        while (branches.isNotEmpty()) {
                            var child: ModifierNode? = branches.removeAt(branches.size - 1) as ModifierNode
                            // A node whose aggregate mask lacks the 0x400 bit is not walked along
                            // its chain; its children are pushed instead.
                            if ((child!!.aggregateChildKindSet and 0x400) == 0) {
                                NodeTraversal.addChildren(branches, child)
                                continue
                            }
                            // Follows the child chain to the first node that carries the 0x400
                            // bit, handles only that node and its delegates, then breaks to the
                            // next stack entry.
                            while (child != null) {
                                if ((child.kindSet and 0x400) != 0) {
                                    var nextQ: ItemVector? = null
                                    while (child != null) {
                                        if (child is FocusTarget) {
                                            // This return exits invoke itself, so the first
                                            // FocusTarget found in phase two decides the result. A
                                            // focusable target goes to the E call, and any other
                                            // target goes to moveFocus with argument 7 and the
                                            // DEFAULT mode.
                                            return if (child.fetchProperties().canFocus) {
                                                com.bumptech.glide.d_2.E(child)
                                            } else {
                                                FocusTraversal.moveFocus(child, 7, mode)
                                            }
                                        }
                                        if ((child.kindSet and 0x400) != 0 && child is DelegatingModifierNode) {
                                            var sub: ModifierNode? = child.delegate
                                            var count = 0
                                            while (sub != null) {
                                                if ((sub.kindSet and 0x400) != 0) {
                                                    // With exactly one matching delegate, the walk steps
                                                    // into it in place. A second match moves the current
                                                    // node and every further match into nextQ, and they
                                                    // are popped one at a time later.
                                                    if (++count == 1) {
                                                        child = sub
                                                    } else {
                                                        if (nextQ == null) nextQ = ItemVector(arrayOfNulls<ModifierNode>(16))
                                                        if (child != null) {
                                                            nextQ.add(child)
                                                            child = null
                                                        }
                                                        nextQ.add(sub)
                                                    }
                                                }
                                                sub = sub.child
                                            }
                                            if (count == 1) continue
                                        }
                                        child = NodeTraversal.pop(nextQ)
                                    }
                                    break
                                }
                                child = child.child
                            }
                        }
                        // Phase two visited every branch without meeting a FocusTarget, so the
                        // result is false.
                        result = false
                        break
                    }
                    // Phase one handles a FocusTarget the same way as phase two, then leaves the
                    // loop with that result.
                    if (cur is FocusTarget) {
                        result = if (cur.fetchProperties().canFocus) {
                            com.bumptech.glide.d_2.E(cur)
                        } else {
                            FocusTraversal.moveFocus(cur, 7, mode)
                        }
                        break
                    }
                    if ((cur.kindSet and 0x400) != 0 && cur is DelegatingModifierNode) {
                        var sub: ModifierNode? = cur.delegate
                        var count = 0
                        while (sub != null) {
                            if ((sub.kindSet and 0x400) != 0) {
                                // Same delegate rule as phase two. For example, with delegates X
                                // (bit set), Y (bit clear) and Z (bit set), cur moves to X, then X
                                // and Z go into queue and cur becomes null. count ends at 2, so
                                // the next node comes from the queue.
                                if (++count == 1) {
                                    cur = sub
                                } else {
                                    if (queue == null) queue = ItemVector(arrayOfNulls<ModifierNode>(16))
                                    if (cur != null) {
                                        queue.add(cur)
                                        cur = null
                                    }
                                    queue.add(sub)
                                }
                            }
                            sub = sub.child
                        }
                        if (count == 1) continue
                    }
                    // Takes the next queued node. When this yields null, the next pass drops into
                    // the phase-two subtree search.
                    cur = NodeTraversal.pop(queue)
                }
                result
            }
            3 -> {
                val d = payload as io.bidmachine.rendering.internal.view.privacy.b_2
                // Runs the payload's close listener and returns Unit.
                d.onCloseClickListener.invoke()
                Unit
            }
            4 -> {
                val paragraph = payload as TextParagraph
                val textLocale = paragraph.intrinsics.textPaint.textLocale
                val text = paragraph.layoutHolder.layout.text
                // The Compat object created here is what this branch returns. The BreakIterator
                // set up below is configured with the paragraph's text and locale but is not part
                // of the result.
                val result = Compat(16)
                val length = text.length
                // Both require calls throw IllegalArgumentException with their messages if an
                // index falls outside the text.
                require(text.length >= 0) { "input start index is outside the CharSequence" }
                require(length >= 0 && length <= text.length) { "input end index is outside the CharSequence" }
                val wordInstance = BreakIterator.getWordInstance(textLocale)
                Math.max(0, -50)
                Math.min(text.length, length + 50)
                wordInstance.setText(TextCharIterator(length, text))
                result
            }
            5 -> {
                val adapter = payload as AdaptiveResourcesCacheParamsAdapter
                // Each call builds a new scope with its own fresh job on the adapter's IO
                // dispatcher. Two invocations never share a job, so cancelling one scope leaves
                // the other running.
                CoroutineSupport.newScope(CoroutineSupport.newJob() + adapter.ioDispatcher)
            }
            6 -> {
                val layout = (payload as LayoutHolder).layout
                // Wraps the holder's current layout, so the result reflects whatever layout the
                // holder has at call time.
                LayoutLines(layout)
            }
            7 -> {
                (payload as PrivacySheetDialog).dismiss()
                Unit
            }
            8 -> {
                val stat = payload as StorageSpaceMonitor.StorageSpaceStat?
                "Cleanup is skipped due not existing eviction policy (free space ${stat?.availableStorageSpaceInPercent}%)"
            }
            // payload must be a Pair whose first value is a String, otherwise the cast throws.
            9 -> "Return from cache: " + ((payload as Pair<*, *>).first as String)
            10 -> "Unhold holder's media files, holder: $payload"
            11 -> {
                val m = payload as MediaFileMetadataManager
                // Same construction as kind 5, using the manager's IO dispatcher. Each call again
                // gets an independent job.
                CoroutineSupport.newScope(CoroutineSupport.newJob() + m.dispatchers.io)
            }
            12 -> {
                val ctx = payload as ClassLoaderFiles
                val cl = ctx.classLoader
                // Collects class-path roots that resolve to plain directories, pairing each with
                // the system store. Entries using any protocol other than file are dropped.
                val roots = cl.getResources("").toList()
                    .mapNotNull { f -> if (f.protocol == "file") ctx.systemStore to Compat.toPath(File(f.toURI())) else null }
                // For each manifest found inside a jar, the enclosing jar is opened and its
                // directory is parsed. The branch returns directory roots first, then jar
                // archives.
                val archives = cl.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url ->
                    val location = url.toString()
                    if (!location.startsWith("jar:file:")) return@mapNotNull null
                    val separator = location.indexOf("!")
                    if (separator == -1) return@mapNotNull null
                    // Cuts the URL down to the jar file itself. For example,
                    // jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes file:/a/b.jar, because
                    // substring(4, separator) drops the jar: prefix and everything from the !
                    // onward.
                    val zipPath = Compat.toPath(File(URI.create(location.substring(4, separator))))
                    val container = ctx.systemStore
                    val predicate = ZipEntryFilter.INSTANCE
                    val fileHandle = container.openReadOnly(zipPath)
                    try {
                        // Scan backwards for the end of central directory record.
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The backward scan covers at most 65536 bytes below the first candidate.
                        // For a 100-byte file, scanOffset is 78 and stopOffset is 0, so offsets 78
                        // down to 0 are tried.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        while (true) {
                            val source = BufferedSources.buffer(fileHandle.source(scanOffset))
                            var record: CentralDirectoryRecord? = null
                            var commentLength = 0
                            try {
                                if (source.readIntLe() == 101010256) {
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // The per-disk and total entry counts must match, and both
                                    // disk numbers must be 0. Anything else is reported as a
                                    // spanned archive.
                                    if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                        diskNumber != 0 || diskWithCentralDir != 0
                                    ) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    // The offset is masked to an unsigned 32-bit value, so offsets
                                    // at or above 2^31 do not turn negative.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentLength = source.readShortLe().toInt() and 0xffff
                                    record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                    // Reads the comment and discards it. A comment that runs past
                                    // the end of the file makes this read throw.
                                    source.readUtf8(commentLength.toLong())
                                }
                            } catch (e: Throwable) {
                                source.close()
                                throw e
                            }
                            source.close()
                            if (record == null) {
                                // No record begins at this offset. The scan steps back one byte
                                // and fails once it passes stopOffset.
                                scanOffset += -1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                                continue
                            }
                            var directory: CentralDirectoryRecord = record
                            // A zip64 locator may precede the end record.
                            val locatorOffset = scanOffset - 20
                            if (locatorOffset > 0L) {
                                BufferedSources.buffer(fileHandle.source(locatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 117853008) {
                                        val diskWithCentralDir = locator.readIntLe()
                                        val zip64Offset = locator.readLongLe()
                                        // The locator must report a total disk count of 1 and disk
                                        // 0, otherwise the archive counts as spanned.
                                        if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        BufferedSources.buffer(fileHandle.source(zip64Offset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ZipFiles.toHex(101075792) +
                                                        " but was " + ZipFiles.toHex(signature)
                                                )
                                            }
                                            // Skips 12 bytes to reach the disk number fields of
                                            // the 64-bit record.
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val diskWithCentralDirStart = zip64.readIntLe()
                                            val entryCount = zip64.readLongLe()
                                            if (entryCount != zip64.readLongLe() ||
                                                diskNumber != 0 || diskWithCentralDirStart != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            // Replaces the 16-bit count and 32-bit offset with the
                                            // 64-bit values but keeps the comment length from the
                                            // end record.
                                            directory = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<Any?>()
                            BufferedSources.buffer(fileHandle.source(directory.centralDirectoryOffset)).use { centralDirectory ->
                                val entryCount = directory.entryCount
                                var index = 0L
                                // Reads exactly entryCount entries in sequence from the directory
                                // offset. Each entry's local header must start before the central
                                // directory, and only entries the filter accepts are kept.
                                while (index < entryCount) {
                                    val entry = ZipFiles.readEntry(centralDirectory)
                                    if (entry.localHeaderOffset >= directory.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (predicate.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                    index += 1L
                                }
                            }
                            val archive = ZipArchive(zipPath, container, ZipFiles.buildIndex(entries))
                            try {
                                // On success the handle is closed quietly; a close failure does
                                // not discard the built archive.
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            // Ends the scan loop by returning a pair of the archive and the shared
                            // root for this manifest URL.
                            return@mapNotNull archive to ClassLoaderFiles.ROOT
                        }
                    } catch (e: Throwable) {
                        // On any failure the handle is closed, a close error is attached as
                        // suppressed, and the original error is rethrown. The exception leaves
                        // invoke, so one bad jar aborts the whole list.
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            Throwables.addSuppressed(e, closeError)
                        }
                        throw e
                    }
                }
                roots + archives
            }
            13 -> "Active download detected: " + (payload as String)
            14 -> {
                val selection = payload as SelectionNode
                // The pending state is cleared before the three invalidations, so draw,
                // measurement and semantics all see null. The branch always returns true.
                selection.pendingState.value = null
                NodeUtils.invalidateDraw(selection)
                NodeUtils.invalidateMeasurement(selection)
                NodeUtils.invalidateSemantics(selection)
                true
            }
            15 -> {
                val selection = payload as FieldSelectionNode
                // Same sequence as kind 14, for a text field selection node.
                selection.pendingState.value = null
                NodeUtils.invalidateDraw(selection)
                NodeUtils.invalidateMeasurement(selection)
                NodeUtils.invalidateSemantics(selection)
                true
            }
            16 -> {
                val view = (payload as cn.thinkingdata.analytics.tasks.b_2).delegate as View
                // Looks up the input method service through the context of the view held as the
                // payload's delegate.
                view.context.getSystemService("input_method") as InputMethodManager
            }
            17 -> {
                val view = (payload as InputSession).view
                // Passing false for fullEditor creates a connection that does not act as a full
                // text editor.
                BaseInputConnection(view, false)
            }
            18 -> {
                val span = payload as BrushShaderSpan
                var shader: Shader? = null
                // A shader is created only when the stored size is set and not empty. An
                // unspecified or empty size returns null.
                if ((span.sizeState.value as PackedSize).packedValue != PackedSize.UNSPECIFIED) {
                    val state = span.sizeState
                    if (!PackedSize.isEmpty((state.value as PackedSize).packedValue)) {
                        val size = (state.value as PackedSize).packedValue
                        shader = span.shaderBrush.createShader(size)
                    }
                }
                shader
            }
            19 -> {
                val toggle = payload as ToggleState
                // Flips the stored boolean; two calls return it to where it started.
                val checked = !(toggle.checkedState.value as Boolean)
                toggle.checkedState.value = checked
                Unit
            }
            20 -> throw NullPointerException()
            21 -> {
                val result = HashMap<Any?, Any?>()
                val s = payload as GroupIndex
                var i = 0
                val n = s.entries.size
                while (i < n) {
                    val element = s.entries[i] as KeyedEntry
                    val data = element.data
                    val group = element.key
                    // Entries with data are grouped under a joined key of data and group; entries
                    // without data use the group alone. For example, A(group g, no data) and
                    // B(group g, data d) land in two separate buckets, g and JoinedKey(d, g).
                    val key: Any = if (data != null) JoinedKey(element.data, group) else group
                    var target = result[key]
                    if (target == null) {
                        target = LinkedHashSet<Any?>()
                        result[key] = target
                    }
                    (target as LinkedHashSet<Any?>).add(element)
                    i++
                }
                result
            }
            22 -> {
                val state = payload as CompositionScheduler
                // The awaiter is taken under stateLock before the shutdown check, so a shut-down
                // scheduler loses its awaiter and the branch throws a cancellation that carries
                // closeCause.
                val frameSignal = synchronized(state.stateLock) {
                    val signal = state.takeFrameAwaiter()
                    if ((state.runState.value as SchedulerState) <= SchedulerState.ShuttingDown) {
                        throw CoroutineSupport.newCancellation(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            state.closeCause
                        )
                    }
                    signal
                }
                // Resumes after the synchronized block, so the awaiter never resumes while
                // stateLock is held. A null awaiter means there is nothing to resume.
                frameSignal?.resume(Unit)
                Unit
            }
            23 -> {
                val holder = payload as SaveableHolder
                val saver = holder.saver
                // A missing value throws IllegalArgumentException before the saver is called.
                val value = requireNotNull(holder.value) { "Value should be initialized" }
                saver.save(holder, value)
            }
            24 -> {
                do {
                    val watcher = payload as SnapshotWatcher
                    // Java monitors are reentrant, so a callback on the same thread can re-enter
                    // this block. The notifying flag stops that nested call from dispatching
                    // again.
                    synchronized(watcher.scopes) {
                        if (!watcher.notifying) {
                            watcher.notifying = true
                            try {
                                val scopes = watcher.scopes
                                val count = scopes.size
                                if (count > 0) {
                                    val content = scopes.content
                                    var index = 0
                                    do {
                                        val scope = content[index] as WatchedScope
                                        val changed = scope.changedValues
                                        val elements = changed.elements
                                        val metadata = changed.metadata
                                        // Each metadata Long packs eight one-byte slots, and
                                        // groups 0 to size minus 2 are walked. A metadata array of
                                        // size 1 gives -1 here, and the walk is skipped.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var groupIndex = 0
                                            // Walk every occupied slot of the packed metadata groups.
                                            while (true) {
                                                var slot = metadata[groupIndex]
                                                // A whole-word test on the high bit of each byte
                                                // skips a group without a per-slot loop when none of
                                                // its bytes qualifies.
                                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // Gives 8 for groups before lastGroup and 7 for
                                                    // lastGroup. For example, with lastGroup 3 and
                                                    // groupIndex 1, the difference is -2, its inverse is
                                                    // 1, and 1 ushr 31 is 0, so slotCount is 8. At
                                                    // groupIndex 3, the inverse of 0 is -1, and -1 ushr
                                                    // 31 is 1, so slotCount is 7.
                                                    val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                                    for (slotIndex in 0 until slotCount) {
                                                        // A slot byte below 128 marks a live element. Its
                                                        // index is groupIndex times 8 plus slotIndex, and
                                                        // the slot value shifts right by 8 bits to expose
                                                        // the next byte.
                                                        if ((slot and 0xffL) < 128L) {
                                                            val element = elements[(groupIndex shl 3) + slotIndex]
                                                            scope.onChanged.invoke(element)
                                                        }
                                                        slot = slot shr 8
                                                    }
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (groupIndex == lastGroup) {
                                                    break
                                                }
                                                groupIndex++
                                            }
                                        }
                                        // Clears each scope's changes after its callbacks, so the
                                        // next pass starts empty.
                                        changed.clear()
                                    } while (++index < count)
                                }
                            } finally {
                                // The flag is reset in finally, so a throwing callback does not
                                // block later notifications.
                                watcher.notifying = false
                            }
                        }
                    }
                } while (SnapshotWatcher.drainChanges(payload as SnapshotWatcher))
                Unit
            }
            25 -> {
                val layout = payload as PopupLayout
                // True only once both the parent coordinates and the popup content size are known.
                layout.parentLayoutCoordinates != null && layout.popupContentSize != null
            }
            26 -> androidx.lifecycle.X_2.i(payload as k0_2)
            27 -> {
                (payload as FocusTarget).fetchProperties()
                Unit
            }
            28 -> {
                val provider = payload as StatementProvider
                val sql = provider.createQuery()
                val db = provider.database
                // Both checks run before the writable database is opened and the query compiled. A
                // failing check therefore leaves the database untouched.
                db.assertNotMainThread()
                db.assertNotSuspendingTransaction()
                db.getOpenHelper().writableDatabase.compileStatement(sql)
            }
            else -> {
                val dispatcher = (payload as AdResponseCacheParamsCollector).ioDispatcher
                // Fallback for every kind not matched above. It builds a new task manager on the
                // collector's IO dispatcher.
                CoroutineTaskManager(dispatcher)
            }
        }
    }
}
