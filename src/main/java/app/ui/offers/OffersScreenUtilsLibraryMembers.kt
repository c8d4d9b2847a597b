@file:Suppress("UNCHECKED_CAST")

package app.ui.offers

import app.ixvivan.w0
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import layout.VerticalAlignElement
import ixsavex.response.a0_2
import ixsavex.response.p0_2
import app.reporting.CrashTracker
import bh.m_2
import bh.t_2
import cj.e1_2
import cj.i_2
import cj.s_2
import com.telmetec.R
import d3.q_2
import d3.u_2
import app.offers2.n1_2
import app.offers2.q0_2
import androidx.compose.foundation.gestures.Orientation as t1_2
import i0.g0_2
import i0.k1_2
import java.io.Serializable
import kotlin.coroutines.EmptyCoroutineContext
import k0.r_2
import ui.brush.l
import app.functional.n_2
import app.registry.k_2
import loyaltypoints.j_2
import app.reveal.o_2
import p2.r1_2
import p2.s1_2
import app.map.a1_2
import app.forms.o0_2
import graphics.matrix.h0_2
import graphics.matrix.k0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import app.util4.c5_2
import y1.h_2
import z0.f7_2
import z0.k8_2
import z0.pc
import z0.qc_2
import z2.d0_2
import z2.e0_2
import z2.f0_2
import z2.m0_2
import z2.v_2
import app.analytics4.c0_2
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.ui.unit.LayoutDirection

/**
 * Members that R8 merged into OffersScreenUtils from library internals: Firebase's library-version components and
 * session repository refresh, Facebook's on-device model tensor operators and codeless view-path matcher, RootBeer's
 * log helpers, OkHttp's header checks, Ktor's header-builder append, navigation-compose's destination builder,
 * maps-compose's parent-composition host, Compose's saver, lazy viewport size, text-style defaults and size shrink,
 * the reveal library's saved state, and a listener base with no-op callbacks whose data type exists nowhere in the
 * tree. The served libraries hold them; nothing in the build calls these, so this file stays out of the build
 * (build/left-out.txt).
 */
abstract class OffersScreenUtilsLibraryMembers {
    open fun onSequenceEvent(pos: Int, text: CharSequence?) {}

    open fun onEmptyEvent() {}

    open fun onDataUpdate(data: u.q_2?) {}

