package app.config

import app.error.n0_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import ixsavex.response.a0_2
import c1.m0_2
import coil3.compose.internal.ContentPainterElement
import com.telmetec.R
import i0.k1_2
import app.screens3.o5_2
import k0.e0_2
import kotlin.coroutines.EmptyCoroutineContext
import app.sync.p4_2
import m2.d1_2
import com.google.android.gms.ads.rewarded.RewardedAd
import app.ads.vo0
import o2.l0_2
import o2.o_2
import o2.p_2
import o2.y1_2
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.ui.Modifier.Node as q_2
import app.rewards.model.r_2
import p2.o0_2
import app.subscription.ErrorData
import app.subscription.VasListingViewModel
import graphics.matrix.h0_2
import w2.s_2
import app.util4.c5_2
import app.checkout.model.b0_2
import z0.f7_2
import z0.j0_2
import z0.k8_2
import z0.p8_2
import z0.pc
import z0.qc_2
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import c1.*
import z0.*
import w1.*
import z2.*

/**
 * Filled by isTraceTagEnabled before API 29, and only after its first call.
 */
var traceTagApp: Long = 0

var isTagEnabledMethod: Method? = null

var cachedInstance: RewardedAd? = null

var logPrefix: String = ""

/**
 * Depth-first search from layoutNode.e0.e for the first y1_2 whose j0() is true. It returns null
 * when none qualifies. Only nodes with bit 8 set in B are descended into. The walk along E stops
 * at the first node whose C lacks bit 8.
 */
fun findOuterMergingSemantics(layoutNode: l0_2): y1_2? {
    var node: q_2? = layoutNode.e0.e
    // If the head's C lacks bit 8, nothing is searched and the result is null.
    val aggregateMask = layoutNode.e0.e.C and 8
    var found: q_2? = null
    if (aggregateMask != 0) {
        outer@ while (node != null) {
            if ((node.B and 8) != 0) {
                var current: q_2? = node
                var pending: e1.e_2? = null
                while (current != null) {
                    if (current is y1_2) {
                        if (current.j0()) {
                            found = current
                            break@outer
                        }
                    } else if ((current.B and 8) != 0 && current is p_2) {
                        // Children are scanned through O, then E. A single matching child simply
                        // becomes current and the scan goes on from it. pending is therefore
                        // allocated only when a node has two or more matching children.
                        var child: q_2? = current.O
                        var matchCount = 0
                        while (child != null) {
                            if ((child.B and 8) != 0) {
                                matchCount++
                                if (matchCount == 1) {
                                    current = child
                                } else {
                                    if (pending == null) {
                                        // Created lazily with room for 16 entries. It holds the
                                        // nodes still to visit.
                                        pending = e1.e_2(arrayOfNulls<q_2>(16))
                                    }
                                    if (current != null) {
                                        // The first matching child was already moved into current.
                                        // It is pushed here so it is not lost once its siblings
                                        // join the stack.
                                        pending.c(current)
                                        current = null
                                    }
                                    pending.c(child)
                                }
                            }
                            child = child.E
                        }
                        if (matchCount == 1) {
                            continue
                        }
                    }
                    // The next node comes from pending, and the inner loop ends once this yields
                    // null.
                    current = o_2.b(pending)
                }
            }
            // Once C lacks bit 8, no later node in the E chain is examined.
            if ((node.C and 8) == 0) {
                break
            }
            node = node.E
        }
    }
    return found as y1_2?
}

/**
 * Before API 26, Log.isLoggable throws IllegalArgumentException for tags longer than 23
 * characters, so the tag is cut there. "TRuntime." uses 9 characters, which leaves 14 for str.
 * "ConnectionManager1" becomes "TRuntime.ConnectionMana".
 */
fun prefixTraceName(str: String): String {
    return if (Build.VERSION.SDK_INT < 26) {
        val prefixedName = "TRuntime.$str"
        if (prefixedName.length <= 23) prefixedName else prefixedName.substring(0, 23)
    } else {
        "TRuntime.$str"
    }
}

/**
 * From API 29 on, the answer comes from n6.a_2.a(). Below that, Trace.isTagEnabled and
 * TRACE_TAG_APP are looked up by reflection and cached in isTagEnabledMethod and traceTagApp.
 */
fun isTraceTagEnabled(): Boolean {
    var isEnabled = false
    if (Build.VERSION.SDK_INT >= 29) {
        isEnabled = n6.a_2.a()
    } else {
        try {
            // After a failed lookup isTagEnabledMethod stays null, so the lookup is tried again on
            // the next call.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
            }
            val method = isTagEnabledMethod
            if (method != null) {
                isEnabled = method.invoke(null, traceTagApp) as Boolean
            }
        } catch (ex: Exception) {
            // An exception thrown inside isTagEnabled itself is rethrown: a RuntimeException as
            // is, anything else wrapped. Only lookup and access failures reach the log line, and
            // they leave the result false.
            if (ex is InvocationTargetException) {
                val cause = ex.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", ex)
        }
    }
    return isEnabled
}

/**
 * The report type comes from the file name prefix written by createCrashReport and
 * createAnrReport. A name matching none of the prefixes gives Unknown.
 */
fun parseCrashLogFile(file: File): ya.c_2 {
    val crashLogInfo = ya.c_2()
    crashLogInfo.a = file.name
    crashLogInfo.b = when {
        ao.i_2.K0(file.name, "crash_log_", false) -> ya.a_2.CrashReport
        ao.i_2.K0(file.name, "shield_log_", false) -> ya.a_2.CrashShield
        ao.i_2.K0(file.name, "thread_check_log_", false) -> ya.a_2.ThreadCheck
        ao.i_2.K0(file.name, "analysis_log_", false) -> ya.a_2.Analysis
        ao.i_2.K0(file.name, "anr_log_", false) -> ya.a_2.AnrReport
        else -> ya.a_2.Unknown
    }
    // Read by file.name. When this yields null, only a and b are set and the other fields keep
    // their ya.c_2 defaults.
    val json: JSONObject? = jd.b_2.U(file.name)
    if (json != null) {
        // A missing timestamp reads as 0, and missing strings read as null.
        crashLogInfo.g = json.optLong("timestamp", 0)
        crashLogInfo.d = json.optString("app_version", null)
        crashLogInfo.e = json.optString("reason", null)
        crashLogInfo.f = json.optString("callstack", null)
        crashLogInfo.c = json.optJSONArray("feature_names")
    }
    return crashLogInfo
}

/**
 * With mode fixed at UNNECESSARY, x must be a positive exact power of two, and the result is its
 * exponent. For x = 8, numberOfLeadingZeros is 28 and 31 - 28 = 3. x = 1 gives 0. x = 6 throws
 * ArithmeticException.
 */
