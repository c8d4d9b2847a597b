@file:Suppress("UNCHECKED_CAST")

package app.analytics4

import app.ixvivan.w0
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.Window
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import layout.LayoutWeightElement
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.node.d1_2
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import c1.g1_2
import c1.m0_2
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.compose.foundation.gestures.Orientation as t1_2
import e0.x0
import app.recharge2.r2_2
import i0.k1_2
import java.lang.Float.floatToRawIntBits
import java.util.UUID
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KProperty0
import app.contactinfo.p2_2
import app.contactinfo.x1_2
import app.sync.p4_2
import app.ads.sr_2
import p2.i3_2
import p2.s1_2
import app.home.r4_2
import r0.c1_2
import app.forms.r0_2
import wo.h1_2
import wo.i1_2
import app.util4.c5_2
import app.util4.i4
import app.util4.z3_2
import z0.f7_2
import z0.f8_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import z2.h0_2
import z2.j0_2
import z2.l0_2
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

/**
 * Members that R8 merged into ScreenUtils from library internals: Facebook's anonymous app-events id, Material's
 * resource lookups, GMS's lax StrictMode runner, kotlinx.serialization's descriptor builders, Compose text/handwriting
 * helpers (word boundaries, offsets, punctuation and whitespace tests), foundation's scroll state, scroll modifier and
 * LazyGrid, compose-ui's resources and resource fonts, and the abstract members of Material's side-sheet delegate and
 * activity's edge-to-edge setup. The served libraries hold them (c0_2 in LibraryAliases.kt forwards the scroll and
 * font ones to the public API); nothing in the build calls these, so this file stays out of the build
 * (build/left-out.txt).
 */
abstract class ScreenUtilsLibraryMembers {
    /**
     * Does nothing by default, and subclasses may override it.
     */
    open fun configureWindow(window: Window) {}

    abstract fun getMargin(layoutParams: MarginLayoutParams): Int

    abstract fun updateMargins(cremainingtoHeight: MarginLayoutParams, hideLeft: Int, hidRight: Int)

    abstract fun getMinOffset(): Int

    abstract fun getMaxOffset(): Int

    abstract fun getHiddenOffset(): Int

    abstract fun getExpandedOffset(): Int

    abstract fun isSheetHidden(parentView: View): Boolean

    abstract fun shouldHide(behavior: View, shadowHeight: Float): Boolean

    abstract fun getOuterEdge(): Int

    abstract fun isSwipeSignificant(velocity: Float, bottomDiff: Float): Boolean

    abstract fun isPastEdge(dimension: Float): Boolean

    abstract fun calculateSlideOffset(shapeIndex: Int): Float

    abstract fun getViewOffset(maxHorizontalMargin: View): Int

    abstract fun getParentOffset(recyclerView: CoordinatorLayout): Int

    abstract fun applyBarStyles(
        window: e.r0_2,
        decorView: e.r0_2,
        beforeLayout: Window,
        sheetContainer: View,
        startingWhileHidden: Boolean,
        coordinatorRootView: Boolean
    )

    companion object {
        /**
         * Returns a per-install id. It reads a stored id from shared preferences first, and
         * creates and saves one only when none is stored. The unlocked null test skips the lock
         * once the value is known. The second test inside the lock stops two threads from both
         * generating an id.
         */
        @JvmStatic
        fun getAnonymousAppDeviceGuid(context: Context): String {
            if (fa.m_2.a() == null) {
                synchronized(fa.m_2.c()) {
                    if (fa.m_2.a() == null) {
                        // A stored id wins over a fresh one, so the id stays the same across
                        // process restarts.
                        val storedGuid = context
                            .getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE
                            )
                            .getString("anonymousAppDeviceGUID", null)
                        // Each assignment to fa.m_2.f runs only when bb.a_2.b returns false. Any
                        // Throwable it raises goes to bb.a_2.a instead of escaping.
                        if (!bb.a_2.b(fa.m_2::class.java)) {
                            try {
                                fa.m_2.f = storedGuid
                            } catch (e: Throwable) {
                                bb.a_2.a(fa.m_2::class.java, e)
                            }
                        }
                        if (fa.m_2.a() == null) {
                            // New ids are "XZ" followed by a random UUID string, 38 characters in
                            // all (2 + 36).
                            val generatedGuid = "XZ${UUID.randomUUID()}"
                            if (!bb.a_2.b(fa.m_2::class.java)) {
                                try {
                                    fa.m_2.f = generatedGuid
                                } catch (e: Throwable) {
                                    bb.a_2.a(fa.m_2::class.java, e)
                                }
                            }
                            // apply() commits to disk asynchronously, and the return below does
                            // not wait for it.
                            context
                                .getSharedPreferences(
                                    "com.facebook.sdk.appEventPreferences",
                                    Context.MODE_PRIVATE
                                )
                                .edit()
                                .putString("anonymousAppDeviceGUID", fa.m_2.a())
                                .apply()
                        }
                    }
                }
            }
            // If the id could not be set above, this throws IllegalStateException instead of
            // returning null.
            return fa.m_2.a() ?: throw IllegalStateException("Required value was null.")
        }

