@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package bv

import app.ixvivan.u_2
import app.ixvivan.v_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import layout.LayoutWeightElement
import androidx.compose.foundation.BorderStroke
import c1.f3_2
import c1.g1_2
import c1.m0_2
import c1.m_2
import com.telmetec.R
import app.dispatch2.w_2
import kotlinx.coroutines.CoroutineScope
import fa.l
import app.screens.p_2
import i0.g0_2
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.TreeSet
import k1.h_2
import kotlin.coroutines.EmptyCoroutineContext
import app.sync.p4_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.ads.i9_2
import app.ads.vo0
import o2.j_2
import o2.k_2
import app.rewards.model.o_2
import app.home.g3_2
import app.home.r4_2
import app.home.s4_2
import app.language.c_2
import com.facebook.appevents.internal.AppEventUtility
import app.payment3.r0_2
import app.subscription.b0_2
import u7.g_2
import v8.f_2
import v8.i_2
import v8.n_2
import v8.y_2
import graphics.matrix.b_2
import graphics.matrix.e_2
import graphics.matrix.h0_2
import app.util4.c5_2
import app.checkout.model.t_2
import z0.f7_2
import z0.j0_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import app.analytics4.c0_2
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.ui.Modifier

/**
 * Members that R8 merged into UiHelpers' companion from library internals: Compose constraint packing, layout alpha,
 * a hit test and semantics-free focus-search geometry, Volley's 304 response and pooled stream reader, Guava's
 * stream-to-bytes reader, a Facebook SDK layout-listener registry, a StaticLayout builder, emoji2's font provider
 * lookup, protobuf's byte escaping, an image loader factory and three library singletons. They use no app classes,
 * the served libraries have them, and nothing calls them, so this file stays out of the build (build/left-out.txt).
 */
object UiHelpersLibraryMembers {
    @JvmField
    var emojiConfig: e_2? = null

    @JvmField
    var cacheStore: b_2? = null

    @JvmField
    var sharedFontLoader: y1.b_2? = null