fun log2Rounded(x: Int): Int {
    val mode = RoundingMode.UNNECESSARY
    // Zero and negative input are rejected before any rounding check.
    if (x <= 0) {
        throw IllegalArgumentException(unnamed.d_2.m("x (", x, ") must be > 0"))
    }
    when (mode) {
        RoundingMode.UNNECESSARY -> {
            // only exact powers of two need no rounding
            if (!(x > 0 && (x and (x - 1)) == 0)) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }
        RoundingMode.DOWN, RoundingMode.FLOOR -> {
        }
        RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val leadingZeros = Integer.numberOfLeadingZeros(x)
            // compares x with the lower power of two times the square root of 2
            return 31 - leadingZeros + ((((-1257966797) ushr leadingZeros) - x) ushr 31)
        }
        else -> throw AssertionError()
    }
    return 31 - Integer.numberOfLeadingZeros(x)
}

fun walkViewParents(
    inputConnection: InputConnection?,
    editorInfo: EditorInfo,
    textView: TextView
) {
    if (inputConnection != null) {
        if (editorInfo.hintText == null) {
            var parent = textView.parent
            while (parent is View) {
                parent = parent.parent
            }
        }
    }
}

/**
 * The comparison is exact and case-sensitive. Only "GET" and "HEAD" count as having no body, so
 * "get" is treated as having one.
 */
fun hasRequestBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

/**
 * A node is reported only if its config has both w2.j_2.e and s_2.t and the s_2.t value is above
 * zero. It is reported at depth + 1 with its bounds, and the search then recurses into it at that
 * depth. Other visible nodes keep the current depth, and their children go onto the same deque.
 */
fun traverseSemanticsNodes(
    root: w2.p_2,
    depth: Int,
    onItem: (v2.i_2) -> Unit
) {
    val deque = ArrayDeque<w2.p_2>()
    deque.addAll(root.g(false, false))
    while (deque.isNotEmpty()) {
        // Taken from the end, so the deque works as a stack and the last child added is visited
        // first.
        val node = deque.removeLast()
        val isHidden = o0_2.u(node)
        val config = node.d
        // Hidden nodes, and nodes whose config contains s_2.i, are dropped together with their
        // whole subtree.
        if (!isHidden && !config.z.b(s_2.i)) {
            // A visible node without a coordinator is an error, not a skip.
            val coordinator = node.c() ?: throw vo0.p("Expected semantics node to have a coordinator.")
            val boundsInRoot = d1_2.e(coordinator)
            val bounds = fa.i_2.L(boundsInRoot)
            // Bounds with a >= c or b >= d count as empty. Such a node and everything under it are
            // skipped.
            if (!(bounds.a >= bounds.c || bounds.b >= bounds.d)) {
                val function = config.z.d(w2.j_2.e) as Function2<*, *, *>?
                val scrollRange = config.z.d(s_2.t) as w2.i_2?
                if (function == null || scrollRange == null || ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() <= 0.0f) {
                    // A missing property, or a value of zero or less, means the node is not
                    // reported. The search still continues into its children at the same depth.
                    deque.addAll(node.g(false, false))
                } else {
                    onItem(v2.i_2(node, depth + 1, bounds, coordinator))
                    traverseSemanticsNodes(node, depth + 1, onItem)
                }
            }
        }
    }
}

/**
 * Tri-state encoding of a nullable Boolean: true is 1, false is 0, null is -1. toBoolean reverses
 * it.
 */
fun Boolean?.toByte(): Byte {
    return when {
        this == true -> 1
        this == false -> 0
        else -> -1
    }
}

/**
 * Any byte other than 0 or 1 decodes as null, not only -1.
 */
fun Byte.toBoolean(): Boolean? {
    return when (this.toInt()) {
        1 -> true
        0 -> false
        else -> null
    }
}

fun CoilImageContent(
    state: k7.a_2,
    contentDescription: String?,
    modifier: r_2,
    transform: Function1<*, *>,
    onState: Function1<*, *>?,
    alignment: p1.e_2,
    contentScale: m2.k_2,
    colorFilter: w1.k_2?,
    composer: c1.r_2,
    changed: Int,
    changed1: Int
) {
    composer.b0(1236588022)
    // Each parameter has a 3-bit slot in changed: state at bits 1-3, contentDescription at bits
    // 4-6, and so on. A slot the caller left at 0 is filled with 4 when composer.h or composer.j
    // reports true for the value, and with 2 otherwise.
    var dirty = (if (composer.h(state)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.j(transform)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.j(onState)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(alignment)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(contentScale)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.e(1.0f)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.h(colorFilter)) 67108864 else 33554432)
    }
    val dirtyAll = if ((0x30000000 and changed) == 0) dirty or (if (composer.f(1)) 536870912 else 268435456) else dirty
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.i(true)) 2 else 4) else changed1
    // 0x12492493 keeps bit 0 plus the 2-bit of each of the ten slots. 306783378 is 0x12492492,
    // meaning every slot reads 2 and bit 0 is clear. Only then, with dirty1 also at 2 and
    // composer.D() true, does T() run instead of the body.
    if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.D()) {
        composer.T()
    } else {
        val model = state.a
        composer.Z(-329318062)
        val emptyMarker = c1.m_2.a
        var request: y7.h_2
        // A request that already has t.g set is used as is. Otherwise a copy with a size resolver
        // derived from contentScale is built, and rebuilt when the request or the resolver
        // changes.
        if (model is y7.h_2) {
            composer.Z(-858608894)
            request = model
            // This branch makes three q(false) calls, one for each Z on its path.
            if (request.t.g != null) {
                composer.Z(-858568842)
                composer.q(false)
                composer.q(false)
                composer.q(false)
            } else {
                composer.Z(-858520668)
                val sizeResolver = k7.g_2.b(contentScale, composer)
                val invalid = composer.h(request) or composer.h(sizeResolver)
                var remembered = composer.N()
                if (invalid || remembered === emptyMarker) {
                    val builder = y7.h_2.a(request)
                    builder.m = sizeResolver
                    remembered = builder.a()
                    composer.k0(remembered)
                }
                request = remembered as y7.h_2
                j0_2.d(composer, false, false, false)
            }
        } else {
            composer.Z(-858262500)
            val context = composer.l(androidx.compose.ui.platform.LocalContext) as Context
            val sizeResolver = k7.g_2.b(contentScale, composer)
            // Any other model gets a fresh request built from the current Context, the model and
            // the size resolver. It is rebuilt when any of the three changes.
            val invalid = composer.h(context) or composer.h(model) or composer.h(sizeResolver)
            var remembered = composer.N()
            if (invalid || remembered === emptyMarker) {
                val builder = y7.e_2(context)
                builder.c = model
                builder.m = sizeResolver
                remembered = builder.a()
                composer.k0(remembered)
            }
            request = remembered as y7.h_2
            composer.q(false)
            composer.q(false)
        }
        k7.g_2.e(request)
        val imageLoader = state.c
        val equalityDelegate = state.b
        val previewHandler = k7.g_2.a(composer)
        val elementModifier = modifier.c(
            ContentPainterElement(
                request, imageLoader, equalityDelegate, transform, onState, alignment, contentScale,
                colorFilter, previewHandler, contentDescription
            )
        )
        val keyHash = composer.P
        val materialized = p1.a_2.c(composer, elementModifier)
        val locals = composer.n()
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = o2.k_2.f
        c1.c_2.q(composer, k7.f_2.a, setMeasurePolicy)
        c1.c_2.q(composer, locals, o2.k_2.e)
        c1.c_2.q(composer, materialized, o2.k_2.d)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != keyHash) {
            unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
        }
        composer.q(true)
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = j7.a_2(
            state, contentDescription, modifier, transform, onState, alignment, contentScale, colorFilter,
            changed, changed1
        )
    }
}