        @JvmStatic
        fun resolveColorStateList(
            context: Context,
            typedArray: TypedArray,
            index: Int,
        ): ColorStateList? {
            // A resource reference goes through ContextCompat.getColorStateList first. getResourceId gives 0 for a
            // missing attribute or a plain color value. In that case, or when the lookup returns
            // null, the typed array's own getColorStateList is used.
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = androidx.core.content.ContextCompat.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getColorStateList(index)
        }

        @JvmStatic
        fun resolveColorStateListFromWrapper(
            context: Context,
            wrapper: bm.c_2,
            index: Int,
        ): ColorStateList? {
            // wrapper.B must hold a TypedArray, or this throws ClassCastException. The fallback
            // goes through wrapper.u rather than the array.
            val typedArray = wrapper.B as TypedArray
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = androidx.core.content.ContextCompat.getColorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return wrapper.u(index)
        }

        @JvmStatic
        fun resolveDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
            // Same order as resolveColorStateList: a non-zero resource id goes through c5_2.r, and
            // otherwise the typed array's getDrawable is used.
            if (typedArray.hasValue(index)) {
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = c5_2.r(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getDrawable(index)
        }

        /**
         * Packs x into the high 32 bits and y into the low 32 bits of one Long, using their raw
         * float bits. findIndex reads positions in this same layout.
         */
        @JvmStatic
        fun packPointF(f: PointF): Long {
            // The mask on y stops sign extension. For y = -1f the bits 0xBF800000 widen to
            // 0xFFFFFFFFBF800000, and without the mask the OR would overwrite every bit of x.
            return floatToRawIntBits(f.x).toLong() shl 32 or (
                    floatToRawIntBits(f.y).toLong() and 0xffffffffL)
        }

        /**
         * Runs the callable with disk reads and writes allowed on the calling thread, then puts
         * the previous thread policy back.
         */
        @JvmStatic
        fun runWithLaxStrictMode(context: Context, runnable: Callable<*>): Any? {
            return try {
                val oldPolicy = StrictMode.getThreadPolicy()
                try {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder(oldPolicy)
                            .permitDiskReads()
                            .permitDiskWrites()
                            .build(),
                    )
                    runnable.call()
                } finally {
                    // This is in finally so the old policy returns even when the callable throws.
                    StrictMode.setThreadPolicy(oldPolicy)
                }
            } catch (e: Throwable) {
                // Any Throwable is logged and reported, and the method returns null. This covers
                // the callable and the policy calls alike. Callers therefore can't tell a failure
                // from a callable that returned null.
                hc.k_2.f("Unexpected exception.", e)
                sr_2.a(context).b("StrictModeUtil.runWithLaxStrictMode", e)
                null
            }
        }

