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
import app.ui.node.g2_2
import c1.e1_2
import c1.e3_2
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

/**
 * The companion holds static helpers. Subclasses supply the margin, offset and bar-style members
 * below.
 */
abstract class ScreenUtils {
    companion object {
        @JvmField
        var sDebugEnabled: Boolean = false

        @JvmField
        var sLastTag: String = ""

        /**
         * min is checked first, so an inverted range returns min for any v below it: clampInt(7,
         * 10, 5) is 10. With a normal range, clampInt(15, 0, 10) is 10 and clampInt(-3, 0, 10) is
         * 0.
         */
        @JvmStatic
        fun clampInt(v: Int, min: Int, max: Int) = if (v < min) min else if (v > max) max else v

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

        @JvmStatic
        fun putBundleString(key: String, content: String): Unit = synchronized(ScreenUtils::class.java) {
            try {
                Bundle().putString(key, content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs of whitespace become one underscore, and the name is cut to at most 23 characters.
         * For example, "Top up  now" becomes "Top_up_now". params are cut to 35 characters.
         * Nothing is logged while b0_2.b is null. The class lock is shared with putBundleString.
         */
        @JvmStatic
        fun logFirebaseEvent(n: String, p: String): Unit = synchronized(ScreenUtils::class.java) {
            val name = n.replace("\\s+".toRegex(), "_").let { it.substring(0, min(it.length, 23)) }
            val params = p.substring(0, min(p.length, 35))
            val analytics: FirebaseAnalytics? = b0_2.b
            if (analytics != null) {
                val measurement = analytics.a
                measurement.c(xd.w0(measurement, null, name, params, false))
            }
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
            vararg typeParameters: uo.g_2,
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
            vararg typeParameters: uo.g_2,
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
            vararg typeParameters: uo.g_2,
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
                val serializer = registered as so.a_2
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
            // The range starts at the high 32 bits of startOffset and ends at the low 32 bits of
            // endOffset.
            val endOffsetInt = (endOffset and 0xffffffffL).toInt()

            return ra.d_2.o(min(startOffsetInt, startOffsetInt), max(endOffsetInt, endOffsetInt))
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

        /**
         * The check is inclusive, so a font scale of exactly 1.3 counts as large.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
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
        fun rememberScrollState(composer: c1.r_2): g2_2 {
            val inputs = arrayOfNulls<Any>(0)
            val saver = g2_2.Saver
            val changed = composer.f(0)
            var init = composer.N()
            if (changed || init === c1.m_2.a) {
                init = d1_2(0, 2)
                composer.k0(init)
            }
            return u7.g_2.F(inputs, saver, init as Function0<g2_2>, composer, 0, 4) as g2_2
        }

        @JvmStatic
        fun currentResources(composer: c1.r_2): Resources {
            composer.l(androidx.compose.ui.platform.LocalConfiguration)
            return (composer.l(androidx.compose.ui.platform.LocalContext) as Context).resources
        }

        /**
         * isVertical picks both the scroll orientation and the ScrollingLayoutElement direction,
         * so the two always agree.
         */
        @JvmStatic
        fun scroll(modifier: p1.r_2, state: g2_2, isVertical: Boolean): p1.r_2 {
            // ScrollKt.scroll (internal): the public verticalScroll / horizontalScroll with the same defaults.
            return if (isVertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)
        }

        @JvmStatic
        fun vasOptionsList(vasViewModel: td0.b0_2, composer: c1.r_2, changed: Int) {
            composer.b0(-388288568)
            // The viewModel slot is 4 when changed and 2 when not. The test (dirty and 3) != 2 is
            // false only when that slot reads 2 and bit 0 is clear.
            val dirty = (if (composer.j(vasViewModel)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val items = vasViewModel.C
                val listState = k0.e0_2.a(0, composer, 3)
                val itemsChanged = composer.j(items)
                var content = composer.N()
                if (itemsChanged || content === c1.m_2.a) {
                    content = h90.q_2(5, items)
                    composer.k0(content)
                }
                fa.i_2.e(null, listState, null, null, null, null, false, null, content as Function1<Any?, Unit>,
                    composer, 0, 509)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = lb0.a_2(vasViewModel, changed, 0)
            }
        }

        /**
         * The view model comes from the current ViewModelStoreOwner. When none is provided, this
         * throws IllegalStateException.
         */
        @JvmStatic
        fun packageDetailsScreen(changed: Int, composer: c1.r_2) {
            composer.b0(-398292285)
            if (composer.Q(changed and 1, changed != 0)) {
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val model = app.screens.p_2.S(p4_2::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = model as p4_2
                val selected = ip.d_2.v(viewModel.V, composer).value as ry.e_2?
                var itemCount: Int? = null
                // details.c, when present, must hold at least one element, because get(0) throws
                // on an empty list.
                val details = selected as ar.a0_2?
                val firstOptionName = (details?.c?.get(0) as ar.x_2?)?.b
                val title = details?.g
                val description = details?.d
                val tagTitle = details?.j?.a
                val tagSubtitle = details?.j?.c
                val sheetConfig = viewModel.e0
                val features = details?.m
                val purchaseState = ip.d_2.v(viewModel.X, composer).value as y50.b_2?
                val empty = c1.m_2.a
                // The sheet-visible flag starts false, the sheet size starts at l3.f_2(0), and the
                // coroutine scope is created once. Each is kept across recompositions in its own
                // slot.
                var visibleState = composer.N()
                if (visibleState === empty) {
                    visibleState = c1.c_2.m(false)
                    composer.k0(visibleState)
                }
                val showSheet = visibleState as e1_2<Boolean>
                var sizeState = composer.N()
                if (sizeState === empty) {
                    sizeState = c1.c_2.m(l3.f_2(0))
                    composer.k0(sizeState)
                }
                val sheetSize = sizeState as e1_2<l3.f_2>
                var scopeState = composer.N()
                if (scopeState === empty) {
                    scopeState = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeState)
                }
                val coroutineScope = scopeState as eo.e0_2
                val spacing = c5_2.t(12, composer)
                val translations = ha.b_2.x(qq.c_2::class.java)
                val blazeLabel = (translations.value as qq.c_2).a("COMMON_SCREEN_btn_blaze")
                val selectLabel = (translations.value as qq.c_2).a("COMMON_SCREEN_btn_select")
                val learnMoreLabel = (translations.value as qq.c_2).a("COMMON_SCREEN_lbl_learn_more")
                val addPackageLabel = (translations.value as qq.c_2).a("SHOP_CONNECTION_SCREEN_lbl_add_a_package")
                val viewMoreLabel = (translations.value as qq.c_2).a("VAS_BRIDAVEX_SCREEN_lbl_View_More")
                val purchaseLabel = (translations.value as qq.c_2).a("SHOP_SCREEN_btn_purchase")
                val selectionState = ip.d_2.v(viewModel.c1_3, composer).value as y50.k_2?
                val packages = viewModel.C0.value as oz.a_2?
                if (packages != null) {
                    val packageList = (packages as pt.i_2).a
                    if (packageList != null) {
                        itemCount = packageList.size
                    }
                }
                p8_2.a(
                    null,
                    k1.h_2.d(-533777273, d60.e_2(blazeLabel, viewModel, coroutineScope, itemCount, 1), composer),
                    k1.h_2.d(-1237640248,
                        w0(purchaseState, coroutineScope, viewModel, selectionState, purchaseLabel, showSheet), composer),
                    null, null, 0, 0L, 0L, null,
                    k1.h_2.d(1500780818,
                        w50.e_2(coroutineScope, viewModel, firstOptionName, addPackageLabel, viewMoreLabel,
                            learnMoreLabel, selectLabel, purchaseState, selected, features, tagSubtitle, spacing, title,
                            description, tagTitle, translations, sheetSize, sheetConfig),
                        composer),
                    composer, 805306800, 505
                )
                val isSheetVisible = showSheet.value as Boolean
                val dismissChanged = composer.j(coroutineScope)
                var onDismiss = composer.N()
                // Each callback is rebuilt only on first use, or when one of the values it
                // captures reports a change.
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = d60.g_2(coroutineScope, showSheet, 4)
                    composer.k0(onDismiss)
                }
                val dismissAction = onDismiss as Function1<Any?, Unit>
                // purchaseState is part of the key because the confirm callback captures it.
                val confirmChanged = composer.j(coroutineScope) or composer.j(viewModel) or composer.j(purchaseState)
                var onConfirm = composer.N()
                if (confirmChanged || onConfirm === empty) {
                    val callback = rl.d_2(coroutineScope, showSheet, viewModel, purchaseState, 3)
                    composer.k0(callback)
                    onConfirm = callback
                }
                val confirmAction = onConfirm as Function1<Any?, Unit>
                val closeChanged = composer.j(coroutineScope) or composer.j(viewModel)
                var onClose = composer.N()
                if (closeChanged || onClose === empty) {
                    onClose = d60.i_2(coroutineScope, viewModel, showSheet, 4)
                    composer.k0(onClose)
                }
                v50.d_2.a(isSheetVisible, dismissAction, confirmAction, onClose as Function0<Unit>, purchaseState,
                    composer, 0)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = t70.a_2(changed, 27)
            }
        }

        @JvmStatic
        fun optionSelector(
            changed: Int,
            composer: c1.r_2,
            selectedId: String?,
            listOfOptions: List<*>,
            onOptionClick: Function1<Any?, Unit>,
        ) {
            composer.b0(580362051)
            // Slots are listOfOptions in bits 1-3 (4 changed, 2 not), onOptionClick in bits 4-6
            // (32/16) and selectedId in bits 7-9 (256/128). (dirty and 0x93) == 146 means all
            // three read unchanged: 146 = 2 + 16 + 128.
            val dirty = changed or (if (composer.j(listOfOptions)) 4 else 2) or
                    (if (composer.j(onOptionClick)) 32 else 16) or (if (composer.h(selectedId)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val modifier = p1.o_2.b
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val arrangement = i0.h_2.g
                val alignment = p1.c_2.k
                val rowPolicy = k1_2.a(arrangement, alignment, composer, 54)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, fillWidth)
                val factory = o2.k_2.b
                // emit layout node
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                composer.Z(-1790070999)
                // Every element must be a y50.v_2. The cast is unchecked, so an element of another
                // type throws ClassCastException when it is used.
                for (option in listOfOptions as List<y50.v_2>) {
                    val start = i0.h_2.a
                    val spacing = i0.h_2.i(c5_2.t(7, composer))
                    // A row's click lambda is rebuilt when onOptionClick's slot reads 32 or when
                    // the option itself changed.
                    val clickChanged = ((dirty and 0x70) == 32) or composer.h(option)
                    var onClick = composer.N()
                    if (clickChanged || onClick === c1.m_2.a) {
                        onClick = tq.f_2(8, onOptionClick, option)
                        composer.k0(onClick)
                    }
                    val itemModifier = ud0.c_2.m(modifier, onClick as Function0<Unit>, composer)
                    val itemPolicy = k1_2.a(spacing, alignment, composer, 48)
                    val itemHash = composer.P
                    val itemLocals = composer.n()
                    val itemMaterialized = p1.a_2.c(composer, itemModifier)
                    val itemFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(itemFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, itemPolicy, o2.k_2.f)
                    c1.c_2.q(composer, itemLocals, o2.k_2.e)
                    val setItemHash = o2.k_2.g
                    if (composer.O || composer.N() != itemHash) {
                        unnamed.d_2.x(itemHash, composer, itemHash, setItemHash)
                    }
                    c1.c_2.q(composer, itemMaterialized, o2.k_2.d)
                    // A row is selected when its b equals selectedId. With a null selectedId, only
                    // rows whose b is null match.
                    val isSelected = selectedId == option.b
                    val radioColors = k8_2.u(oe0.a_2.z0, 0L, composer, 14)
                    f8_2.a(isSelected, null, androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(9, composer)),
                        false, radioColors, composer, 48, 40)
                    ud0.c_2.g(option.a, (composer.l(qc_2.a) as pc).l, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0,
                        1020)
                    composer.q(true)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = j50.f_2(listOfOptions, onOptionClick, selectedId, changed)
            }
        }

        @JvmStatic
        fun detailsScaffold(changed: Int, composer: c1.r_2) {
            composer.b0(-346300881)
            if (composer.Q(changed and 1, changed != 0)) {
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val model = app.screens.p_2.S(nc0.v_2::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = model as nc0.v_2
                val translations = ha.b_2.x(qq.c_2::class.java)
                val viewModelChanged = composer.j(viewModel)
                var effect = composer.N()
                if (viewModelChanged || effect === c1.m_2.a) {
                    effect = b40.f_2(viewModel, null)
                    composer.k0(effect)
                }
                m0_2.d(composer, Unit, effect as Function2<Any?, Any?, Unit>)
                p8_2.a(null, k1.h_2.d(1091312115, b40.c_2(viewModel, translations, 0), composer),
                    k1.h_2.d(818875828, b40.d_2(viewModel, 0, 0.toByte()), composer), null, null, 0, oe0.a_2.d, 0L,
                    null, k1.h_2.d(-2140542978, b40.e_2(viewModel, 0), composer), composer, 806879664, 441)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = unnamed.e_2(changed, 17)
            }
        }

        @JvmStatic
        fun paymentMethodsSection(
            selectDefault: Boolean,
            paymentItemClick: Function2<az.l, Boolean, Unit>,
            onAddNewPaymentMethod: Function0<Unit>,
            selectedId: String?,
            showAddNewCard: Boolean,
            title: String?,
            composer: c1.r_2,
            changed: Int,
        ) {
            composer.b0(298562325)
            // A slot is only filled in when the caller left it at 0, and a non-zero slot in
            // changed is taken as given. 0x12493 against 74898 (0x12492) checks all six slots for
            // their unchanged value.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.i(selectDefault)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.j(paymentItemClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.j(onAddNewPaymentMethod)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(selectedId)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(showAddNewCard)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(title)) 131072 else 65536)
            }
            if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val model = app.screens.p_2.S(r2_2::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = model as r2_2
                val translations = ha.b_2.x(qq.c_2::class.java)
                val methods = c1.c_2.e(viewModel.z, composer).value as List<Any?>
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val modifier = p1.o_2.b
                val materialized = p1.a_2.c(composer, modifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                jd.b_2.k(0, 5, composer, 48, 1)
                val titleStyle = (composer.l(qc_2.a) as pc).j
                val titleColor = w1.q_2.b
                // (dirty shr 15) and 0xe moves title's slot from bits 16-18 down to bits 1-3, so a
                // changed title (131072) becomes 4.
                ud0.c_2.g(title, titleStyle,
                    androidx.compose.foundation.layout.b_2.o(modifier, c5_2.t(17, composer), 0.0f, 0.0f, 0.0f, 14),
                    titleColor, null, 0, 0L, 0, 0, 0, composer, ((dirty shr 15) and 0xe) or 0xc00, 1008)
                jd.b_2.k(0, 12, composer, 48, 1)
                val stored = composer.N()
                val empty = c1.m_2.a
                val selectedIndex = (if (stored === empty) unnamed.d_2.h(-1, composer) else stored) as c1.k1_2
                val listState = k0.e0_2.a(0, composer, 3)
                // first method flagged as default
                var defaultMethod: az.l? = null
                // Picks the first non-null method whose flag is "1". The flag comes from nq.c_2.b
                // on k, or on an empty string when k is null. Later flagged methods are ignored.
                for (candidate in methods) {
                    val method = candidate as az.l?
                    val flag = if (method != null) nq.c_2.b(method.k ?: "") else null
                    if (flag == "1") {
                        defaultMethod = method
                        break
                    }
                }
                if (defaultMethod != null) {
                    // This runs on every execution of the body while selectDefault is true, not
                    // just once. Each recomposition resets the selected index and calls
                    // paymentItemClick(default, true) again.
                    if (selectDefault) {
                        selectedIndex.k(methods.indexOf(defaultMethod))
                        paymentItemClick.invoke(defaultMethod, true)
                    }
                }
                val listModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), w1.q_2.f, w1.h0_2.a
                )
                val contentPadding = androidx.compose.foundation.layout.b_2.b(c5_2.t(17, composer), 0.0f, 2)
                val start = i0.h_2.a
                val spacing = i0.h_2.i(c5_2.t(10, composer))
                // The list content is rebuilt when selectedId's slot reads 2048, when methods
                // changed, or when paymentItemClick's slot reads 32. selectDefault and title are
                // not part of the key.
                val contentChanged = ((dirty and 0x1c00) == 2048) or composer.j(methods) or ((dirty and 0x70) == 32)
                var content = composer.N()
                if (contentChanged || content === empty) {
                    val items = a60.r_2(methods, selectedId, paymentItemClick, selectedIndex, 20)
                    composer.k0(items)
                    content = items
                }
                fa.i_2.g(listModifier, listState, contentPadding, spacing, null, null, false, null,
                    content as Function1<Any?, Unit>, composer, 6, 488)
                jd.b_2.k(0, 21, composer, 48, 1)
                if (showAddNewCard) {
                    composer.Z(-44512683)
                    // (dirty shr 6) and 0xe moves onAddNewPaymentMethod's slot to bits 1-3, so 256
                    // becomes 4.
                    ug.b_2.a((dirty shr 6) and 0xe, composer,
                        (translations.value as qq.c_2).a("COMMON_SCREEN_lbl_use_different_card"), onAddNewPaymentMethod)
                } else {
                    composer.Z(-48374601)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = db0.e_2(selectDefault, paymentItemClick, onAddNewPaymentMethod, selectedId, showAddNewCard,
                    title, changed)
            }
        }

        @JvmStatic
        fun statusCard(changed: Int, composer: c1.r_2, modifier: p1.r_2, item: ss.c_2?) {
            composer.b0(1745920484)
            val dirty = (if (composer.h(modifier)) 4 else 2) or changed or (if (composer.j(item)) 32 else 16)
            var isActive = false
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                if (item != null) {
                    val status = item.e
                    // Active only when item.e is exactly "1". A null item, or any other status,
                    // leaves it inactive.
                    if (status != null && status == "1") {
                        isActive = true
                    }
                }
                k8_2.d(modifier, null, k8_2.r(oe0.a_2.b0, composer, 6), null, null,
                    k1.h_2.d(1174788530, fa0.c_2(isActive, item), composer), composer, (dirty and 0xe) or 0x30000, 26)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = v70.a_2(modifier, item, changed)
            }
        }

        @JvmStatic
        fun createFont(resId: Int, weight: d3.u_2?, mask: Int): d3.y_2 {
            // The 2 bit of mask replaces weight with d3.u_2.H. With mask 2 the weight is ignored;
            // with mask 0 it passes through, null included.
            val resolvedWeight = if ((mask and 2) != 0) d3.u_2.H else weight
            return d3.y_2(resId, resolvedWeight, d3.t_2())
        }

        @JvmStatic
        fun identificationForm(
            translations: qq.c_2,
            loginIdentificationViewModel: lc0.r_2,
            info: uq.c_2,
            composer: c1.r_2,
            changed: Int,
        ) {
            val cnicState = loginIdentificationViewModel.k
            composer.b0(142059368)
            // Slots are translations 4/2, loginIdentificationViewModel 32/16 and info 256/128. 146
            // = 2 + 16 + 128 means all three are unchanged.
            val dirty = changed or (if (composer.j(translations)) 4 else 2) or
                    (if (composer.j(loginIdentificationViewModel)) 32 else 16) or (if (composer.h(info)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val horizontalPadding = c5_2.t(17, composer)
                val modifier = p1.o_2.b
                val columnModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2), 1.0f
                )
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, columnModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setPolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                jd.b_2.m(15, composer, 6)
                // Null fields of info are shown as empty strings.
                lq.k_2.i(0L, 0L, info.e ?: "", info.h ?: "", info.g ?: "", composer, 0, 3)
                jd.b_2.m(20, composer, 6)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = k1_2.a(i0.h_2.e, p1.c_2.j, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setPolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowHash) {
                    unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                }
                c1.c_2.q(composer, rowMaterialized, setModifier)
                val textModifier = androidx.compose.foundation.layout.c_2.d(modifier, 0.8f)
                val identityText = translations.a("COMMON_SCREEN_lbl_identity_txt")
                val typography = qc_2.a
                ud0.c_2.g(identityText, (composer.l(typography) as pc).j, textModifier, oe0.a_2.E, null, 0, 0L, 0, 0,
                    0, composer, 3456, 1008)
                composer.q(true)
                jd.b_2.m(20, composer, 6)
                ud0.c_2.g(translations.a("COMMON_SCREEN_lbl_your_cnic"), (composer.l(typography) as pc).k, null, 0L,
                    null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                jd.b_2.m(8, composer, 6)
                // cursor placed at the end of the current value
                val cnicValue = e3.z_2(
                    c1.c_2.e(cnicState, composer).value as String,
                    (c1.c_2.e(cnicState, composer).value as String).length.let { ra.d_2.o(it, it) },
                    4
                )
                val cnicError = c1.c_2.e(loginIdentificationViewModel.e, composer).value as Boolean
                val cnicErrorText = translations.a("COMMON_SCREEN_lbl_enter_valid_cnic")
                val cnicPlaceholder = translations.a("SHOP_CONNECTION_SCREEN_txt_cnic_placeholder")
                val cnicPattern = r0_2.g
                val cnicChanged = composer.j(loginIdentificationViewModel)
                var onCnicChange = composer.N()
                val empty = c1.m_2.a
                if (cnicChanged || onCnicChange === empty) {
                    onCnicChange = lc0.o_2(loginIdentificationViewModel, 2)
                    composer.k0(onCnicChange)
                }
                ud0.c_2.e(0L, 0.0f, null, cnicError, 0.0f, null, cnicValue, cnicErrorText,
                    onCnicChange as Function1<Any?, Unit>, false, null, cnicPlaceholder, 3, 0, 0L, cnicPattern, 15, 0L,
                    null, null, null, null, composer, 0)
                jd.b_2.m(15, composer, 6)
                // The account id field appears only when tq.q_2.f() equals the literal here,
                // ignoring case. A null from tq.q_2.f() throws NullPointerException.
                if (tq.q_2.f()!!.equals("NETCO", ignoreCase = true)) {
                    composer.Z(-1517987458)
                    ud0.c_2.g(translations.a("COMMON_SCREEN_lbl_account_id"), (composer.l(typography) as pc).k, null,
                        0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    jd.b_2.m(8, composer, 6)
                    val accountId = c1.c_2.e(loginIdentificationViewModel.i, composer).value as String
                    val accountPlaceholder = translations.a("COMMON_SCREEN_place_holder_account_id")
                    val accountErrorText = translations.a("COMMON_SCREEN_enter_valid_account_id")
                    val accountError = c1.c_2.e(loginIdentificationViewModel.g, composer).value as Boolean
                    val accountPattern = r0_2.c
                    val accountChanged = composer.j(loginIdentificationViewModel)
                    var onAccountChange = composer.N()
                    if (accountChanged || onAccountChange === empty) {
                        onAccountChange = lc0.o_2(loginIdentificationViewModel, 3)
                        composer.k0(onAccountChange)
                    }
                    ud0.c_2.d(0L, 0.0f, null, accountError, 0.0f, null, accountId, accountErrorText,
                        onAccountChange as Function1<Any?, Unit>, false, null, accountPlaceholder, 4, 0, 0L,
                        accountPattern, 14, null, 0L, false, null, null, null, null, false, composer, 0, 12585984, 0,
                        268228151)
                } else {
                    composer.Z(-1521695120)
                }
                composer.q(false)
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                jd.b_2.l(1, 48, composer, LayoutWeightElement(1.0f, true))
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                // onNext captures both the view model and info, so it is rebuilt when either the
                // view model changes or info's slot reads 256.
                val nextChanged = composer.j(loginIdentificationViewModel) or ((dirty and 0x380) == 256)
                var onNext = composer.N()
                if (nextChanged || onNext === empty) {
                    onNext = tq.f_2(7, loginIdentificationViewModel, info)
                    composer.k0(onNext)
                }
                ud0.c_2.c(buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<Unit>, null, null, 0.0f, 0.0f,
                    false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(667185262, x30.a_2(translations, 0), composer), composer, 54, 196608, 32760)
                jd.b_2.m(40, composer, 6)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = va0.f_2(translations, loginIdentificationViewModel, info, changed, 8)
            }
        }

        @JvmStatic
        fun lazyGrid(
            modifier: p1.r_2,
            state: l0.e0_2,
            cells: l0.c_2,
            contentPadding: i0.d1_2,
            flingBehavior: x0,
            userScrollEnabled: Boolean,
            overscrollEffect: c0.t1_2?,
            verticalArrangement: i0.f_2,
            horizontalArrangement: i0.d_2,
            content: Function1<Any?, Unit>,
            composer: c1.r_2,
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
                    val stateClass = e3_2::class.java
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
                val coroutineScope = scopeState as eo.e0_2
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
                val scrollModifier: p1.r_2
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

        @JvmStatic
        fun detailsContent(
            modifier: p1.r_2,
            details: id0.v_2,
            selectedId: String?,
            translations: qq.c_2,
            composer: c1.r_2,
            changed: Int,
        ) {
            composer.b0(636461019)
            // Slots are modifier in bits 1-3, details 4-6, selectedId 7-9 and translations 10-12.
            // 1170 = 2 + 16 + 128 + 1024, all four unchanged.
            val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.j(details)) 32 else 16) or
                    (if (composer.h(selectedId)) 256 else 128) or (if (composer.j(translations)) 2048 else 1024)
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                var expandedState = composer.N()
                if (expandedState === c1.m_2.a) {
                    // The extra section starts expanded.
                    expandedState = c1.c_2.m(true)
                    composer.k0(expandedState)
                }
                val showExtra = expandedState as e1_2<Boolean>
                val columnModifier = scroll(
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.a_2.b(modifier, oe0.a_2.d, w1.h0_2.a)
                            .c(androidx.compose.foundation.layout.c_2.c),
                        c5_2.t(17, composer), 0.0f, 2
                    ),
                    rememberScrollState(composer), true
                )
                val verticalArrangement = i0.h_2.c
                val horizontalAlignment = p1.c_2.m
                val columnPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, columnModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setPolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                jd.b_2.k(0, 16, composer, 48, 1)
                val shifted = dirty shr 3
                // dirty shr 3 moves details' slot to bits 1-3, so 32 becomes 4. With the 0x7e mask
                // it also brings selectedId's slot to bits 4-6 for i4.d.
                val detailsBits = shifted and 0xe
                a.a_2.i(details, composer, detailsBits)
                jd.b_2.k(0, 10, composer, 48, 1)
                i4.d(details, selectedId, composer, shifted and 0x7e)
                jd.b_2.k(0, 10, composer, 48, 1)
                z3_2.f(details, composer, detailsBits)
                jd.b_2.k(0, 10, composer, 48, 1)
                // The extra section needs yp.c_2.M(info?.n) to be false and showExtra to be true.
                // It is also hidden when details.g parses as true. Boolean.parseBoolean reads
                // null, or any text other than "true" in any case, as false.
                val info = c1.c_2.e(details.i, composer).value as vq.f_2?
                if (!yp.c_2.M(info?.n) && (showExtra.value as Boolean)) {
                    composer.Z(-1739397240)
                    if (!java.lang.Boolean.parseBoolean(c1.c_2.e(details.g, composer).value as String?)) {
                        composer.Z(-1739312982)
                        val innerPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                        val innerHash = composer.P
                        val innerLocals = composer.n()
                        val innerMaterialized = p1.a_2.c(composer, p1.o_2.b)
                        composer.d0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, innerPolicy, setPolicy)
                        c1.c_2.q(composer, innerLocals, setLocals)
                        if (composer.O || composer.N() != innerHash) {
                            unnamed.d_2.x(innerHash, composer, innerHash, setHash)
                        }
                        c1.c_2.q(composer, innerMaterialized, setModifier)
                        // Flags for be.c_2.o: translations' slot moves from bits 10-12 to bits 1-3
                        // (2048 >> 9 = 4), plus a fixed 0x30. details' slot moves to bits 7-9 (32
                        // << 3 = 256).
                        be.c_2.o(translations, showExtra, details, composer,
                            ((dirty shr 9) and 0xe) or 0x30 or ((dirty shl 3) and 0x380))
                        unnamed.d_2.w(10, 6, composer, true, false)
                    } else {
                        composer.Z(-1741233091)
                        composer.q(false)
                    }
                } else {
                    composer.Z(-1741233091)
                }
                composer.q(false)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = a50.d_2(changed, 9, modifier, details, selectedId, translations)
            }
        }

        @JvmStatic
        fun topBarItemButton(topBarItem: ge0.k_2, click: Function0<Unit>, composer: c1.r_2, changed: Int) {
            composer.b0(928570722)
            val dirty = (if (composer.j(topBarItem)) 4 else 2) or changed or (if (composer.j(click)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val translations = ha.b_2.x(qq.c_2::class.java)
                val bottom = c5_2.t(16, composer)
                val start = c5_2.t(20, composer)
                val end = c5_2.t(20, composer)
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, start, 0.0f, end, bottom, 2)
                // The semantics lambda captures both translations and topBarItem, so either one
                // changing rebuilds it.
                val semanticsChanged = composer.j(translations) or composer.j(topBarItem)
                var semantics = composer.N()
                val empty = c1.m_2.a
                if (semanticsChanged || semantics === empty) {
                    semantics = z60.a_2(topBarItem, translations, 1)
                    composer.k0(semantics)
                }
                val boxModifier = w2.n_2.a(paddedModifier, false, semantics as Function1<Any?, Unit>)
                val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, boxModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                val colors = k8_2.r(oe0.a_2.b0, composer, 6)
                // Only click is captured, so the handler is rebuilt only when click's slot reads
                // 32.
                val clickChanged = (dirty and 0x70) == 32
                var onClick = composer.N()
                if (clickChanged || onClick === empty) {
                    onClick = xb0.h_2(click, 3)
                    composer.k0(onClick)
                }
                k8_2.c(onClick as Function0<Unit>, null, false, null, colors, null, null,
                    k1.h_2.d(2069132231, z60.b_2(topBarItem, translations, 1), composer), composer, 100663296, 238)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = z60.c_2(topBarItem, click, changed, 1)
            }
        }

        @JvmStatic
        fun deleteFavouriteSheet(
            favouriteId: String?,
            isVisible: Boolean,
            openBottomSheetEvent: Function1<Any?, Unit>,
            onClick: Function0<Unit>,
            hideBottom: Function0<Unit>,
            composer: c1.r_2,
            changed: Int,
        ) {
            composer.b0(-1656834811)
            // favouriteId has no slot, so 0x2491 against 9360 (16 + 128 + 1024 + 8192) covers only
            // the other four parameters. favouriteId reaches only the restart lambda.
            val dirty = changed or (if (composer.i(isVisible)) 32 else 16) or
                    (if (composer.j(openBottomSheetEvent)) 256 else 128) or (if (composer.j(onClick)) 2048 else 1024) or
                    (if (composer.j(hideBottom)) 16384 else 8192)
            if (composer.Q(dirty and 1, (dirty and 0x2491) != 9360)) {
                val translations = ha.b_2.x(qq.c_2::class.java)
                val colorsProvider = ha.b_2.x(r4_2::class.java)
                var scopeState = composer.N()
                val empty = c1.m_2.a
                if (scopeState === empty) {
                    scopeState = m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeState)
                }
                val coroutineScope = scopeState as eo.e0_2
                val sheetState = f7_2.f(true, null, composer, 6, 2)
                composer.a0(1729797275)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Creation extras fall back to o5.a_2.b when the owner is not an m5.j_2.
                val extras: o5.c_2 =
                    if (owner is m5.j_2) owner.defaultViewModelCreationExtras else o5.a_2.b
                val model = a.a_2.F(t70.l0_2::class, owner, extras, composer)
                composer.q(false)
                val sheetViewModel = model as t70.l0_2
                val scopeChanged = composer.j(coroutineScope)
                val openEventBits = dirty and 0x380
                val handlerChanged = scopeChanged or (openEventBits == 256) or composer.h(sheetState)
                var handler = composer.N()
                if (handlerChanged || handler === empty) {
                    handler = a70.o_2(coroutineScope, openBottomSheetEvent, sheetState, 2)
                    composer.k0(handler)
                }
                // This is reassigned on every run of the body, so the view model always holds the
                // handler from the latest composition.
                sheetViewModel.d = handler as Function1<Any?, Unit>
                if (isVisible) {
                    composer.Z(-1000484300)
                    // This is logged on every run of the body while isVisible is true, not once
                    // per showing.
                    b0_2.a.r("Delete Favourite Confirmation Screen")
                    val containerColor = oe0.a_2.d
                    val sheetModifier = i0.c_2.f(androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f))
                    val dismissChanged = openEventBits == 256
                    var onDismiss = composer.N()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = a40.m_2(20, openBottomSheetEvent)
                        composer.k0(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val sheetContent = k1.h_2.d(-1346462451,
                        a60.k_2(translations, colorsProvider, hideBottom, onClick), composer)
                    f7_2.a(dismiss, sheetModifier, sheetState, 0.0f, w1.h0_2.a, containerColor, 0L, 0.0f, 0L, null,
                        null, null, sheetContent, composer, 805527552, 384, 3528)
                } else {
                    composer.Z(-1003526051)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = c60.v_2(favouriteId, isVisible, openBottomSheetEvent, onClick, hideBottom, changed, 6)
            }
        }

        @JvmStatic
        fun nextButtonRow(viewModel: p4_2, translations: qq.c_2, composer: c1.r_2, changed: Int) {
            composer.b0(1328055457)
            val dirty = changed or (if (composer.j(viewModel)) 4 else 2) or (if (composer.j(translations)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val horizontalPadding = c5_2.t(17, composer)
                val verticalPadding = c5_2.t(17, composer)
                val modifier = p1.o_2.b
                val rowModifier = androidx.compose.foundation.layout.b_2.l(modifier, horizontalPadding, verticalPadding)
                val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, rowModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val viewModelChanged = composer.j(viewModel)
                var onNext = composer.N()
                if (viewModelChanged || onNext === c1.m_2.a) {
                    onNext = l60.a_2(viewModel, 13)
                    composer.k0(onNext)
                }
                ud0.c_2.c(buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<Unit>, null, null, 0.0f, 0.0f,
                    false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(-562089223, a50.f_2(translations, 22), composer), composer, 54, 196608, 32760)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = m80.p_2(viewModel, translations, changed, 19)
            }
        }

        @JvmStatic
        fun otpResendSection(
            translations: qq.c_2,
            viewModel: p2_2,
            phoneNumber: String?,
            composer: c1.r_2,
            changed: Int,
        ) {
            composer.b0(1484275783)
            // phoneNumber has no slot and is used only by the restart lambda.
            val dirty = changed or (if (composer.j(translations)) 4 else 2) or (if (composer.j(viewModel)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val countdown = viewModel.l
                val context = composer.l(androidx.compose.ui.platform.LocalContext) as Context
                val modifier = p1.o_2.b
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val start = c5_2.t(27, composer)
                val end = c5_2.t(27, composer)
                val rowModifier = androidx.compose.foundation.layout.b_2.o(fillWidth, start, c5_2.t(12, composer), end,
                    0.0f, 8)
                val rowPolicy = k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
                val hash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, rowModifier)
                val factory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                val setPolicy = o2.k_2.f
                c1.c_2.q(composer, rowPolicy, setPolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, locals, setLocals)
                val setHash = o2.k_2.g
                if (composer.O || composer.N() != hash) {
                    unnamed.d_2.x(hash, composer, hash, setHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, materialized, setModifier)
                val notReceivedText = translations.a("VERIFY_OTP_SCREEN_btn_didnt_received_otp")
                val typography = qc_2.a
                val bodyStyle = (composer.l(typography) as pc).l
                val hintColor = oe0.a_2.E
                ud0.c_2.g(notReceivedText, bodyStyle,
                    androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, c5_2.t(0, composer), 0.0f, 0.0f, 13),
                    hintColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                val canResend = c1.c_2.e(viewModel.x, composer).value as Boolean
                val empty = c1.m_2.a
                // The resend link shows only while viewModel.x is true. The countdown row shows
                // only while viewModel.z is true, and the two are independent.
                if (canResend) {
                    composer.Z(116201469)
                    val resendText = translations.a("VERIFY_OTP_SCREEN_btn_resend_code")
                    val resendStyle = z2.m0_2.a((composer.l(typography) as pc).f, 0L, c5_2.u(10, composer), null, null,
                        0L, 0, 0L, null, 16777213)
                    val linkColor = oe0.a_2.k
                    var semantics = composer.N()
                    if (semantics === empty) {
                        semantics = qj.w0(5)
                        composer.k0(semantics)
                    }
                    val semanticsModifier = w2.n_2.a(modifier, false, semantics as Function1<Any?, Unit>)
                    // onResend captures the context, so a new context rebuilds it.
                    val resendChanged = composer.j(viewModel) or composer.j(context)
                    var onResend = composer.N()
                    if (resendChanged || onResend === empty) {
                        onResend = ja0.a_2(24, viewModel, context)
                        composer.k0(onResend)
                    }
                    ud0.c_2.g(resendText, resendStyle,
                        androidx.compose.foundation.d_2.b(semanticsModifier, null, onResend as Function0<Unit>, 7),
                        linkColor, k3.l.c, 0, 0L, 0, 0, 0, composer, 27648, 992)
                } else {
                    composer.Z(113608319)
                }
                composer.q(false)
                if (c1.c_2.e(viewModel.z, composer).value as Boolean) {
                    composer.Z(117360652)
                    val timerModifier = androidx.compose.foundation.layout.c_2.v(modifier)
                    val timerPolicy = k1_2.a(i0.h_2.e, p1.c_2.l, composer, 54)
                    val timerHash = composer.P
                    val timerLocals = composer.n()
                    val timerMaterialized = p1.a_2.c(composer, timerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, timerPolicy, setPolicy)
                    c1.c_2.q(composer, timerLocals, setLocals)
                    if (composer.O || composer.N() != timerHash) {
                        unnamed.d_2.x(timerHash, composer, timerHash, setHash)
                    }
                    c1.c_2.q(composer, timerMaterialized, setModifier)
                    // Label order follows qq.a_2.b(). With 30 seconds left, one order gives the
                    // label followed by "30s" with no space, and the other gives "30s " then the
                    // label.
                    ud0.c_2.g(
                        if (qq.a_2.b()) {
                            "${translations.a("VERIFY_OTP_SCREEN_btn_resend")}${(countdown.value as Number).toInt()}s"
                        } else {
                            "${(countdown.value as Number).toInt()}s ${translations.a("VERIFY_OTP_SCREEN_btn_resend")}"
                        },
                        (composer.l(typography) as pc).l, null, hintColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    composer.q(true)
                    composer.q(false)
                } else {
                    composer.Z(113608319)
                    composer.q(false)
                }
                composer.q(true)
                val buttonBoxModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.c, 0.0f, c5_2.t(40, composer), 1
                )
                val boxPolicy = i0.m_2.d(p1.c_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = p1.a_2.c(composer, buttonBoxModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, setPolicy)
                c1.c_2.q(composer, boxLocals, setLocals)
                if (composer.O || composer.N() != boxHash) {
                    unnamed.d_2.x(boxHash, composer, boxHash, setHash)
                }
                c1.c_2.q(composer, boxMaterialized, setModifier)
                val buttonWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val buttonAlignment = p1.c_2.h
                val buttonModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.a_2.a.a(buttonWidth, buttonAlignment), c5_2.t(27, composer),
                    0.0f, 2
                )
                val viewModelChanged = composer.j(viewModel)
                var onVerify = composer.N()
                if (viewModelChanged || onVerify === empty) {
                    onVerify = x1_2(viewModel, 4)
                    composer.k0(onVerify)
                }
                ud0.c_2.c(buttonModifier, "VERIFY_OTP_SCREEN_btn_verify", onVerify as Function0<Unit>, null, null,
                    0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(1700275901, a50.f_2(translations, 21), composer), composer, 48, 196608, 32760)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = i40.b_2(translations, viewModel, phoneNumber, changed, 23)
            }
        }
    }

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
}