fun BuySimFilterContent(
    buySimFilterData: List<*>,
    onItemClick: Function1<*, *>,
    bridavexCheckOutData: b0_2,
    composer: c1.r_2,
    changed: Int
) {
    composer.b0(315228372)
    val dirty = changed or (if (composer.j(buySimFilterData)) 4 else 2) or (if (composer.j(onItemClick)) 32 else 16) or
        (if (composer.j(bridavexCheckOutData)) 256 else 128)
    // 0x93 keeps bit 0 and the 2-bit of each of the three slots. 146 = 2 + 16 + 128, so the second
    // argument is false only when all three slots read 2 and bit 0 is clear.
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val invalid = composer.j(buySimFilterData)
        var initialPage = composer.N()
        if (invalid || initialPage === c1.m_2.a) {
            // The initial page provider is rebuilt only when buySimFilterData reports a change.
            initialPage = l40.l(7, buySimFilterData)
            composer.k0(initialPage)
        }
        val spacing = 0f
        ia.i_2.a(
            null,
            k0_2.b(initialPage as Function0<*>, composer),
            wd0.a_2(buySimFilterData.size, c5_2.t(7, composer), spacing, spacing, 5),
            false,
            k1.h_2.d(1398351403, jb0.e_2(buySimFilterData, onItemClick, bridavexCheckOutData, 27), composer),
            composer,
            24576,
            9
        )
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = i40.b_2(buySimFilterData, onItemClick, bridavexCheckOutData, changed, 28)
    }
}

fun RenderTitleSection(data: qc0.r_2, composer: c1.r_2, changed: Int) {
    composer.b0(1421328266)
    val dirty = if ((changed and 6) == 0) (if (composer.j(data)) 4 else 2) or changed else changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val listState = e0_2.a(0, composer, 3)
        val modifierBase = p1.o_2.b
        val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f)
        var drawBlock = composer.N()
        val emptyMarker = c1.m_2.a
        if (drawBlock === emptyMarker) {
            drawBlock = h30.a_2(18)
            composer.k0(drawBlock)
        }
        val boxModifier = androidx.compose.ui.draw.a_2.c(fillWidth, drawBlock as Function1<*, *>)
        val boxPolicy = i0.m_2.d(p1.c_2.a, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val boxMaterialized = p1.a_2.c(composer, boxModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = o2.k_2.f
        c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
        val setLocals = o2.k_2.e
        c1.c_2.q(composer, boxLocals, setLocals)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != boxKeyHash) {
            unnamed.d_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = o2.k_2.d
        c1.c_2.q(composer, boxMaterialized, setModifier)
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, modifierBase)
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
        c1.c_2.q(composer, columnLocals, setLocals)
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, setModifier)
        jd.b_2.m(5, composer, 6)
        val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocals = composer.n()
        val rowMaterialized = p1.a_2.c(composer, modifierBase)
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
        c1.c_2.q(composer, rowLocals, setLocals)
        if (composer.O || composer.N() != rowKeyHash) {
            unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, rowMaterialized, setModifier)
        jd.b_2.m(5, composer, 6)
        val listModifier = androidx.compose.foundation.a_2.b(modifierBase, w1.q_2.j, h0_2.a)
        val invalid = composer.j(data)
        var listContent = composer.N()
        if (invalid || listContent === emptyMarker) {
            listContent = i40.e_2(data, 0)
            composer.k0(listContent)
        }
        fa.i_2.g(listModifier, listState, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 6, 508)
        composer.q(true)
        unnamed.d_2.w(5, 6, composer, true, true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = i40.a_2(data, changed, 1)
    }
}

fun DividerLine(
    modifier: r_2,
    size: Float,
    color: Long,
    borderColor: Long,
    composer: c1.r_2,
    changed: Int
) {
    composer.b0(-838850787)
    val dirty = changed or 6 or (if (composer.e(size)) 32 else 16) or (if (composer.g(color)) 256 else 128) or
        (if (composer.g(borderColor)) 2048 else 1024)
    val restartModifier: r_2
    if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
        val circleShape = q0.f_2.a
        restartModifier = p1.o_2.b
        i0.m_2.a(
            androidx.compose.foundation.a_2.b(
                sa.f_2.m(
                    androidx.compose.foundation.layout.c_2.n(c.a_2.v(restartModifier, circleShape), size),
                    1f,
                    borderColor,
                    circleShape
                ),
                color,
                h0_2.a
            ),
            composer,
            0
        )
    } else {
        composer.T()
        restartModifier = modifier
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = wd0.h_2(restartModifier, size, color, borderColor, changed)
    }
}