        /**
         * Inside a line, the value of cluster.a at offset is compared with the one at offset - 1.
         * At the line's first offset (cluster.f) or its end offset from paragraphTextI18N.c,
         * cluster.g(offset) is compared instead, so offset - 1 is never read there.
         */
        @JvmStatic
        fun isWordBoundary(cluster: j0_2, offset: Int): Boolean {
            val paragraphTextI18N = cluster.b
            val lineAtOffset = paragraphTextI18N.d(offset)
            return if (offset != cluster.f(lineAtOffset) &&
                offset != paragraphTextI18N.c(lineAtOffset, false)) {
                cluster.a(offset) != cluster.a(offset - 1)
            } else {
                cluster.g(offset) != cluster.a(offset)
            }
        }

        /**
         * Rejects blank names and the uo.l.b kind, which buildClassDescriptor handles instead. The
         * element count is read after builder runs, so it includes everything the builder added.
         */
        @JvmStatic
        fun buildDescriptor(
            serialName: String,
            kind: a.a_2,
            vararg typeParameters: kotlinx.serialization.descriptors.SerialDescriptor,
            builder: uo.a_2.() -> Unit
        ): uo.h_2 {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            require(kind != uo.l.b) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = uo.a_2(serialName)
            sdBuilder.builder()
            return uo.h_2(serialName, kind, sdBuilder.c.size, typeParameters.toList(), sdBuilder)
        }

        /**
         * Same checks as buildDescriptor, but no builder runs, so the element count is whatever a
         * new uo.a_2 holds.
         */
        @JvmStatic
        fun createDescriptor(
            serialName: String,
            kind: a.a_2,
            vararg typeParameters: kotlinx.serialization.descriptors.SerialDescriptor,
        ): uo.h_2 {
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            require(kind != uo.l.b) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val sdBuilder = uo.a_2(serialName)
            return uo.h_2(serialName, kind, sdBuilder.c.size, typeParameters.toList(), sdBuilder)
        }

        /**
         * The kind here is always uo.l.b, and only the name is checked.
         */
        @JvmStatic
        fun buildClassDescriptor(
            name: String,
            vararg typeParameters: kotlinx.serialization.descriptors.SerialDescriptor,
            builder: uo.a_2.() -> Unit
        ): uo.h_2 {
            require(!name.isBlank()) { "Blank serial names are prohibited" }
            val sdBuilder = uo.a_2(name)
            sdBuilder.builder()
            return uo.h_2(name, uo.l.b, sdBuilder.c.size, typeParameters.toList(), sdBuilder)
        }

        @JvmStatic
        fun buildSerialDescriptor(name: String): h1_2 {
            val kind = uo.e_2.j
            require(!name.isBlank()) { "Blank serial names are prohibited" }
            // the name must not collide with an already registered serializer
            for (registered in i1_2.a.values) {
                val serializer = registered as kotlinx.serialization.KSerializer
                if (name == serializer.e().a()) {
                    throw IllegalArgumentException(
                        ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                                name + " there already exists " + serializer::class.d() +
                                ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
                    )
                }
            }
            return h1_2(name, kind)
        }

        /**
         * Returns -1 when p.d() or p.c() is null, or when the point misses every line. Otherwise
         * it returns the result of paragraph.g for a point in the hit line.
         */
        @JvmStatic
        fun findOffsetIndex(
            p: c1_2,
            pointerOffset: Long,
            fm: i3_2?,
        ): Int {
            val childrenHeadLayoutLineResult = p.d() ?: return -1
            val paragraph = childrenHeadLayoutLineResult.a.b
            val headInlinePaddingRef = p.c() ?: return -1
            val headInlinePadding = headInlinePaddingRef.H(pointerOffset)
            val index = findIndex(paragraph, headInlinePadding, fm)
            return if (index == -1) {
                -1
            } else {
                val left = paragraph.f(index)
                val right = paragraph.b(index)
                // findIndex treats paragraph.f(line) and paragraph.b(line) as the line's y bounds,
                // so their mean is its vertical middle. For example, bounds 100 and 140 give 120.
                val line = v1.a_2.a((left + right) / 2f, 1, headInlinePadding)
                paragraph.g(line)
            }
        }

