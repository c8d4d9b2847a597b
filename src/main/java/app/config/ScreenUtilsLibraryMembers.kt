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
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Members that R8 merged into ScreenUtils from library internals: androidx.tracing's reflective tag check and section
 * start, Firebase transport's log tag helpers, Compose's semantics-node lookups and scrollable-node walk, coil-compose's
 * image content node, the spin-wheel library's SpinWheel composable (its state, dimensions, colours and wheel drawing
 * exist nowhere in the tree or in a served library), Facebook's crash/ANR report files, Guava's rounding, OkHttp's
 * request-body check, an input-connection parent walk, Ktor's content headers and AppCompat's configuration locales.
 * They use no app classes and nothing in the tree calls them, so this file stays out of the build
 * (build/left-out.txt).
 */

/**
 * Filled by isTraceTagEnabled before API 29, and only after its first call.
 */
var traceTagApp: Long = 0

var isTagEnabledMethod: Method? = null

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

fun CoilImageContent(
    state: k7.a_2,
    contentDescription: String?,
    modifier: Modifier,
    transform: Function1<*, *>,
    onState: Function1<*, *>?,
    alignment: p1.e_2,
    contentScale: m2.k_2,
    colorFilter: w1.k_2?,
    composer: androidx.compose.runtime.Composer,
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
        var request: coil3.request.ImageRequest
        // A request that already has t.g set is used as is. Otherwise a copy with a size resolver
        // derived from contentScale is built, and rebuilt when the request or the resolver
        // changes.
        if (model is coil3.request.ImageRequest) {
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
                    val builder = coil3.request.ImageRequest.a(request)
                    builder.m = sizeResolver
                    remembered = builder.a()
                    composer.k0(remembered)
                }
                request = remembered as coil3.request.ImageRequest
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
            request = remembered as coil3.request.ImageRequest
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

fun SubscriptionSummary(
    modifier: Modifier,
    state: aa0.d_2,
    sizes: z90.h_2,
    colors: z90.g_2,
    onClick: Function0<*>?,
    content: k1.b_2,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.b0(1711649453)
    val dirty = changed or 6 or (if (composer.j(state)) 32 else 16) or (if (composer.h(sizes)) 256 else 128) or
        (if (composer.h(colors)) 2048 else 1024) or 0x6000
    val restartModifier: Modifier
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
        val firstSizeState = c1.c_2.p(Dp(firstSize), composer)
        composer.q(false)
        val firstDp = (firstSizeState.getValue() as Dp).value
        composer.Z(-374613196)
        val secondSize = sizes.b
        val secondSizeState = c1.c_2.p(Dp(secondSize), composer)
        composer.q(false)
        val secondDp = (secondSizeState.getValue() as Dp).value
        composer.Z(816062118)
        val thirdSize = sizes.c
        val thirdSizeState = c1.c_2.p(Dp(thirdSize), composer)
        composer.q(false)
        val thirdDp = (thirdSizeState.getValue() as Dp).value
        composer.Z(-1278226060)
        val firstColor = colors.a
        val firstColorState = c1.c_2.p(Color(firstColor), composer)
        composer.q(false)
        val firstColorValue = (firstColorState.getValue() as Color).a
        composer.Z(1494994120)
        val secondColor = colors.b
        val secondColorState = c1.c_2.p(Color(secondColor), composer)
        composer.q(false)
        val secondColorValue = (secondColorState.getValue() as Color).a
        composer.Z(1296539110)
        val thirdColor = colors.c
        val thirdColorState = c1.c_2.p(Color(thirdColor), composer)
        composer.q(false)
        val thirdColorValue = (thirdColorState.getValue() as Color).a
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
    c.D("Content-Type", value.toString())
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