fun NicknameScreen(
    modifier: r_2,
    viewModel: ad0.j_2,
    translations: qq.c_2,
    composer: c1.r_2,
    changed: Int
) {
    val profileProvider = viewModel.b
    composer.b0(-620833918)
    val dirty = changed or (if (composer.h(modifier)) 4 else 2) or (if (composer.j(viewModel)) 32 else 16) or
        (if (composer.j(translations)) 256 else 128)
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val profileState = viewModel.k
        var current: Any?
        do {
            current = profileState.getValue()
        } while (!profileState.j(current, ((profileProvider as Lazy<*>).value as p20.a_2).e))
        val profile = ((profileProvider as Lazy<*>).value as p20.a_2).e
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, modifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, o2.k_2.f)
        c1.c_2.q(composer, columnLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
        jd.b_2.m(32, composer, 6)
        val avatarColor = oe0.a_2.b0
        // A missing profile, or a missing a, b or c, shows an empty string.
        val firstText = profile?.a ?: ""
        val secondText = profile?.b ?: ""
        val thirdText = profile?.c ?: ""
        lq.k_2.i(avatarColor, avatarColor, firstText, secondText, thirdText, composer, 54, 0)
        jd.b_2.m(41, composer, 6)
        ud0.c_2.g(
            translations.a("MAF_Screen_Enter_Nickname"), (composer.l(qc_2.a) as pc).j, null, oe0.a_2.D, null,
            0, 0L, 0, 0, 0, composer, 3072, 1012
        )
        jd.b_2.m(10, composer, 6)
        var semanticsBlock = composer.N()
        val emptyMarker = c1.m_2.a
        if (semanticsBlock === emptyMarker) {
            semanticsBlock = b90.c_2(7)
            composer.k0(semanticsBlock)
        }
        val semanticsProperties = semanticsBlock as Function1<*, *>
        val element = androidx.compose.ui.Modifier.semantics(false, semanticsProperties as SemanticsPropertyReceiver.() -> Unit)
        val label = translations.a("MAF_Screen_Set_Nick_Name")
        val textColor = oe0.a_2.v0
        val nickname = c1.c_2.e(viewModel.j, composer).getValue() as String?
        val isError = c1.c_2.e(viewModel.m, composer).getValue() as Boolean
        val errorMessage = c1.c_2.e(viewModel.n, composer).getValue() as String?
        val allowedInput: Regex = ud0.r0_2.i
        val invalid = composer.j(viewModel)
        var onValueChange = composer.N()
        if (invalid || onValueChange === emptyMarker) {
            onValueChange = n0_2(viewModel, 5)
            composer.k0(onValueChange)
        }
        val valueChangeHandler = onValueChange as Function1<*, *>
        var onFocusChange = composer.N()
        if (onFocusChange === emptyMarker) {
            onFocusChange = b90.c_2(8)
            composer.k0(onFocusChange)
        }
        val focusChangeHandler = onFocusChange as Function1<*, *>
        var onDone = composer.N()
        if (onDone === emptyMarker) {
            onDone = b90.c_2(9)
            composer.k0(onDone)
        }
        ud0.c_2.j(
            element, label, "", nickname, 1, 0, isError, errorMessage, false, 0L, null, 0L, 0L, textColor, null,
            valueChangeHandler, false, false, 0, focusChangeHandler, null, onDone as Function1<*, *>, null, null,
            allowedInput, null, 20, 0, composer, 24960, 805309440, 1572912, 181886752
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = unnamed.k_2(modifier, viewModel, translations, changed, 8)
    }
}

fun OfferCard(
    changed: Int,
    composer: c1.r_2,
    onClick: Function0<*>,
    offer: ry.e_2?,
    isActive: Boolean
) {
    composer.b0(-1023281145)
    val dirty = changed or (if (composer.j(offer)) 4 else 2) or (if (composer.i(isActive)) 32 else 16) or
        (if (composer.j(onClick)) 256 else 128)
    if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
        val offerViewModel = ha.b_2.x(o5_2::class.java)
        var remembered = composer.N()
        val emptyMarker = c1.m_2.a
        if (remembered === emptyMarker) {
            remembered = m0_2.h(EmptyCoroutineContext.z, composer)
            composer.k0(remembered)
        }
        val coroutineScope = remembered as eo.e0_2
        val topStart = p1.c_2.a
        val boxPolicy = i0.m_2.d(topStart, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val modifierBase = p1.o_2.b
        val boxMaterialized = p1.a_2.c(composer, modifierBase)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = o2.k_2.f
        c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
        val setLocals = o2.k_2.e
        c1.c_2.q(composer, boxLocals, setLocals)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != boxKeyHash) {
            unnamed.d_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = o2.k_2.d
        c1.c_2.q(composer, boxMaterialized, setModifier)
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, modifierBase)
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
        c1.c_2.q(composer, columnLocals, setLocals)
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, setModifier)
        val cardModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f), c5_2.t(17, composer), 0.0f, 2
        )
        val cardColors = k8_2.r(w1.q_2.f, composer, 6)
        val borderWidth = 1f
        // The first value is 1 (borderWidth) with oe0.a_2.D for an active card, and 0.3 with
        // oe0.a_2.e0 otherwise.
        k8_2.d(
            cardModifier, null, cardColors, k8_2.s(62, borderWidth),
            u7.g_2.d(if (!isActive) 0.3f else borderWidth, if (isActive) oe0.a_2.D else oe0.a_2.e0),
            k1.h_2.d(-1019478155, c50.d_2(offer, onClick, coroutineScope, offerViewModel, isActive, 1), composer),
            composer, 196608, 2
        )
        jd.b_2.a(null, 0, 20, composer, 384, 3)
        // The items row appears only for an active, non-null offer whose first item has a
        // non-empty b list. A non-null offer must be an a0_2, or the cast throws
        // ClassCastException.
        val offerItems = if (isActive && offer != null) (offer as a0_2).m else null
        val firstItem = if (offerItems != null) gn.f_2.h0(offerItems) as ry.b_2? else null
        val firstItemEntries = if (firstItem != null) (firstItem as ar.f_2).b else null
        if (offerItems != null && firstItem != null && firstItemEntries != null && !firstItemEntries.isEmpty()) {
            composer.Z(-315088628)
            val invalid = composer.j(coroutineScope) or composer.j(offerViewModel) or composer.j(offer)
            var onItemsClick = composer.N()
            if (invalid || onItemsClick === emptyMarker) {
                onItemsClick = e60.c_2(coroutineScope, offer, offerViewModel, 0)
                composer.k0(onItemsClick)
            }
            ha.b_2.k(offerItems, onItemsClick as Function0<*>, composer, 0)
            jd.b_2.a(null, 0, 20, composer, 384, 3)
        } else {
            composer.Z(-319484769)
        }
        composer.q(false)
        composer.q(true)
        val offerDetails = if (offer != null) (offer as a0_2).j else null
        val exclusiveFlag = offerDetails?.k
        // Only the exact string "1" shows the exclusive tag. A null k shows nothing.
        if (exclusiveFlag != null && exclusiveFlag == "1") {
            composer.Z(-266569655)
            val tagIcon: Int = R.drawable.exclusive_offer_tag
            val tagModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.r(modifierBase, c5_2.t(90, composer)), c5_2.t(20, composer)
            )
            ld.f_2.a(
                tagIcon, "exclusive",
                androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.layout.a_2.a.a(tagModifier, topStart), 0.0f, c5_2.t(-13, composer), 1
                ),
                m2.j_2.g, null, composer, 1572912, 1976
            )
        } else {
            composer.Z(321527701)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = d80.h_2(offer, isActive, onClick, changed, 2)
    }
}

/**
 * Runs the same walk as findOuterMergingSemantics, but takes the first y1_2 without checking j0().
 * The layout node must contain one, or found!! throws NullPointerException.
 */