        /**
         * Both offsets come from offsetOf. If either fails the l0_2.b check, l0_2.b is returned,
         * and a failing start skips the end lookup entirely.
         */
        @JvmStatic
        fun selectionRange(p: c1_2, start: v1.b_2, end: v1.b_2, tailIsStart: Int): Long {
            val startOffset = offsetOf(p, start, tailIsStart)

            if (l0_2.b(startOffset)) {
                return l0_2.b
            }

            val endOffset = offsetOf(p, end, tailIsStart)

            if (l0_2.b(endOffset)) {
                return l0_2.b
            }

            // start of the first range, end of the second range
            val startOffsetInt = (startOffset shr 32).toInt()
            // The range runs from the smaller start (high 32 bits) to the larger end (low 32
            // bits) of the two ranges.
            val endOffsetInt = (endOffset and 0xffffffffL).toInt()

            return ra.d_2.o(min(startOffsetInt, (endOffset shr 32).toInt()),
                max((startOffset and 0xffffffffL).toInt(), endOffsetInt))
        }

        /**
         * Returns the line under position, or -1. The point counts when y lies within the line's
         * bounds widened by the touch slop, and x lies in -slop..pp.d + slop. The slop is 0 when
         * fm is null. With slop 8 and a line spanning 100..140, y = 95 hits and y = 150 misses.
         */
        @JvmStatic
        fun findIndex(
            pp: z2.p_2,
            position: Long,
            fm: i3_2?,
        ): Int {
            val touchSlop = fm?.g() ?: 0f
            // low 32 bits hold y, high 32 bits hold x
            val yBits = (0xffffffffL and position).toInt()
            // The line is picked from y alone, and the bounds checks below decide whether the
            // point really falls in it.
            val line = pp.e(java.lang.Float.intBitsToFloat(yBits))
            if (!(java.lang.Float.intBitsToFloat(yBits) < pp.f(line) - touchSlop) &&
                !(java.lang.Float.intBitsToFloat(yBits) > pp.b(line) + touchSlop)
            ) {
                val xBits = (position shr 32).toInt()
                if (!(java.lang.Float.intBitsToFloat(xBits) < -touchSlop) &&
                    !(java.lang.Float.intBitsToFloat(xBits) > pp.d + touchSlop)
                ) {
                    return line
                }
            }
            return -1
        }

        /**
         * Returns l0_2.b when either layout piece is missing. The offset is mapped through
         * textLayoutResult.H(0L) before paragraph.h resolves it.
         */
        @JvmStatic
        fun offsetOf(p: c1_2, offset: v1.b_2, tailIsStart: Int): Long {
            val paragraph = p.d()?.let { it.a.b }
            val textLayoutResult = p.c()
            return if (paragraph != null && textLayoutResult != null) {
                val transformedOffset = offset.k(textLayoutResult.H(0L))
                paragraph.h(transformedOffset, tailIsStart, h0_2.b)
            } else {
                l0_2.b
            }
        }