    // Packs four bounds into one Long through l3.b_2.a. Widths are clamped to 262142. The
    // width that counts (maxWidth, or minWidth when maxWidth is unbounded) sets the cap on
    // both heights: 262142 below 8191, 65534 below 32767, 32766 below 65535, otherwise 8190.
    @JvmStatic
    fun packHeightWidthConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        var maxAllowed = 262142
        val clampedMinWidth = Math.min(minWidth, 262142)
        // Int.MAX_VALUE passes through unclamped as the unbounded value; any other maxWidth is
        // cut to 262142.
        val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
        // With an unbounded maxWidth the cap is chosen from minWidth instead. For minWidth 0
        // and maxWidth Int.MAX_VALUE the heights keep the full 262142 cap. For maxWidth 40000
        // both heights are cut to at most 32766.
        val widthSize = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
        if (widthSize >= 8191) {
            if (widthSize < 32767) {
                maxAllowed = 65534
            } else if (widthSize < 65535) {
                maxAllowed = 32766
            } else {
                if (widthSize >= 262143) {
                    l3.b_2.l(widthSize)
                }
                maxAllowed = 8190
            }
        }
        // A height above the cap is lowered rather than rejected, and so is minHeight on the
        // next line. Negative inputs are passed on unchanged.
        val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(maxAllowed, maxHeight) else Int.MAX_VALUE
        return l3.b_2.a(clampedMinWidth, clampedMaxWidth, Math.min(maxAllowed, minHeight), clampedMaxHeight)
    }

    // Builds a 304 result whose headers are the new headers plus every cached header whose
    // name they lack. Names compare case-insensitively, so a new "Date" hides a cached "date".
    // With no cache entry, the result carries no cached data and only the new headers.
    @JvmStatic
    fun buildNotModifiedResponse(request: n_2, headers: List<f_2>): i_2 {
        val cacheEntry: v8.b_2 = request.cacheEntry ?: return i_2(304, null, true, headers)
        val headerNames = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        if (!headers.isEmpty()) {
            for (header in headers) {
                headerNames.add(header.a)
            }
        }
        // Copying leaves the caller's list untouched and keeps the new headers ahead of the
        // cached ones.
        val allHeaders = ArrayList<f_2>(headers)
        // The cached list h is used whenever it is non-null, even when it is empty. The map g
        // is consulted only when h is null.
        val cachedHeaders = cacheEntry.h
        if (cachedHeaders != null) {
            if (!cachedHeaders.isEmpty()) {
                for (header in cacheEntry.h) {
                    // Only names from the new headers are checked, so repeated names inside
                    // the cached list are all kept.
                    if (!headerNames.contains(header.a)) {
                        allHeaders.add(header)
                    }
                }
            }
        } else if (!cacheEntry.g.isEmpty()) {
            for (entry in cacheEntry.g.entries) {
                if (!headerNames.contains(entry.key)) {
                    allHeaders.add(f_2(entry.key as String, entry.value as String?))
                }
            }
        }
        return i_2(304, cacheEntry.a, true, allHeaders)
    }

    // maxOf throws NoSuchElementException when the layout has no lines.
    @JvmStatic
    fun maxLineWidth(layout: Layout): Float =
        (0 until layout.lineCount).maxOf { layout.getLineWidth(it) }

    /**
     * Reads the whole stream into a byte array, using a buffer taken from the pool.
     * The stream is closed and the buffer returned to the pool afterwards.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readStreamToBytes(stream: InputStream, contentLength: Int, pool: w8.a_2): ByteArray {
        val output = i9_2(pool, contentLength)
        var buffer: ByteArray? = null
        try {
            buffer = pool.a(1024)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    // The result is taken here, before the finally block closes output.
                    return output.toByteArray()
                }
                output.write(buffer, 0, read)
            }
        } finally {
            // A failure to close the stream is only logged, so bytes already read are still
            // returned.
            try {
                stream.close()
            } catch (e: IOException) {
                y_2.d("Error occurred when closing InputStream")
            }
            pool.b(buffer)
            output.close()
        }
    }

    // Directions use the View focus constants: 17 left, 33 up, 66 right, 130 down. rect is the
    // source and rect2 the candidate. rect2 counts when it reaches further in the direction
    // than rect and stays short of rect's trailing edge, so partial overlap is allowed. Going
    // left from rect 50..150, rect2 0..80 qualifies but 60..160 does not.
    @JvmStatic
    fun isCandidateInDirection(direction: Int, rect: Rect, rect2: Rect): Boolean {
        return when (direction) {
            17 -> {
                (rect.right > rect2.right || rect.left >= rect2.right) && rect.left > rect2.left
            }
            33 -> {
                (rect.bottom > rect2.bottom || rect.top >= rect2.bottom) && rect.top > rect2.top
            }
            66 -> {
                (rect.left < rect2.left || rect.right <= rect2.left) && rect.right < rect2.right
            }
            130 -> {
                (rect.top < rect2.top || rect.bottom <= rect2.top) && rect.bottom < rect2.bottom
            }
            else -> {
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }
    }

    // Measures the gap from the source's leading edge to the candidate's nearest edge. Overlap
    // gives 0, never a negative number. Going left with source.left 100 and candidate.right 80
    // gives 20.
    @JvmStatic
    fun getGapInDirection(direction: Int, rect: Rect, rect2: Rect): Int {
        return when (direction) {
            17 -> rect.left - rect2.right
            33 -> rect.top - rect2.bottom
            66 -> rect2.left - rect.right
            130 -> rect2.top - rect.bottom
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }.coerceAtLeast(0)
    }

    // Distance between centres across the direction of travel: vertical for left and right,
    // horizontal for up and down. Centres use integer halves, so top 20 with height 5 gives
    // 22. Against top 0 with height 10 (centre 5) the result is 17.
    @JvmStatic
    fun getCenterDistance(direction: Int, rect: Rect, rect2: Rect): Int {
        return if (direction != 17 && direction != 66) {
            when (direction) {
                33, 130 -> {
                    Math.abs(
                        (rect.left + rect.width() / 2) - (rect2.left + rect2.width() / 2),
                    )
                }
                else -> {
                    throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            }
        } else {
            Math.abs(
                (rect.top + rect.height() / 2) - (rect2.top + rect2.height() / 2),
            )
        }
    }

    // Attaches one observer per activity, kept in the map C under activity.hashCode().
    // Activities with equal hash codes share one entry.
    @JvmStatic
    fun registerLayoutListener(activity: Activity) {
        val hashCode = activity.hashCode()
        var observers: HashMap<Int, va.e_2>? = null
        if (!bb.a_2.b(va.e_2::class.java)) {
            try {
                observers = va.e_2.C
            } catch (e: Throwable) {
                bb.a_2.a(va.e_2::class.java, e)
            }
        }
        var observer = observers!![hashCode]
        if (observer == null) {
            observer = va.e_2(activity)
            observers[hashCode] = observer
        }
        if (!bb.a_2.b(va.e_2::class.java)) {
            try {
                if (!bb.a_2.b(observer)) {
                    try {
                        // getAndSet(true) lets only the first call attach. The flag is set
                        // even when no root view or live ViewTreeObserver is found, so later
                        // calls do not retry until unregisterLayoutListener clears it.
                        if (!observer.B.getAndSet(true)) {
                            val rootView: View? = AppEventUtility.getRootView(observer.z.get() as Activity?)
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                // ViewTreeObserver throws IllegalStateException when used
                                // after it is no longer alive, hence the isAlive check.
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalLayoutListener(observer)
                                    observer.a()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        bb.a_2.a(observer, e)
                    }
                }
            } catch (e: Throwable) {
                bb.a_2.a(va.e_2::class.java, e)
            }
        }
    }

    // Bits of defaultsMask select the default maxLines, ellipsize and alignment.
    @JvmStatic
    fun buildStaticLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        maxLines: Int,
        ellipsize: TextUtils.TruncateAt?,
        alignment: Layout.Alignment?,
        defaultsMask: Int,
    ): StaticLayout {
        var lineLimit = maxLines
        // Bit 8 lifts the line limit entirely.
        if ((defaultsMask and 8) != 0) {
            lineLimit = Int.MAX_VALUE
        }
        val length = text.length
        var truncateAt = ellipsize
        // Bit 0x200 turns ellipsizing off.
        if ((defaultsMask and 0x200) != 0) {
            truncateAt = null
        }
        var align = alignment
        // Bit 0x800 forces ALIGN_NORMAL. Without it, a null alignment makes align!! throw
        // NullPointerException.
        if ((defaultsMask and 0x800) != 0) {
            align = Layout.Alignment.ALIGN_NORMAL
        }
        // The ellipsis uses the full layout width. Lines get multiplier 1 and no extra
        // spacing, with font padding included.
        return StaticLayout.Builder.obtain(text, 0, length, paint, width).setAlignment(align!!)
            .setLineSpacing(0.0f, 1.0f).setIncludePad(true).setEllipsize(truncateAt).setEllipsizedWidth(width)
            .setMaxLines(lineLimit).build()
    }

    // The map entry is removed first, so the next registerLayoutListener builds a new observer
    // even if detaching below fails.
    @JvmStatic
    fun unregisterLayoutListener(activity: Activity) {
        val hashCode = activity.hashCode()
        var observers: HashMap<Int, va.e_2>? = null
        if (!bb.a_2.b(va.e_2::class.java)) {
            try {
                observers = va.e_2.C
            } catch (e: Throwable) {
                bb.a_2.a(va.e_2::class.java, e)
            }
        }
        val observer = observers!!.remove(hashCode)
        if (observer != null && !bb.a_2.b(va.e_2::class.java)) {
            try {
                if (!bb.a_2.b(observer)) {
                    try {
                        // getAndSet(false) detaches only an observer whose flag was set, and
                        // it clears the flag for a later register.
                        if (observer.B.getAndSet(false)) {
                            val rootView: View? = AppEventUtility.getRootView(observer.z.get() as Activity?)
                            if (rootView != null) {
                                val viewTreeObserver = rootView.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(observer)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        bb.a_2.a(observer, e)
                    }
                }
            } catch (e: Throwable) {
                bb.a_2.a(va.e_2::class.java, e)
            }
        }
    }

    // Reads the stream to its end into a list of growing chunks, then joins them. The total is
    // capped at 2147483639 (Int.MAX_VALUE minus 8). A longer stream raises OutOfMemoryError
    // instead of returning truncated data.
    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytesFromStream(stream: hi.d_2): ByteArray {
        val chunks = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalRead = 0
        while (totalRead < 2147483639) {
            // The last chunk is cut to what is left under the cap, so totalRead never passes
            // 2147483639.
            val chunkSize = Math.min(bufferSize, 2147483639 - totalRead)
            val chunk = ByteArray(chunkSize)
            chunks.add(chunk)
            var offset = 0
            // A chunk is filled completely before the next one is allocated. concatChunks
            // relies on this to place bytes by offset.
            while (offset < chunkSize) {
                val read = stream.read(chunk, offset, chunkSize - offset)
                // At end of stream the current chunk may be only partly filled. totalRead
                // tells concatChunks how many bytes are valid.
                if (read == -1) {
                    return concatChunks(chunks, totalRead)
                }
                offset += read
                totalRead += read
            }
            // Grow the next chunk, saturating to the Int range
            val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            bufferSize = if (nextSize > 2147483647L) {
                Int.MAX_VALUE
            } else if (nextSize < -2147483648L) {
                Int.MIN_VALUE
            } else {
                nextSize.toInt()
            }
        }
        // The cap was reached exactly, so one more byte means the input does not fit.
        if (stream.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return concatChunks(chunks, 2147483639)
    }

    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
        // Only exactly 1.0 returns the modifier unchanged with no layer added. Any other
        // value, even 0.999, goes through the layer.
        if (alpha == 1.0f) {
            return modifier
        }
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
    }

    @JvmStatic
    fun createImageLoader(input: eo.m0_2): q3.k_2 = lq.k_2.q(sa.c_2(input))

    // Returns true only when candidate lies in the source's beam and other does not. That
    // alone is enough for left and right, and whenever other is not wholly beyond the source
    // in the direction. For up and down, the candidate must also be nearer than other's far
    // edge.
    @JvmStatic
    fun isBestCandidate(direction: Int, source: Rect, candidate: Rect, other: Rect): Boolean {
        val candidateOverlaps = overlapsInDirection(direction, source, candidate)
        if (!overlapsInDirection(direction, source, other) && candidateOverlaps) {
            val otherNotInDirection = when (direction) {
                17 -> source.left < other.right
                33 -> source.top < other.bottom
                66 -> source.right > other.left
                130 -> source.bottom > other.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (otherNotInDirection) {
                return true
            }
            // For left and right the candidate wins here without any distance check.
            if (direction != 17 && direction != 66) {
                val gap = getGapInDirection(direction, source, candidate)
                val farEdgeDistance = when (direction) {
                    17 -> source.left - other.left
                    33 -> source.top - other.top
                    66 -> other.right - source.right
                    130 -> other.bottom - source.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // Going up from source.top 100, a candidate with bottom 90 (gap 10) beats an
                // other with top 50 (distance 50). A candidate with bottom 40 (gap 60) loses.
                // max(1, …) makes a gap of 0 always win.
                if (gap >= Math.max(1, farEdgeDistance)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    // Tests whether the two rects share a band across the direction of travel: vertical ranges
    // for left and right, horizontal ranges for up and down. Edges are inclusive, so rects
    // that only touch still count.
    @JvmStatic
    fun overlapsInDirection(direction: Int, rect: Rect, rect2: Rect): Boolean {
        return when (direction) {
            17, 66 -> {
                rect2.bottom >= rect.top && rect2.top <= rect.bottom
            }
            33, 130 -> {
                rect2.right >= rect.left && rect2.left <= rect.right
            }
            else -> {
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }
    }

    // Joins the chunks that readAllBytesFromStream filled into one array of exactly i bytes.
    // Every chunk but the last must be full, and together the chunks must hold at least i
    // bytes, or remove() throws NoSuchElementException. An empty deque gives an empty array
    // whatever i is.
    @JvmStatic
    fun concatChunks(deque: ArrayDeque<ByteArray>, i: Int): ByteArray {
        if (deque.isEmpty()) {
            return ByteArray(0)
        } else {
            val bytes = deque.remove()
            // When the first chunk holds exactly i bytes it is returned as is, with no copy.
            if (bytes.size == i) {
                return bytes
            } else {
                var remaining = i - bytes.size
                // copyOf copies the first chunk and sizes the result to i in one step. With
                // chunks of 128 and 512 bytes and i = 300, out starts with the 128 bytes,
                // remaining is 172, and the loop copies 172 bytes of the second chunk to index
                // 128.
                val out = Arrays.copyOf(bytes, i)
                while (remaining > 0) {
                    val b = deque.remove()
                    // The last chunk is read only up to remaining, so its unfilled tail is
                    // never copied.
                    val toCopy = Math.min(remaining, b.size)
                    val copyIndex = i - remaining
                    System.arraycopy(b, 0, out, copyIndex, toCopy)
                    remaining -= toCopy
                }

                return out
            }
        }
    }

    // All four edges are inclusive. A NaN coordinate fails every comparison and gives false.
    @JvmStatic
    fun containsPoint(bounds: v1.b_2, x: Float, y: Float): Boolean {
        val left = bounds.a
        if (x <= bounds.c && left <= x) {
            val top = bounds.b
            if (y <= bounds.d && top <= y) {
                return true
            }
        }
        return false
    }

    // Returns null when no system-app provider answers the LOAD_EMOJI_FONT action, or when its
    // package can no longer be found.
    @JvmStatic
    fun loadEmojiFontProvider(context: Context): w_2? {
        // The signature lookup differs from API 28 on: d5.c_2 there, ni.b_2 before.
        val signatureHelper: ni.b_2 = if (Build.VERSION.SDK_INT >= 28) d5.c_2(4) else ni.b_2(4)
        val packageManager = context.packageManager
        ia.i_2.D(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
        // Take the first matching provider that belongs to a system app
        var provider: ProviderInfo? = null
        while (iterator.hasNext()) {
            val info = iterator.next().providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                provider = info
                break
            }
        }
        val request: l4.e_2?
        if (provider != null) {
            request = try {
                val authority = provider.authority
                val packageName = provider.packageName
                val signatures: Array<Signature> = signatureHelper.i(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                // All signatures of the package go into one certificate set.
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                val certificateSets = Collections.singletonList(certificates)
                l4.e_2(authority, packageName, "emojicompat-emoji-font", certificateSets)
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is logged with Log.wtf and then treated as if no provider
                // were found.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            request = null
        }
        return if (request != null) w_2(d5.v_2(context, request)) else null
    }

    // Renders bytes as the body of a C-style quoted string. Quote, apostrophe and backslash
    // are escaped, and the usual control characters use their letter escapes. Other printable
    // ASCII (32..126) is copied, and every remaining byte becomes a backslash and three octal
    // digits.
    @JvmStatic
    fun escapeBytes(bytes: b5.g_2): String {
        // Sized to the byte count, which is the shortest possible output; escapes only make it
        // longer.
        val builder = StringBuilder(bytes.size())
        for (index in 0 until bytes.size()) {
            val value = bytes.c(index).toInt()
            when (value) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    if (value >= 32 && value <= 126) {
                        builder.append(value.toChar())
                    } else {
                        // Octal escape of the byte
                        builder.append('\\')
                        // The masks keep only the low 8 bits, so the leading digit is 0..3 and
                        // a negative value still yields three digits. -56 becomes \310, 0
                        // becomes \000 and 127 becomes \177.
                        builder.append((((value ushr 6) and 3) + 48).toChar())
                        builder.append((((value ushr 3) and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    // Mirror of packHeightWidthConstraints with the axes swapped: the height that counts sets
    // the cap on both widths, using the same thresholds. A maxHeight of 20000, for instance,
    // limits both widths to 65534.
    @JvmStatic
    fun packWidthHeightConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        var maxAllowed = 262142
        val clampedMinHeight = Math.min(minHeight, 262142)
        val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
        val heightSize = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
        if (heightSize >= 8191) {
            if (heightSize < 32767) {
                maxAllowed = 65534
            } else if (heightSize < 65535) {
                maxAllowed = 32766
            } else {
                if (heightSize >= 262143) {
                    l3.b_2.l(heightSize)
                }
                maxAllowed = 8190
            }
        }
        val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(maxAllowed, maxWidth) else Int.MAX_VALUE
        return l3.b_2.a(Math.min(maxAllowed, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
    }
}