fun getSemanticsNodeOf(layoutNode: l0_2, mergingEnabled: Boolean): w2.p_2 {
    var node: q_2? = layoutNode.e0.e
    val aggregateMask = layoutNode.e0.e.C and 8
    var found: q_2? = null
    if (aggregateMask != 0) {
        outer@ while (node != null) {
            if ((node.B and 8) != 0) {
                var current: q_2? = node
                var pending: e1.e_2? = null
                while (current != null) {
                    if (current is y1_2) {
                        found = current
                        break@outer
                    }
                    if ((current.B and 8) != 0 && current is p_2) {
                        var child: q_2? = current.O
                        var matchCount = 0
                        while (child != null) {
                            if ((child.B and 8) != 0) {
                                matchCount++
                                if (matchCount == 1) {
                                    current = child
                                } else {
                                    if (pending == null) {
                                        pending = e1.e_2(arrayOfNulls<q_2>(16))
                                    }
                                    if (current != null) {
                                        pending.c(current)
                                        current = null
                                    }
                                    pending.c(child)
                                }
                            }
                            child = child.E
                        }
                        if (matchCount == 1) {
                            continue
                        }
                    }
                    current = o_2.b(pending)
                }
            }
            if ((node.C and 8) == 0) {
                break
            }
            node = node.E
        }
    }
    val semanticsModifierNode = found!!.z
    val collapsed = layoutNode.x()
    // When x() returns null, a new w2.k_2() is used as the configuration.
    val config = collapsed ?: w2.k_2()
    return w2.p_2(semanticsModifierNode, mergingEnabled, layoutNode, config)
}

fun VasServicesHeader(
    vasViewModel: VasListingViewModel,
    translations: qq.c_2,
    composer: c1.r_2,
    changed: Int
) {
    composer.b0(-567259325)
    val dirty = changed or (if (composer.j(vasViewModel)) 4 else 2) or (if (composer.j(translations)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val background = oe0.a_2.d
        val rectangleShape = h0_2.a
        val modifierBase = p1.o_2.b
        val columnModifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.a_2.b(modifierBase, background, rectangleShape),
            c5_2.t(17, composer), c5_2.t(20, composer)
        )
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, columnModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, o2.k_2.f)
        c1.c_2.q(composer, columnLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
        ud0.c_2.g(
            translations.a("VAS_ENTERTAINMENT_BRIDAVEX_SCREEN_lbl_Services"),
            z2.m0_2.a((composer.l(qc_2.a) as pc).e, 0L, c5_2.u(18, composer), null, null, 0L, 0, 0L, null, 16777213),
            null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
        )
        jd.b_2.m(15, composer, 6)
        var onCardClick = composer.N()
        if (onCardClick === c1.m_2.a) {
            onCardClick = pr.y_2(18)
            composer.k0(onCardClick)
        }
        k8_2.c(
            onCardClick as Function0<*>,
            androidx.compose.foundation.layout.c_2.o(modifierBase, c5_2.t(285, composer), c5_2.t(148, composer)),
            false, null, null, k8_2.s(62, 5f), u7.g_2.d(0.3f, oe0.a_2.v0),
            k1.h_2.d(-976345480, a60.i0_2(vasViewModel, 25), composer), composer, 102236166, 156
        )
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = jb0.d_2(vasViewModel, translations, changed, 2)
    }
}

fun SelectableList(
    modifier: r_2,
    onItemSelected: Function2<*, *, *>?,
    items: List<*>?,
    viewModel: p4_2,
    composer: c1.r_2,
    changed: Int
) {
    val selectedIndex = viewModel.n
    composer.b0(795350427)
    val dirty = changed or 6 or (if (composer.j(items)) 256 else 128) or (if (composer.j(viewModel)) 2048 else 1024)
    val restartModifier: r_2
    if (composer.Q(dirty and 1, (dirty and 0x483) != 1154)) {
        val modifierBase = p1.o_2.b
        val rowModifier = androidx.compose.foundation.layout.b_2.m(
            androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f), c5_2.t(17, composer), 0.0f, 2
        )
        val centerVertically = p1.c_2.k
        val rowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
        val rowKeyHash = composer.P
        val rowLocals = composer.n()
        val rowMaterialized = p1.a_2.c(composer, rowModifier)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, rowPolicy, o2.k_2.f)
        c1.c_2.q(composer, rowLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != rowKeyHash) {
            unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, rowMaterialized, o2.k_2.d)
        // A null items list adds no entries. It only takes a different key than a non-null list,
        // even an empty one.
        if (items == null) {
            composer.Z(-1530721556)
        } else {
            composer.Z(-1530721555)
            items.forEachIndexed { index, element ->
                val chip = element as ry.c_2
                // The entry whose index equals the value of viewModel.n gets oe0.a_2.H0 and a
                // border of 1 in oe0.a_2.D. All others get oe0.a_2.b0 and a width of 0.
                val chipColors = k8_2.r(
                    if ((selectedIndex.getValue() as Number).toInt() == index) oe0.a_2.H0 else oe0.a_2.b0, composer, 0
                )
                var onChipClick = composer.N()
                if (onChipClick === c1.m_2.a) {
                    onChipClick = sb0.a_2(10)
                    composer.k0(onChipClick)
                }
                k8_2.d(
                    ud0.c_2.m(modifierBase, onChipClick as Function0<*>, composer), null, chipColors, null,
                    u7.g_2.d(
                        if ((selectedIndex.getValue() as Number).toInt() == index) 1f else 0f,
                        if ((selectedIndex.getValue() as Number).toInt() == index) oe0.a_2.D else w1.q_2.j
                    ),
                    k1.h_2.d(1353066912, da0.f_2(viewModel, index, chip, 6), composer), composer, 196608, 10
                )
            }
        }
        composer.q(false)
        composer.q(true)
        restartModifier = modifierBase
    } else {
        composer.T()
        restartModifier = modifier
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = p80.b_2(restartModifier, onItemSelected, items, viewModel, changed)
    }
}