    companion object {
        lateinit var sharedSessionRepository: e1_2

        /**
         * Differs from libraryVersion: the builder also gets m_2.c(Context::class.java), and
         * libraryName goes to t_2 together with extractor instead of a fixed version string.
         */
        @JvmStatic
        fun libraryVersionFromContext(libraryName: String, extractor: k_2): bh.c_2<*> {
            val builder = bh.c_2.b(wi.a_2::class.java)
            builder.B = 1
            builder.a(m_2.c(Context::class.java))
            builder.F = t_2(10, libraryName, extractor)
            return builder.b()
        }

        // Picks the height for vertical layouts and the width otherwise from the packed viewport size.
        @JvmStatic
        fun mainAxisViewportSize(layoutInfo: r_2): Int {
            // Example: width 1080 and height 1920, packed as (1080 shl 32) or 1920, give 1920 for
            // Vertical and 1080 for any other orientation.
            return (if (layoutInfo.o == t1_2.Vertical) layoutInfo.f() and 0xffffffffL else layoutInfo.f() shr 32).toInt()
        }

        /**
         * Reports the frame two levels up. Index 0 is getCaller itself, index 1 is the logging
         * helper that called it, and index 2 is that helper's caller. Calling it directly, or
         * through one more wrapper, reports the wrong frame. The output looks like "Foo: bar()
         * [42] - ".
         */
        @JvmStatic
        fun getCaller(): String {
            val stackTrace = Throwable().stackTrace
            val methodName = stackTrace[2].methodName
            val className = stackTrace[2].className
            val lineNumber = stackTrace[2].lineNumber
            return className.substring(className.lastIndexOf('.') + 1) + ": " + methodName + "() [" + lineNumber + "] - "
        }

        @JvmStatic
        fun createSaver(save: Function2<Any?, Any?, Any?>, restore: Function1<Any?, Any?>): lg.m_2 {
            val saveWrapper = d2_2(save, 1)
            return lg.m_2(1, saveWrapper, restore)
        }

        /**
         * Takes the max over a sliding window of paddings rows along axis 1, with stride 1, for x
         * shaped [b, h, w]. The result is [b, h - paddings + 1, w]. Example: h = 5 and paddings =
         * 3 give 3 output rows, covering input rows 0-2, 1-3 and 2-4. Returns null when
         * CrashTracker already tracks this class, and also when any step throws, after reporting
         * the throwable.
         */
        @JvmStatic
        fun maxPool(x: StringResolver, paddings: Int): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val shape = x.shape
                val b = shape[0]
                val h = shape[1]
                val w = shape[2]
                val dH = h - paddings + 1
                val result = StringResolver(intArrayOf(b, dH, w))
                val input = x.data
                val output = result.data
                for (e in 0 until b) {
                    for (m in 0 until w) {
                        for (s in 0 until dH) {
                            val rowOffset = s * w
                            val targetIndex = e * dH * w + rowOffset + m
                            // rowOffset is shared by input and output. The window starts at input
                            // row s, and p * w below steps down one row at a time within column m.
                            val inputStartIndex = e * h * w + rowOffset + m
                            output[targetIndex] = Float.NEGATIVE_INFINITY
                            for (p in 0 until paddings) {
                                output[targetIndex] = Math.max(output[targetIndex], input[p * w + inputStartIndex])
                            }
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun matMul(x: StringResolver, w: StringResolver): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val h = x.shape[0]
                val weightShape = w.shape
                val inner = weightShape[0]
                val n = weightShape[1]
                val result = StringResolver(intArrayOf(h, n))
                val input = x.data
                val weights = w.data
                val output = result.data
                for (i in 0 until h) {
                    for (j in 0 until n) {
                        val index = i * n + j
                        output[index] = 0.0f
                        for (k in 0 until inner) {
                            val current = output[index]
                            output[index] = input[i * inner + k] * weights[k * n + j] + current
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun updateSharedSession() {
            try {
                if (!::sharedSessionRepository.isInitialized) {
                    sharedSessionRepository = (ug.f_2.c().b(s_2::class.java) as i_2).o.get() as e1_2
                }
                if (sharedSessionRepository.i) {
                    sharedSessionRepository.b()
                    return
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String): ap.r_2 {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            val headers = namesAndValues.clone() as Array<String?>
            for (i in headers.indices) {
                val header = headers[i] ?: throw IllegalArgumentException("Headers cannot be null")
                headers[i] = header.trim()
            }

            // Check for malformed headers
            for (i in headers.indices step 2) {
                val name = headers[i] as String
                val value = headers[i + 1] as String
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return ap.r_2(headers as Array<String>)
        }

        @JvmStatic
        fun reluInPlace(x: StringResolver) {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return
            try {
                val data = x.data
                for (i in data.indices) {
                    if (data[i] < 0.0f) data[i] = 0.0f
                }
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
            }
        }

        @JvmStatic
        fun rememberSavedState(composer: androidx.compose.runtime.Composer): ol.s_2 {
            composer.Z(-2144414684)
            val baseSaver = n_2.a
            val noInputs = arrayOfNulls<Any>(0)
            val stateSaver = createSaver(o_2(baseSaver, 0), no.b_2(baseSaver, 4))
            composer.Z(2143276168)
            var initializer = composer.N()
            if (initializer === c1.m_2.a) {
                initializer = j_2(21)
                composer.k0(initializer)
            }
            val init = initializer as Function0<Any?>
            composer.q(false)
            val state = u7.g_2.F(noInputs, stateSaver, init, composer, 3072, 4) as ol.s_2
            composer.q(false)
            return state
        }

        // Briefly hosts the view in a hidden container so it can pick up the parent composition.
        @JvmStatic
        fun be.b_2.applyParentComposition(composeView: r1_2, parentContext: c1.o_2) {
            // The container is looked up by id first, so repeated calls reuse one container
            // instead of adding another.
            var container: a1_2? = findViewById(R.id.maps_compose_nodraw_container_view)
            if (container == null) {
                container = a1_2(context)
                container.id = R.id.maps_compose_nodraw_container_view
                addView(container)
            }
            // composeView is attached only while the parent context is set and is removed right
            // after, so the container is left empty.
            container.addView(composeView)
            composeView.setParentCompositionContext(parentContext)
            container.removeView(composeView)
        }

        @JvmStatic
        fun resolveDefaults(style: m0_2, layoutDirection: LayoutDirection): m0_2 {
            val spanStyle = style.a
            val foreground = spanStyle.a.e(e0_2.A)
            val spanFontSize = spanStyle.b
            val fontSize = if ((spanFontSize and 0xff00000000L) == 0L) f0_2.a else spanFontSize
            val fontWeight = spanStyle.c ?: u_2.H
            val fontStyle = q_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = d3.r_2(spanStyle.e?.a ?: 65535)
            val fontFamily = spanStyle.f ?: d3.j_2.z
            val fontFeatureSettings = spanStyle.g ?: ""
            val spanLetterSpacing = spanStyle.h
            val letterSpacing = if ((spanLetterSpacing and 0xff00000000L) == 0L) f0_2.b else spanLetterSpacing
            val baselineShift = k3.a_2(spanStyle.i?.a ?: 0.0f)
            val geometricTransform = spanStyle.j ?: k3.p_2.c
            var localeList = spanStyle.k
            if (localeList == null) {
                localeList = g3.d_2.a.a()
            }
            val spanBackground = spanStyle.l_2
            val background = if (spanBackground == 16L) f0_2.c else spanBackground
            val textDecoration = spanStyle.m ?: l.b
            val shadow = spanStyle.n ?: k0_2.d
            val platformSpanStyle = spanStyle.o
            val drawStyle = spanStyle.p ?: h_2.a
            val resolvedSpanStyle = d0_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow,
                platformSpanStyle, drawStyle
            )
            val paragraphStyle = style.b
            var textAlign = paragraphStyle.a
            // Int.MIN_VALUE counts as unset alignment and becomes 5.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            var textDirection = paragraphStyle.b
            // textDirection 3 becomes 4 or 5, and Int.MIN_VALUE becomes 1 or 2, picked by layout
            // direction ordinal 0 or 1. Any other ordinal throws NoWhenBranchMatchedException.
            // Other textDirection values pass through.
            if (textDirection == 3) {
                textDirection = when (layoutDirection.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (textDirection == Int.MIN_VALUE) {
                textDirection = when (layoutDirection.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val paragraphLineHeight = paragraphStyle.c
            val lineHeight = if ((paragraphLineHeight and 0xff00000000L) == 0L) v_2.a else paragraphLineHeight
            val textIndent = paragraphStyle.d ?: k3.q_2.c
            val platformParagraphStyle = paragraphStyle.e
            val lineHeightStyle = paragraphStyle.f
            val paragraphLineBreak = paragraphStyle.g
            // A line break of 0 counts as unset, and so do hyphens of Int.MIN_VALUE.
            val lineBreak = if (paragraphLineBreak == 0) k3.e_2.b else paragraphLineBreak
            val paragraphHyphens = paragraphStyle.h
            val hyphens = if (paragraphHyphens == Int.MIN_VALUE) 1 else paragraphHyphens
            val textMotion = paragraphStyle.i ?: k3.s_2.c
            val resolvedParagraphStyle = z2.u_2(
                textAlign, textDirection, lineHeight, textIndent, platformParagraphStyle, lineHeightStyle,
                lineBreak, hyphens, textMotion
            )
            return m0_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
        }

        // Shrinks both halves of a packed float size by the given amount, never below zero.
        @JvmStatic
        fun shrinkSize(amount: Float, size: Long): Long {
            // Example: width 10, height 4 and amount 5 give width 5 and height 0, because height
            // would otherwise go negative.
            val width = Math.max(0.0f, Float.fromBits((size shr 32).toInt()) - amount)
            val height = Math.max(0.0f, Float.fromBits((size and 0xffffffffL).toInt()) - amount)
            // The height bits are masked after toLong because sign extension of a negative Int
            // would overwrite the width half.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun softmaxRows(x: StringResolver) {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return
            try {
                val shape = x.shape
                val h = shape[0]
                val w = shape[1]
                val data = x.data
                for (i in 0 until h) {
                    val start = i * w
                    val end = start + w
                    var eMax = Float.MIN_VALUE
                    for (j in start until end) {
                        val value = data[j]
                        if (value > eMax) eMax = value
                    }
                    var pE = 0.0f
                    for (j in start until end) {
                        data[j] = Math.exp((data[j] - eMax).toDouble()).toFloat()
                        pE += data[j]
                    }
                    for (j in start until end) {
                        data[j] /= pE
                    }
                }
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
            }
        }

        @JvmStatic
        fun transposeMatrix(x: StringResolver): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val shape = x.shape
                val b = shape[0]
                val d = shape[1]
                val result = StringResolver(intArrayOf(d, b))
                val input = x.data
                val output = result.data
                for (i in 0 until b) {
                    for (j in 0 until d) {
                        output[j * b + i] = input[i * d + j]
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun permute3d(x: StringResolver): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val shape = x.shape
                val b = shape[0]
                val n = shape[1]
                val d = shape[2]
                val result = StringResolver(intArrayOf(d, n, b))
                val input = x.data
                val output = result.data
                for (i in 0 until b) {
                    for (j in 0 until n) {
                        for (k in 0 until d) {
                            output[j * b + k * b * n + i] = input[j * d + i * n * d + k]
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun logVerbose(message: String) {
            Log.v("RootBeer", getCaller() + message)
        }

        @JvmStatic
        fun addBroadcast(x: StringResolver, b: StringResolver) {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return
            try {
                val shape = x.shape
                val n = shape[0]
                val rows = shape[1]
                val cols = shape[2]
                val data = x.data
                val bias = b.data
                for (i in 0 until n) {
                    for (j in 0 until rows) {
                        for (k in 0 until cols) {
                            data[j * cols + i * rows * cols + k] += bias[k]
                        }
                    }
                }
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
            }
        }

        @JvmStatic
        fun sm.p_2.appendAll(builder: sm.p_2) {
            for (entry in builder.a() as Set<Map.Entry<Any?, Any?>>) {
                val key = entry.key as String
                this.e(entry.value as List<String>, key)
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length) {
                val ch = name[i]
                if ('!' > ch || ch >= '\u007f') {
                    val message = bp.c_2.f("Unexpected char %#04x at %d in header name: %s", ch.code, i, name)
                    throw IllegalArgumentException(message.toString())
                }
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            // Allows the same range as names plus space and tab. An empty value passes.
            for (i in 0 until value.length) {
                val ch = value[i]
                if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                    // Values of sensitive headers are left out of the message.
                    val message = bp.c_2.f("Unexpected char %#04x at %d in %s value", ch.code, i, name) +
                        (if (bp.c_2.n(name)) "" else ": $value")
                    throw IllegalArgumentException(message)
                }
            }
        }

        @JvmStatic
        fun addComposableDestination(builder: u5.d0_2, route: String?, content: Function4<Any?, Any?, Any?, Any?, Unit>) {
            val navigator = builder.f.b(v5.i_2::class) as v5.i_2
            val destination = v5.j_2(navigator, route, content)
            builder.h.add(destination.a())
        }

        @JvmStatic
        fun concatColumns(tensors: Array<StringResolver>): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val b = tensors[0].shape[0]
                var wSum = 0
                for (tensor in tensors) {
                    wSum += tensor.shape[1]
                }
                val result = StringResolver(intArrayOf(b, wSum))
                val output = result.data
                for (r in 0 until b) {
                    var dstIndex = r * wSum
                    for (tensor in tensors) {
                        val source = tensor.data
                        val cols = tensor.shape[1]
                        System.arraycopy(source, r * cols, output, dstIndex, cols)
                        dstIndex += cols
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun conv2d(x: StringResolver, w: StringResolver): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val inputShape = x.shape
                val b = inputShape[0]
                val h = inputShape[1]
                val channels = inputShape[2]
                val kernelShape = w.shape
                val kernel = kernelShape[0]
                val outH = h - kernel + 1
                val filters = kernelShape[2]
                val result = StringResolver(intArrayOf(b, outH, filters))
                val input = x.data
                val output = result.data
                val weights = w.data
                for (e in 0 until b) {
                    for (j in 0 until filters) {
                        for (i in 0 until outH) {
                            var s = 0.0f
                            for (i1 in 0 until kernel) {
                                for (j1 in 0 until channels) {
                                    // Multiplies input row i + i1 of batch e, channel j1, by
                                    // weight (i1, j1, j).
                                    s = input[(i1 + i) * channels + h * channels * e + j1] *
                                        weights[(i1 * channels + j1) * filters + j] + s
                                }
                            }
                            output[i * filters + outH * filters * e + j] = s
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun libraryVersion(libraryName: String, version: String): bh.c_2<*> {
            val libraryVersion = wi.a_2(libraryName, version)
            val builder = bh.c_2.b(wi.a_2::class.java)
            builder.B = 1
            builder.F = bh.a_2(libraryVersion, 0)
            return builder.b()
        }

        @JvmStatic
        fun affineLayer(x: StringResolver, w: StringResolver, b: StringResolver): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val h = x.shape[0]
                val n = b.shape[0]
                val result = matMul(x, w)
                val bias = b.data
                val output = result!!.data
                for (i in 0 until h) {
                    for (j in 0 until n) {
                        output[i * n + j] += bias[j]
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun logError(message: Serializable?) {
            Log.e("RootBeer", getCaller() + message)
            Log.e("QLog", getCaller() + message)
        }

        @JvmStatic
        fun embedSequences(texts: Array<String>, w: StringResolver): StringResolver? {
            if (CrashTracker.isTracked(OffersScreenUtils::class.java)) return null
            try {
                val n = texts.size
                val d = w.shape[1]
                val result = StringResolver(intArrayOf(n, 128, d))
                val output = result.data
                val weights = w.data
                for (i in 0 until n) {
                    val tokens = TensorUtils.vectorizer.vectorize(texts[i])
                    // row-for-row copy: output[i][s] = weights[tokens[s]]
                    for (s in 0 until 128) {
                        System.arraycopy(weights, tokens[s] * d, output, d * s + d * 128 * i, d)
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
                return null
            }
        }

        @JvmStatic
        fun findViewsByPath(view: View?, path: List<*>, index: Int, childIndex: Int, mapKey: String): ArrayList<ia.e_2> {
            val currentKey = "$mapKey.$childIndex"
            val matches = ArrayList<ia.e_2>()
            if (view != null) {
                val size = path.size
                // Past the last component, the view is added and the walk still descends. Once the
                // path is used up, every visible descendant is added as well.
                if (index >= size) {
                    matches.add(ia.e_2(view, currentKey))
                } else {
                    val component = path[index] as ja.c_2
                    val className = component.a
                    // ".." restarts the match at the parent. All of the parent's visible children,
                    // this view included, are tried against the next component.
                    if (className == "..") {
                        val parent = view.parent
                        if (parent is ViewGroup) {
                            val children = visibleChildren(parent)
                            val childCount = children.size
                            for (i in 0 until childCount) {
                                matches.addAll(findViewsByPath(children[i], path, index + 1, i, currentKey))
                            }
                        }
                        return matches
                    }
                    // "." matches this view and stops without visiting children.
                    if (className == ".") {
                        matches.add(ia.e_2(view, currentKey))
                        return matches
                    }
                    val expectedIndex = component.b
                    val matchMask = component.h
                    // -1 means any position. Positions count visible children only.
                    if (expectedIndex != -1 && childIndex != expectedIndex) {
                        return matches
                    }
                    // A name that differs from the canonical name still matches when it contains
                    // "android." and its last dot-separated part equals the view's simple name.
                    if (view.javaClass.canonicalName != className) {
                        if (!Regex(".*android\\..*").matches(className)) {
                            return matches
                        }
                        val parts = component.a.split(".")
                        if (parts.isEmpty()) {
                            return matches
                        }
                        val simpleName = parts[parts.size - 1]
                        if (view.javaClass.simpleName != simpleName) {
                            return matches
                        }
                    }
                    // Bits of h pick the checks: 1 for id, 2 for text, 8 for content description,
                    // 0x10 for hint and 4 for tag. Text, description, hint and tag match either
                    // as-is or in the wa.u_2 form of the view's value.
                    if ((matchMask and 1) > 0 && component.c != view.id) {
                        return matches
                    }
                    if ((matchMask and 2) > 0) {
                        val expectedText = component.d
                        val text = ja.e_2.i(view)
                        val hashedText = wa.u_2.c(wa.u_2.A(text))
                        if (expectedText != text && expectedText != hashedText) {
                            return matches
                        }
                    }
                    var tag = ""
                    if ((matchMask and 8) > 0) {
                        val expectedDescription = component.f
                        val description = if (view.contentDescription == null) "" else view.contentDescription.toString()
                        val hashedDescription = wa.u_2.c(wa.u_2.A(description))
                        if (expectedDescription != description && expectedDescription != hashedDescription) {
                            return matches
                        }
                    }
                    if ((matchMask and 0x10) > 0) {
                        val expectedHint = component.g
                        val hint = ja.e_2.g(view)
                        val hashedHint = wa.u_2.c(wa.u_2.A(hint))
                        if (expectedHint != hint && expectedHint != hashedHint) {
                            return matches
                        }
                    }
                    if ((matchMask and 4) > 0) {
                        val expectedTag = component.e
                        // A null tag is compared as "".
                        if (view.tag != null) {
                            tag = view.tag.toString()
                        }
                        val hashedTag = wa.u_2.c(wa.u_2.A(tag))
                        if (expectedTag != tag && expectedTag != hashedTag) {
                            return matches
                        }
                    }
                    // Only a view matching the last component is added here. Matches on earlier
                    // components only lead the descent.
                    if (index == path.size - 1) {
                        matches.add(ia.e_2(view, currentKey))
                    }
                }
                if (view is ViewGroup) {
                    val children = visibleChildren(view)
                    val childCount = children.size
                    for (i in 0 until childCount) {
                        matches.addAll(findViewsByPath(children[i], path, index + 1, i, currentKey))
                    }
                }
            }
            return matches
        }

        @JvmStatic
        fun visibleChildren(group: ViewGroup): ArrayList<View> {
            val children = ArrayList<View>()
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    children.add(child)
                }
            }
            return children
        }

        @JvmStatic
        fun flattenTrailingDims(x: StringResolver) {
            val tracked = CrashTracker.isTracked(OffersScreenUtils::class.java)
            try {
                if (!tracked) {
                    val shape = x.shape
                    if (1 < shape.size) {
                        val length = shape.size
                        var flattened = 1
                        for (i in 1 until length) {
                            flattened *= x.shape[i]
                        }
                        x.shape = intArrayOf(x.shape[0], flattened)
                        val capacity = TensorUtils.capacityOf(x.shape)
                        val data = FloatArray(capacity)
                        System.arraycopy(x.data, 0, data, 0, Math.min(x.capacity, capacity))
                        x.data = data
                        x.capacity = capacity
                    }
                }
            } catch (t: Throwable) {
                CrashTracker.report(OffersScreenUtils::class.java, t)
            }
        }
    }
}