        // Unicode punctuation categories
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // The seven values are Character's connector, dash, end, final-quote, initial-quote,
            // other and start punctuation categories, in that order. Symbols are not included.
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isWhitespace(codePoint: Int): Boolean {
            // Character.isWhitespace leaves out the no-break space U+00A0 (160), so it is added
            // here.
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        // whitespace that is neither a line/paragraph separator nor a newline
        @JvmStatic
        fun isInlineWhitespace(codePoint: Int): Boolean {
            if (isWhitespace(codePoint)) {
                val type = Character.getType(codePoint)
                // Types 13 and 14 are Character's line and paragraph separators, and 10 is the
                // line feed. Tabs and the no-break space still count as inline.
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        /**
         * The initializer d1_2(0, 2) is stored in the composer slot. It is rebuilt only when
         * composer.f(0) is true or the slot still holds c1.m_2.a.
         */
        @JvmStatic
        fun rememberScrollState(composer: Composer): ScrollState {
            val inputs = arrayOfNulls<Any>(0)
            val saver = ScrollState.Saver
            val changed = composer.f(0)
            var init = composer.N()
            if (changed || init === c1.m_2.a) {
                init = d1_2(0, 2)
                composer.k0(init)
            }
            return u7.g_2.F(inputs, saver, init as Function0<ScrollState>, composer, 0, 4) as ScrollState
        }

        @JvmStatic
        fun currentResources(composer: Composer): Resources {
            composer.l(androidx.compose.ui.platform.LocalConfiguration)
            return (composer.l(androidx.compose.ui.platform.LocalContext) as Context).resources
        }

        /**
         * isVertical picks both the scroll orientation and the ScrollingLayoutElement direction,
         * so the two always agree.
         */
        @JvmStatic
        fun scroll(modifier: Modifier, state: ScrollState, isVertical: Boolean): Modifier {
            // ScrollKt.scroll (internal): the public verticalScroll / horizontalScroll with the same defaults.
            return if (isVertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)
        }

        @JvmStatic
        fun createFont(resId: Int, weight: d3.u_2?, mask: Int): d3.y_2 {
            // The 2 bit of mask replaces weight with d3.u_2.H. With mask 2 the weight is ignored;
            // with mask 0 it passes through, null included.
            val resolvedWeight = if ((mask and 2) != 0) d3.u_2.H else weight
            return d3.y_2(resId, resolvedWeight, d3.t_2())
        }

        @JvmStatic
        fun lazyGrid(
            modifier: Modifier,
            state: l0.e0_2,
            cells: l0.c_2,
            contentPadding: PaddingValues,
            flingBehavior: x0,
            userScrollEnabled: Boolean,
            overscrollEffect: c0.t1_2?,
            verticalArrangement: i0.f_2,
            horizontalArrangement: i0.d_2,
            content: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            composer.b0(708740370)
            // Each parameter has a three-bit slot in changed and dirty. The slots are modifier
            // bits 1-3, state 4-6, cells 7-9, contentPadding 10-12, the fixed false and true
            // arguments 13-15 and 16-18, flingBehavior 19-21, userScrollEnabled 22-24,
            // overscrollEffect 25-27 and verticalArrangement 28-30. horizontalArrangement and
            // content use dirty1. Only slots the caller left at 0 are computed here.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // When changed has 0x200 set, cells is compared with composer.j instead of
                // composer.h.
                dirty = dirty or
                        (if (if ((changed and 0x200) == 0) composer.h(cells) else composer.j(cells)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.i(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.i(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.h(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.h(horizontalArrangement)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.j(content)) 32 else 16)
            }
            // 306783378 is 0x12492492, which is every slot of dirty reading its unchanged value.
            // dirty1 needs 18 = 2 + 16 for horizontalArrangement and content.
            if (composer.Q(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.T()
                }
                composer.r()
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or (dirty1 and 0x70)
                val latestContent = c1.c_2.p(content, composer)
                // Every key below follows the same pattern. A slot reading 4 counts as changed
                // outright, and 2 or 6 counts as unchanged. A slot reading 0 falls back to
                // comparing the value: 0 xor 6 = 6 > 4, so composer.h(state) runs, while for 2, 2
                // xor 6 = 4 and no comparison runs.
                val providerChanged =
                    (((providerBits and 0xe) xor 6) > 4 && composer.h(state)) || (providerBits and 6) == 4
                var provider = composer.N()
                val empty = c1.m_2.a
                if (providerChanged || provider === empty) {
                    val stateClass = State::class.java
                    val policy = androidx.compose.runtime.referentialEqualityPolicy<Any?>()
                    val contentState = c1.c_2.h(policy, k0.l(latestContent, 1))
                    val itemProvider = c1.c_2.h(policy, a1.c_2(5, contentState, state))
                    provider = jo.k_2(0, 2, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                    composer.k0(provider)
                }
                val itemProperty = provider as KProperty0<*>
                val semanticsBits = stateBits or ((dirty shr 9) and 0x70)
                // ((dirty shr 9) and 0x70) moves the slot of the fixed false argument from bits
                // 13-15 into bits 4-6, next to state in bits 1-3, so 16384 becomes 32.
                val semanticsChanged =
                    ((((semanticsBits and 0xe) xor 6) > 4 && composer.h(state)) || (semanticsBits and 6) == 4) or
                            ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.i(false)) ||
                                    (semanticsBits and 0x30) == 32)
                var semanticsState = composer.N()
                if (semanticsChanged || semanticsState === empty) {
                    semanticsState = l0.g0_2(state)
                    composer.k0(semanticsState)
                }
                val semantics = semanticsState as l0.g0_2
                var scopeState = composer.N()
                if (scopeState === empty) {
                    scopeState = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeState)
                }
                val coroutineScope = scopeState as kotlinx.coroutines.CoroutineScope
                val graphicsContext = composer.l(s1_2.g) as w1.w_2
                // No prefetch scheduler is passed while the s1_2.v local is true.
                val prefetchScheduler = if (!(composer.l(s1_2.v) as Boolean)) m0.f1_2.z else null
                // measureBits keeps dirty's slots in bits 4-18 where they are. It moves
                // horizontalArrangement from dirty1 bits 1-3 up to bits 19-21 (4 << 18 = 1048576).
                // It moves verticalArrangement from bits 28-30 down to bits 22-24 (536870912 >> 6
                // = 8388608). After that, each test below reads its slot at a fixed position.
                val measureBits = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val stateChanged =
                    (((measureBits and 0x70) xor 0x30) > 32 && composer.h(state)) || (measureBits and 0x30) == 32
                val inputsChanged =
                    ((((measureBits and 0x380) xor 0x180) > 256 && composer.h(cells)) ||
                            (measureBits and 0x180) == 256) or stateChanged or
                            ((((measureBits and 0x1c00) xor 0xc00) > 2048 && composer.h(contentPadding)) ||
                                    (measureBits and 0xc00) == 2048) or
                            ((((0xe000 and measureBits) xor 0x6000) > 16384 && composer.i(false)) ||
                                    (measureBits and 0x6000) == 16384) or
                            ((((0x70000 and measureBits) xor 0x30000) > 131072 && composer.i(true)) ||
                                    (measureBits and 0x30000) == 131072) or
                            ((((measureBits and 0x380000) xor 0x180000) > 1048576 &&
                                    composer.h(horizontalArrangement)) || (measureBits and 0x180000) == 1048576)
                // graphicsContext has no slot, so it is always compared when deciding whether to
                // rebuild the measure policy.
                val policyChanged =
                    ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.h(verticalArrangement)) ||
                            (measureBits and 0xc00000) == 8388608) or inputsChanged or composer.h(graphicsContext)
                var measurePolicy = composer.N()
                if (policyChanged || measurePolicy === empty) {
                    measurePolicy = l0.q_2(state, contentPadding, itemProperty, cells, verticalArrangement,
                        horizontalArrangement, coroutineScope, graphicsContext, prefetchScheduler)
                    composer.k0(measurePolicy)
                }
                val measure = measurePolicy as Function2<Any?, Any?, Unit>
                val orientation = t1_2.Vertical
                val scrollModifier: Modifier
                // With user scrolling off, no bring-into-view state is built and the plain
                // modifier is used.
                if (userScrollEnabled) {
                    composer.Z(-1614890700)
                    // (shifted and 6) is the same as (stateBits and 6), so this also reads the
                    // state slot.
                    val bringChanged = ((stateBits xor 6) > 4 && composer.h(state)) || (shifted and 6) == 4
                    var bringState = composer.N()
                    if (bringChanged || bringState === empty) {
                        bringState = l0.d_2(state)
                        composer.k0(bringState)
                    }
                    scrollModifier = androidx.compose.foundation.lazy.layout.a_2.a(bringState as l0.d_2, state.n,
                        orientation)
                    composer.q(false)
                } else {
                    composer.Z(-1614595456)
                    composer.q(false)
                    scrollModifier = p1.o_2.b
                }
                m0.c0_2.a(
                    itemProperty,
                    androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.lazy.layout.a_2.b(modifier.c(state.k).c(state.l), itemProperty,
                            semantics, orientation, userScrollEnabled).c(scrollModifier).c(state.m.i),
                        state, orientation, userScrollEnabled, flingBehavior, state.f, false, overscrollEffect, null
                    ),
                    state.o, measure, composer, 0
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = l0.m_2(modifier, state, cells, contentPadding, flingBehavior, userScrollEnabled,
                    overscrollEffect, verticalArrangement, horizontalArrangement, content, changed, changed1)
            }
        }
    }
}