fun VasScreenBody(vasViewModel: VasListingViewModel, composer: c1.r_2, changed: Int) {
    composer.b0(-239057268)
    val dirty = (if (composer.j(vasViewModel)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val services = c1.c_2.e(vasViewModel.s, composer).getValue() as List<*>?
        val successTitle = (ha.b_2.x(qq.c_2::class.java).getValue() as qq.c_2).a("COMMON_SCREEN_success")
        val context = composer.l(androidx.compose.ui.platform.LocalContext) as Context
        val errData = vasViewModel.L.getValue() as ErrorData?
        val listState = e0_2.a(0, composer, 3)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val invalid = composer.j(services) or composer.j(vasViewModel) or composer.j(context)
        var listContent = composer.N()
        val emptyMarker = c1.m_2.a
        if (invalid || listContent === emptyMarker) {
            listContent = lb0.h_2(services, vasViewModel, context, 1)
            composer.k0(listContent)
        }
        fa.i_2.e(fillMaxSize, listState, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 6, 508)
        // Without error data, the dialog gets an empty message and stays hidden.
        val message = errData?.a ?: ""
        val showDialog = errData?.c ?: false
        val invalidDismiss = composer.j(vasViewModel) or composer.h(errData)
        var onDismiss = composer.N()
        if (invalidDismiss || onDismiss === emptyMarker) {
            onDismiss = lb0.i_2(vasViewModel, errData, 1)
            composer.k0(onDismiss)
        }
        ud0.l0_2.d(successTitle, message, onDismiss as Function1<*, *>, showDialog, false, composer, 0, 16)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = lb0.a_2(vasViewModel, changed, 2)
    }
}

fun SubscriptionSummary(
    modifier: r_2,
    state: aa0.d_2,
    sizes: z90.h_2,
    colors: z90.g_2,
    onClick: Function0<*>?,
    content: k1.b_2,
    composer: c1.r_2,
    changed: Int
) {
    composer.b0(1711649453)
    val dirty = changed or 6 or (if (composer.j(state)) 32 else 16) or (if (composer.h(sizes)) 256 else 128) or
        (if (composer.h(colors)) 2048 else 1024) or 0x6000
    val restartModifier: r_2
    val restartOnClick: Function0<*>?
    if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.V()
        // The caller's modifier and onClick are kept only when bit 0 of changed is set and B() is
        // false. Otherwise they are replaced by p1.o_2.b and a default onClick.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.T()
            restartModifier = modifier
            restartOnClick = onClick
        } else {
            var defaultOnClick = composer.N()
            if (defaultOnClick === c1.m_2.a) {
                defaultOnClick = ws.m_2(28)
                composer.k0(defaultOnClick)
            }
            restartOnClick = defaultOnClick as Function0<*>
            restartModifier = p1.o_2.b
        }
        composer.r()
        composer.Z(-357864295)
        val firstSize = sizes.a
        val firstSizeState = c1.c_2.p(l3.f_2(firstSize), composer)
        composer.q(false)
        val firstDp = (firstSizeState.getValue() as l3.f_2).value
        composer.Z(-374613196)
        val secondSize = sizes.b
        val secondSizeState = c1.c_2.p(l3.f_2(secondSize), composer)
        composer.q(false)
        val secondDp = (secondSizeState.getValue() as l3.f_2).value
        composer.Z(816062118)
        val thirdSize = sizes.c
        val thirdSizeState = c1.c_2.p(l3.f_2(thirdSize), composer)
        composer.q(false)
        val thirdDp = (thirdSizeState.getValue() as l3.f_2).value
        composer.Z(-1278226060)
        val firstColor = colors.a
        val firstColorState = c1.c_2.p(w1.q_2(firstColor), composer)
        composer.q(false)
        val firstColorValue = (firstColorState.getValue() as w1.q_2).a
        composer.Z(1494994120)
        val secondColor = colors.b
        val secondColorState = c1.c_2.p(w1.q_2(secondColor), composer)
        composer.q(false)
        val secondColorValue = (secondColorState.getValue() as w1.q_2).a
        composer.Z(1296539110)
        val thirdColor = colors.c
        val thirdColorState = c1.c_2.p(w1.q_2(thirdColor), composer)
        composer.q(false)
        val thirdColorValue = (thirdColorState.getValue() as w1.q_2).a
        composer.Z(153444414)
        val segmentsState = c1.c_2.p(colors.d, composer)
        composer.q(false)
        g2.c_2.c(
            restartModifier, state, firstDp, secondDp, thirdDp, firstColorValue, secondColorValue, thirdColorValue,
            segmentsState.getValue() as List<*>, restartOnClick, content, composer, (dirty and 0x7e) or 0x30000000, 6
        )
    } else {
        composer.T()
        restartModifier = modifier
        restartOnClick = onClick
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = a60.w0(restartModifier, state, sizes, colors, restartOnClick, content, changed, 16)
    }
}

fun VideoList(
    videoData: List<*>,
    fullWidth: Boolean,
    onVideoItem: Function1<*, *>,
    composer: c1.r_2,
    changed: Int,
    defaults: Int
) {
    composer.b0(1599690060)
    var dirty = changed or (if (composer.j(videoData)) 4 else 2)
    val fullWidthDefaulted = defaults and 2
    // Bit 2 of defaults means fullWidth was not passed. Its slot is then set to 0x30, and the body
    // treats it as false.
    if (fullWidthDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.i(fullWidth)) 32 else 16)
    }
    val dirtyAll = dirty or (if (composer.j(onVideoItem)) 256 else 128)
    var isFullWidth = fullWidth
    if (composer.Q(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
        if (fullWidthDefaulted != 0) {
            isFullWidth = false
        }
        val remembered = composer.N()
        val emptyMarker = c1.m_2.a
        val selectedIndex = (if (remembered === emptyMarker) unnamed.d_2.h(0, composer) else remembered) as c1.k1_2
        val listState = e0_2.a(0, composer, 3)
        var horizontalPadding = c5_2.t(17, composer)
        // Full width drops the horizontal padding from 17 to 0, both for the row content and for
        // the indicator under it.
        if (isFullWidth) {
            horizontalPadding = 0f
        }
        val topPadding = 10f
        val modifierBase = p1.o_2.b
        val rowModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.b_2.o(modifierBase, 0.0f, topPadding, 0.0f, 0.0f, 13),
                oe0.a_2.d, h0_2.a
            ),
            1.0f
        )
        val contentPadding = androidx.compose.foundation.layout.b_2.b(horizontalPadding, 0.0f, 2)
        val spacing = i0.h_2.i(11.55f)
        // 0x380 is the onVideoItem slot (bits 7-9), and 256 is 4 << 6. The row content is rebuilt
        // when videoData or onVideoItem reports a change.
        val invalid = composer.j(videoData) or ((dirtyAll and 0x380) == 256)
        var rowContent = composer.N()
        if (invalid || rowContent === emptyMarker) {
            rowContent = fa0.d_2(videoData, onVideoItem, selectedIndex, 2)
            composer.k0(rowContent)
        }
        fa.i_2.g(rowModifier, listState, contentPadding, spacing, null, null, false, null, rowContent as Function1<*, *>, composer, 24582, 488)
        i0.c_2.a(
            composer,
            ce0.e_2.a(
                androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.d(modifierBase, 1.0f),
                        horizontalPadding, c5_2.t(15, composer), horizontalPadding, 0.0f, 8
                    ),
                    c5_2.t(1, composer)
                ),
                listState, oe0.a_2.D, oe0.a_2.K, composer
            )
        )
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = f40.j_2(videoData, isFullWidth, onVideoItem, changed, defaults, 3)
    }
}

fun FamilyScreenTabs(changed: Int, composer: c1.r_2) {
    composer.b0(-878743492)
    if (composer.Q(changed and 1, changed != 0)) {
        val translations = ha.b_2.x(qq.c_2::class.java)
        val strings = arrayOfNulls<String>(2)
        val viewModelLazy = ha.b_2.x(rd0.h_2::class.java)
        val viewModel = viewModelLazy.getValue() as rd0.h_2
        // Index 0 is the bundles label and index 1 the manage-families label. tabTitles keeps this
        // order.
        strings[0] = viewModel.e().a("U_FAMILY_SCREEN_lbl_bundles")
        strings[1] = viewModel.e().a("U_FAMILY_SCREEN_lbl_manage_families")
        val tabTitles = fa.i_2.H(strings)
        val remembered = composer.N()
        val selectedTab = (
            if (remembered === c1.m_2.a) unnamed.d_2.h((viewModelLazy.getValue() as rd0.h_2).L, composer) else remembered
            ) as c1.k1_2
        // The selection is set from the view model's L on every pass, so L decides which tab is
        // selected.
        selectedTab.k((viewModelLazy.getValue() as rd0.h_2).L)
        p8_2.a(
            null, k1.h_2.d(-1663652872, b80.g_2(viewModelLazy, translations, 2), composer), null, null, null, 0,
            oe0.a_2.d, 0L, null, k1.h_2.d(1557229709, a60.d_2(viewModelLazy, selectedTab, tabTitles, 13), composer),
            composer, 806879280, 445
        )
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = c70.j_2(changed, 9)
    }
}

fun FamilyScreen(ixveZoViewModel: rd0.h_2, composer: c1.r_2, changed: Int) {
    composer.b0(1404395665)
    val dirty = changed or (if (composer.j(ixveZoViewModel)) 4 else 2)
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val translations = ha.b_2.x(qq.c_2::class.java)
        var remembered = composer.N()
        val emptyMarker = c1.m_2.a
        if (remembered === emptyMarker) {
            remembered = m0_2.h(EmptyCoroutineContext.z, composer)
            composer.k0(remembered)
        }
        val coroutineScope = remembered as eo.e0_2
        var rememberedContent = composer.N()
        if (rememberedContent === emptyMarker) {
            rememberedContent = c1.c_2.m(null)
            composer.k0(rememberedContent)
        }
        val sheetContent = rememberedContent as c1.e1_2<Any?>
        val sheetState = f7_2.f(true, null, composer, 6, 2)
        var rememberedVisible = composer.N()
        if (rememberedVisible === emptyMarker) {
            rememberedVisible = c1.c_2.m(false)
            composer.k0(rememberedVisible)
        }
        val isSheetVisible = rememberedVisible as c1.e1_2<Boolean>
        val invalid = composer.j(coroutineScope) or composer.h(sheetState)
        var showSheet = composer.N()
        if (invalid || showSheet === emptyMarker) {
            val callback = eb0.j_2(coroutineScope, sheetState, isSheetVisible, sheetContent, 2)
            composer.k0(callback)
            showSheet = callback
        }
        // The sheet callback is handed to the view model on every composition that runs the body.
        // The view model therefore always holds the one tied to the current coroutine scope and
        // sheet state.
        ixveZoViewModel.G = showSheet as Function2<*, *, *>
        // The sheet is composed only while isSheetVisible is true.
        if (isSheetVisible.value as Boolean) {
            composer.Z(1075848433)
            val background = oe0.a_2.d
            val sheetModifier = i0.c_2.f(p1.o_2.b)
            val invalidDismiss = composer.j(ixveZoViewModel)
            var onDismiss = composer.N()
            if (invalidDismiss || onDismiss === emptyMarker) {
                onDismiss = eb0.k_2(ixveZoViewModel, sheetContent, 3)
                composer.k0(onDismiss)
            }
            val dismissHandler = onDismiss as Function0<*>
            val sheetBody = k1.h_2.d(-2043020407, eb0.l(translations, sheetContent, ixveZoViewModel), composer)
            f7_2.a(
                dismissHandler, sheetModifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                sheetBody, composer, 805527552, 384, 3528
            )
        } else {
            composer.Z(1073004369)
        }
        composer.q(false)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = db0.g_2(ixveZoViewModel, changed, 7)
    }
}

fun OfferIcons(item: ry.e_2, composer: c1.r_2, changed: Int) {
    composer.b0(1110060447)
    val dirty = (if (composer.j(item)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnMaterialized = p1.a_2.c(composer, p1.o_2.b)
        val nodeFactory = o2.k_2.b
        composer.d0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        c1.c_2.q(composer, columnPolicy, o2.k_2.f)
        c1.c_2.q(composer, columnLocals, o2.k_2.e)
        val setKeyHash = o2.k_2.g
        if (composer.O || composer.N() != columnKeyHash) {
            unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
        // item must be an a0_2. Each non-empty text, in the fixed order G, L, H, F, I, M, N, O, P,
        // adds one row with its icon. A null or empty text adds no row and uses the shared key
        // 351610681. Every check is followed by q(false) whether or not its row is shown.
        val fVar = (item as a0_2).j
        val callText = fVar?.G
        if (callText != null && callText.length > 0) {
            composer.Z(356894073)
            k80.a_2.h(R.drawable.call_offers, callText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val wifiText = fVar?.L
        if (wifiText != null && wifiText.length > 0) {
            composer.Z(357097588)
            k80.a_2.h(R.drawable.wifi_offfers, wifiText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val secondWifiText = fVar?.H
        if (secondWifiText != null && secondWifiText.length > 0) {
            composer.Z(357321470)
            k80.a_2.h(R.drawable.wifi_offfers, secondWifiText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val tvText = fVar?.F
        if (tvText != null && tvText.length > 0) {
            composer.Z(357509981)
            k80.a_2.h(R.drawable.tv_offers, tvText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val secondTvText = fVar?.I
        if (secondTvText != null && secondTvText.length > 0) {
            composer.Z(357683364)
            k80.a_2.h(R.drawable.tv_offers, secondTvText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val secondCallText = fVar?.M
        if (secondCallText != null && secondCallText.length > 0) {
            composer.Z(357873177)
            k80.a_2.h(R.drawable.call_offers, secondCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val thirdCallText = fVar?.N
        if (thirdCallText != null && thirdCallText.length > 0) {
            composer.Z(358069531)
            k80.a_2.h(R.drawable.call_offers, thirdCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val fourthCallText = fVar?.O
        if (fourthCallText != null && fourthCallText.length > 0) {
            composer.Z(358280052)
            k80.a_2.h(R.drawable.call_offers, fourthCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        val fifthCallText = fVar?.P
        if (fifthCallText != null && fifthCallText.length > 0) {
            composer.Z(358481180)
            k80.a_2.h(R.drawable.call_offers, fifthCallText, composer, 0)
        } else {
            composer.Z(351610681)
        }
        composer.q(false)
        composer.q(true)
    } else {
        composer.T()
    }
    val restartScope = composer.u()
    if (restartScope != null) {
        restartScope.d = db0.c_2(item, changed, 2)
    }
}

/**
 * Trace.beginSection throws IllegalArgumentException for names longer than 127 characters. Longer
 * names are cut to their first 127; shorter ones pass unchanged.
 */
fun beginTraceSection(s: String) {
    val sb = StringBuilder(s)
    sb.setLength(sb.length.coerceAtMost(127))
    Trace.beginSection(sb.toString())
}

fun createAnrReport(
    reason: String?,
    stackTrace: String?
): ya.c_2 {
    // Builds the same fields as createCrashReport, but reason and stack trace arrive as text and
    // the type is always AnrReport.
    val anrReport = ya.c_2()
    anrReport.b = ya.a_2.AnrReport
    val context = ea.k_2.a()
    val packageName = context.packageName
    var versionName: String? = null
    // If the package cannot be found, versionName stays null and the report is still built.
    try {
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        versionName = packageInfo?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
    }
    anrReport.d = versionName
    anrReport.e = reason
    anrReport.f = stackTrace
    val timestamp = System.currentTimeMillis() / 1000
    anrReport.g = timestamp
    anrReport.a = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
    return anrReport
}

/**
 * reason is the cause's toString() when there is a cause, otherwise the throwable's own
 * toString().
 */
fun createCrashReport(th: Throwable, type: ya.a_2): ya.c_2 {
    val crashReport = ya.c_2()
    crashReport.b = type
    val context = ea.k_2.a()
    val packageName = context.packageName
    var versionName: String? = null
    try {
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        versionName = packageInfo?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
    }
    crashReport.d = versionName
    crashReport.e = if (th.getCause() == null) th.toString() else th.getCause().toString()
    val stackTraceArray = JSONArray()
    var current: Throwable? = th
    var prev: Throwable? = null
    // Frames from every throwable in the cause chain go into one flat array, outermost first. The
    // prev check ends the walk when getCause() returns the same object again.
    while (current != null && current != prev) {
        for (stackTraceElement in current.getStackTrace()) {
            stackTraceArray.put(stackTraceElement.toString())
        }
        prev = current
        current = current.getCause()
    }
    crashReport.f = stackTraceArray.toString()
    // Seconds, not milliseconds. It is also part of the file name.
    val timestamp = System.currentTimeMillis() / 1000
    crashReport.g = timestamp
    // The prefix is chosen by the ordinal of type, so reordering the constants of ya.a_2 changes
    // which prefix each type gets. parseCrashLogFile maps names back through these same prefixes.
    // Any other ordinal gives "Unknown", which parses back as Unknown.
    val prefix = when (type.ordinal) {
        1 -> "analysis_log_"
        2 -> "anr_log_"
        3 -> "crash_log_"
        4 -> "shield_log_"
        5 -> "thread_check_log_"
        else -> "Unknown"
    }
    // For example, "crash_log_" with timestamp 12345 gives "crash_log_12345.json".
    crashReport.a = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
    return crashReport
}

/**
 * Null when the header is absent. A value that is not a whole number throws NumberFormatException
 * from toLong.
 */
fun im.c_2.contentLength(): Long? {
    return a().d("Content-Length")?.toLong()
}

/**
 * Null when there is no Content-Type header.
 */
fun hm.c_2.contentType(): lm.e_2? {
    val header = c.t("Content-Type")
    return header?.let { ha.b_2.z(it) }
}

fun lm.r_2.contentType(): lm.e_2? {
    val type = a().d("Content-Type")
    return type?.let { ha.b_2.z(it) }
}

fun hm.c_2.contentType(value: lm.e_2) {
    app.rewards.ui.D("Content-Type", value.toString())
}

/**
 * Level 3 is Log.DEBUG. The tag is trimmed by prefixTraceName first, and the message is formatted
 * only when that level is loggable.
 */
fun logDebug(logPrefix: String, debugMessage: String, arg: Any?) {
    val traceSection = prefixTraceName(logPrefix)
    if (Log.isLoggable(traceSection, 3)) {
        Log.d(traceSection, String.format(debugMessage, arg))
    }
}

/**
 * With mode fixed at CEILING, this rounds the quotient toward positive infinity. 7 / 2 gives 4, -7
 * / 2 gives -3, and 6 / 3 gives 3. A zero divisor throws ArithmeticException.
 */
fun divideRounded(dividend: Int, divisor: Int): Int {
    val mode = RoundingMode.CEILING
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    val div = dividend / divisor
    // rem equals dividend % divisor and has the sign of the dividend. An exact division returns
    // here with no rounding.
    val rem = dividend - divisor * div
    if (rem == 0) {
        return div
    }
    // This is 1 when dividend and divisor share a sign and -1 otherwise. The xor has its sign bit
    // set only when the signs differ, and shr 31 spreads that bit to -1. For 7 and 2 it is 1; for
    // -7 and 2 it is -1.
    val signum = 1 or ((dividend xor divisor) shr 31)
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            if (rem != 0) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
            0
        }
        RoundingMode.DOWN -> 0
        RoundingMode.FLOOR -> if (signum < 0) 1 else 0
        RoundingMode.UP -> 1
        // Truncation already rounds a negative quotient up, so only a positive quotient needs one
        // more step. -7 / 2 truncates to -3, which is already the ceiling.
        RoundingMode.CEILING -> if (signum > 0) 1 else 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRem = Math.abs(rem)
            val cmpRemToHalfDivisor = absRem - (Math.abs(divisor) - absRem)
            if (cmpRemToHalfDivisor == 0) 0 else if (cmpRemToHalfDivisor > 0) 1 else 0
        }
        else -> throw AssertionError()
    }
    // The step is one unit away from zero, in the direction of the exact result.
    return if (increment != 0) div + signum else div
}

/**
 * Level 6 is Log.ERROR. The tag is trimmed the same way as in logDebug.
 */
fun logError(exception: Exception, logPrefix: String, message: String) {
    val traceName = prefixTraceName(logPrefix)
    if (Log.isLoggable(traceName, 6)) {
        Log.e(traceName, message, exception)
    }
}

/**
 * From API 24, the whole locale list of the configuration is kept. Older releases only have the
 * single configuration.locale.
 */
fun getAppLocales(configuration: Configuration): k4.f_2 {
    return if (Build.VERSION.SDK_INT >= 24) {
        val locales = k4.c_2.c(configuration)
        k4.f_2(k4.j_2(locales))
    } else {
        k4.f_2.a(configuration.locale)
    }
}
