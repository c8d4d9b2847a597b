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

/**
 * Base for listeners. Every callback defaults to a no-op, so subclasses override only the events
 * they handle.
 */
abstract class OffersScreenUtils {

    open fun onSequenceEvent(pos: Int, text: CharSequence?) {}

    open fun onEmptyEvent() {}

    open fun onDataUpdate(data: u.q_2?) {}

    companion object {
        lateinit var sharedSessionRepository: e1_2

        @JvmField
        var pendingText: String = ""

        @JvmField
        var lastText: String = ""

        @JvmField
        var defaultText: String = ""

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
                            output[targetIndex] = Float.MIN_VALUE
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
        fun rememberSavedState(composer: c1.r_2): ol.s_2 {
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
        fun resolveDefaults(style: m0_2, layoutDirection: l3.m_2): m0_2 {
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

        // Maps a zero-based ordinal to its one-based value, falling back to 1.
        @JvmStatic
        fun indexOfFromOne(field: Int): Int {
            val levels = intArrayOf(1, 2, 3)
            for (level in levels) {
                if (level - 1 == field) {
                    return level
                }
            }
            return 1
        }

        // False for UTF-8 continuation bytes.
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            return value > -65
        }

        @JvmStatic
        fun OfferItem(
            offerType: dd0.r_2,
            item: ry.e_2,
            vasList: List<*>?,
            onLearnMoreClick: Function1<Any?, Unit>?,
            onSubscribeClick: Function2<Any?, Any?, Unit>,
            seePricePlanClick: Function2<Any?, Any?, Unit>,
            composer: c1.r_2,
            changed: Int
        ) {
            composer.b0(-1199989630)
            // Each parameter owns a 3-bit slot in dirty, filled by composer.j: 4 or 2 for
            // offerType, 32 or 16 for item, and 256 or 128 for vasList. The three callbacks take
            // 2048 or 1024, 16384 or 8192, and 131072 or 65536. 0x180000 fills the seventh slot
            // outright.
            val dirty = changed or (if (composer.j(offerType)) 4 else 2) or (if (composer.j(item)) 32 else 16) or
                (if (composer.j(vasList)) 256 else 128) or (if (composer.j(onLearnMoreClick)) 2048 else 1024) or
                (if (composer.j(onSubscribeClick)) 16384 else 8192) or
                (if (composer.j(seePricePlanClick)) 131072 else 65536) or 0x180000
            // The else branch with T() runs only when dirty and 0x92493 equals 599186 (0x92492).
            // That means bit 0 is clear and the low bit of all seven slots is set.
            if (composer.Q(dirty and 1, (0x92493 and dirty) != 599186)) {
                val translationsLazy = ha.b_2.x(qq.c_2::class.java)
                var timerState = composer.N()
                val empty = c1.m_2.a
                if (timerState === empty) {
                    // showTimerState starts true on first composition and is kept across passes
                    // through the same N()/k0 caching. The timer is drawn only while it stays
                    // true.
                    timerState = c1.c_2.m(true)
                    composer.k0(timerState)
                }
                val showTimerState = timerState as c1.e1_2<Boolean>
                val noInputs = arrayOfNulls<Any>(0)
                var selectedInit = composer.N()
                if (selectedInit === empty) {
                    selectedInit = d40.b_2(15)
                    composer.k0(selectedInit)
                }
                val selectedFactory = selectedInit as Function0<Any?>
                val selectedVasState = u7.g_2.E(noInputs, wu.a_2.z, selectedFactory, composer, 48)
                val effectKey = offerType.a
                // The effect lambda is rebuilt when offerType, item or the selected list change.
                // It is keyed on offerType.a below.
                val invalidEffect = composer.j(offerType) or composer.j(item) or composer.h(selectedVasState)
                var effect = composer.N()
                if (invalidEffect || effect === empty) {
                    effect = e80.d_2(offerType, item, selectedVasState, null)
                    composer.k0(effect)
                }
                c1.m0_2.d(composer, effectKey, effect as Function2<Any?, Any?, Any?>)
                val showTimer = showTimerState.value as Boolean
                val selectedVas = selectedVasState.value as List<*>
                // dirty shr 3 moves item's slot into the lowest slot, so "and 0xe" passes item's
                // bits as the first argument's bits here. Later, "and 0x70" passes vasList's bits
                // as the second argument's bits of DigitalServicesSection.
                val shiftedDirty = dirty shr 3
                m80.b_2.a(item, showTimer, selectedVas, composer, shiftedDirty and 0xe)
                val modifier = p1.o_2.b
                val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val columnArrangement = i0.h_2.c
                val startAlignment = p1.c_2.o
                val columnPolicy = i0.q_2.a(columnArrangement, startAlignment, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = p1.a_2.c(composer, columnModifier)
                val columnFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, c5_2.t(3, composer)))
                // The price breakdown link appears only when at least one digital service is
                // selected.
                val noSelection = (selectedVasState.value as List<*>).isEmpty()
                val underline = l.c
                if (!noSelection) {
                    composer.Z(795736199)
                    val priceText = (translationsLazy.value as qq.c_2).a("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_see_price_breakdown")
                    val alignedModifier = h7.a_2.v(startAlignment, androidx.compose.foundation.layout.c_2.v(modifier))
                    // (0x70000 and dirty) == 131072 holds when seePricePlanClick changed. The
                    // click handler is then captured again, as it is for offerType, item or
                    // selection changes.
                    val invalidPriceClick = composer.j(offerType) or ((0x70000 and dirty) == 131072) or
                        composer.j(item) or composer.h(selectedVasState)
                    var onPriceClick = composer.N()
                    if (invalidPriceClick || onPriceClick === empty) {
                        onPriceClick = b80.b_2(offerType, seePricePlanClick, item, selectedVasState, 5)
                        composer.k0(onPriceClick)
                    }
                    val priceModifier = androidx.compose.foundation.layout.b_2.o(
                        h7.a_2.v(
                            startAlignment,
                            androidx.compose.foundation.d_2.b(alignedModifier, null, onPriceClick as Function0<Unit>, 7)
                        ),
                        0.0f, 0.0f, c5_2.t(3, composer), 0.0f, 11
                    )
                    ud0.c_2.g(
                        priceText, (composer.l(qc_2.a) as pc).k, priceModifier, oe0.a_2.k, underline, 6, 0L, 0, 0, 0,
                        composer, 27648, 960
                    )
                } else {
                    composer.Z(790652726)
                }
                composer.q(false)
                composer.q(true)
                val offer = item as a0_2
                val details = offer.j
                // The tag row shows only when details.b is exactly "1". A null y shows an empty
                // tag.
                if (details != null && details.b == "1") {
                    i0.c_2.a(composer, c6.d_2.i(composer, -1875873395, 5, composer, modifier))
                    val tagText = details.y
                    m80.e_2.c(tagText ?: "", 0, composer, 0, 2)
                    c6.d_2.l(10, composer, modifier, composer, false)
                } else {
                    composer.Z(-1881813088)
                    composer.q(false)
                }
                // The countdown is considered only when details.F0 is exactly "1".
                if (details != null && details.F0 == "1") {
                    composer.Z(-1875570184)
                    val now = System.currentTimeMillis()
                    // d1 is used as a millisecond time if it parses as a Long; otherwise the
                    // device clock is used. A value in the past is raised to now, so only a future
                    // d1 can move the window check forward.
                    var currentTime = details.d1?.toLongOrNull() ?: now
                    if (currentTime < now) {
                        currentTime = now
                    }
                    // A missing I0 or H0 falls back to the current time as a string before
                    // parsing.
                    val endTime = zb0.f0_2.p(details.I0 ?: now.toString())
                    val startTime = zb0.f0_2.p(details.H0 ?: now.toString())
                    // The window is open when startTime < currentTime <= endTime. Example: start =
                    // now - 1000, end = now + 60000 and no d1 show the timer with about 60000 ms
                    // left.
                    if (startTime + 1L <= currentTime && currentTime <= endTime) {
                        composer.Z(-1874841405)
                        // remaining is measured from a fresh clock read, not from currentTime, so
                        // a future d1 does not shorten it.
                        val remaining = endTime - System.currentTimeMillis()
                        a.a_2.z("__Q1", remaining.toString())
                        if (showTimerState.value as Boolean) {
                            i0.c_2.a(composer, c6.d_2.i(composer, -1874689908, 1, composer, modifier))
                            val timerTitle = details.G0 ?: ""
                            var onTimerFinished = composer.N()
                            if (onTimerFinished === empty) {
                                onTimerFinished = a50.b_2(showTimerState, 21)
                                composer.k0(onTimerFinished)
                            }
                            m80.e_2.b(timerTitle, remaining, onTimerFinished as Function0<Unit>, composer, 384)
                            c6.d_2.l(15, composer, modifier, composer, false)
                        } else {
                            composer.Z(-1881813088)
                            composer.q(false)
                        }
                    } else {
                        composer.Z(-1881813088)
                    }
                    composer.q(false)
                    composer.q(false)
                } else {
                    i0.c_2.a(composer, c6.d_2.i(composer, -1874214554, 20, composer, modifier))
                    composer.q(false)
                }
                val features = ArrayList<yq.c_2>()
                val benefits = offer.h
                if (benefits != null) {
                    // Benefits are sorted first. Null entries are dropped, and so are entries with
                    // a null or empty a, b or d. c and e may be null.
                    for (benefit in benefits.sortedWith(q0_2(11)) as Iterable<p0_2?>) {
                        if (benefit != null) {
                            val title = benefit.a
                            if (title != null && title.length > 0) {
                                val subtitle = benefit.b
                                if (subtitle != null && subtitle.length > 0) {
                                    val icon = benefit.d
                                    if (icon != null && icon.length > 0) {
                                        features.add(yq.c_2(benefit.a, benefit.b, benefit.c, benefit.d, benefit.e))
                                    }
                                }
                            }
                        }
                    }
                }
                d80.e_2.e(features, oe0.a_2.k, oe0.a_2.d, composer, 432, 0)
                val centerVertically = p1.c_2.k
                // This row is composed only when details.c is neither null nor empty.
                if (details != null && !details.c.isNullOrEmpty()) {
                    i0.c_2.a(composer, c6.d_2.i(composer, -1873347639, 10, composer, modifier))
                    val rowModifier = androidx.compose.foundation.layout.b_2.o(
                        modifier, c5_2.t(10, composer), 0.0f, c5_2.t(5, composer), 0.0f, 10
                    )
                    val rowPolicy = k1_2.a(i0.h_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    val rowFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                    c1.c_2.q(composer, rowLocals, o2.k_2.e)
                    val setRowKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != rowKeyHash) {
                        unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, o2.k_2.d)
                    val layoutDirectionLocal = s1_2.n
                    // Keeps this row left-to-right regardless of the app locale.
                    c1.c_2.a(
                        layoutDirectionLocal.a(l3.m_2.Ltr),
                        k1.h_2.d(1833046827, db0.c_2(item, 5), composer),
                        composer,
                        56
                    )
                    composer.q(true)
                } else {
                    composer.Z(-1881813088)
                }
                composer.q(false)
                val translations = translationsLazy.value as qq.c_2
                val selectedList = selectedVasState.value as List<*>
                // updateList is rebuilt only when the selected list state itself changes.
                val invalidUpdate = composer.h(selectedVasState)
                var updateList = composer.N()
                if (invalidUpdate || updateList === empty) {
                    updateList = a40.i_2(selectedVasState, 5)
                    composer.k0(updateList)
                }
                DigitalServicesSection(
                    translations, vasList, selectedList, updateList as Function1<Any?, Unit>, composer,
                    shiftedDirty and 0x70
                )
                i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, c5_2.t(13, composer)))
                composer.Z(-1872088884)
                val bottomRowModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 0.0f, c5_2.t(10, composer), 0.0f, 11),
                    1.0f
                )
                val bottomRowPolicy = k1_2.a(i0.h_2.g, p1.c_2.j, composer, 6)
                val bottomRowKeyHash = composer.P
                val bottomRowLocals = composer.n()
                val bottomRowMaterialized = p1.a_2.c(composer, bottomRowModifier)
                val bottomRowFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(bottomRowFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, bottomRowPolicy, o2.k_2.f)
                c1.c_2.q(composer, bottomRowLocals, o2.k_2.e)
                val setBottomRowKeyHash = o2.k_2.g
                if (composer.O || composer.N() != bottomRowKeyHash) {
                    unnamed.d_2.x(bottomRowKeyHash, composer, bottomRowKeyHash, setBottomRowKeyHash)
                }
                c1.c_2.q(composer, bottomRowMaterialized, o2.k_2.d)
                val learnMoreModifier = androidx.compose.foundation.layout.c_2.v(
                    androidx.compose.foundation.layout.b_2.o(modifier, 15f, 0.0f, 0.0f, 0.0f, 14)
                ).c(VerticalAlignElement(centerVertically))
                // (dirty and 0x1c00) == 2048 holds when onLearnMoreClick changed.
                val invalidLearnMore = composer.j(item) or ((dirty and 0x1c00) == 2048)
                var onLearnMore = composer.N()
                if (invalidLearnMore || onLearnMore === empty) {
                    onLearnMore = e80.a_2(item, showTimerState, onLearnMoreClick, 2)
                    composer.k0(onLearnMore)
                }
                val learnMoreClickable = androidx.compose.foundation.d_2.b(
                    learnMoreModifier, null, onLearnMore as Function0<Unit>, 7
                )
                val learnMoreText = (translationsLazy.value as qq.c_2).a("COMMON_SCREEN_lbl_learn_more")
                val accentColor = oe0.a_2.D
                ud0.c_2.g(
                    learnMoreText, (composer.l(qc_2.a) as pc).l, learnMoreClickable, accentColor, underline, 5, 0L,
                    0, 0, 0, composer, 27648, 960
                )
                if (details?.n == null) {
                    composer.Z(2147130887)
                    composer.q(false)
                } else {
                    composer.Z(2147130888)
                    // The subscribe button shows only for n exactly "1". Any other non-null n
                    // leaves the space empty.
                    if (details?.n.equals("1", false)) {
                        composer.Z(1595124225)
                        val invalidSemantics = composer.j(translationsLazy)
                        var semantics = composer.N()
                        if (invalidSemantics || semantics === empty) {
                            semantics = a60.c_2(translationsLazy, 2)
                            composer.k0(semantics)
                        }
                        val buttonModifier = androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.layout.c_2.f(
                                w2.n_2.a(modifier, false, semantics as Function1<Any?, Unit>)
                                    .c(VerticalAlignElement(centerVertically)),
                                c5_2.t(33, composer)
                            ),
                            c5_2.t(120, composer)
                        )
                        val subscribeFlag = details?.n
                        // A null flag disables the button; otherwise yp.c_2.M decides.
                        val enabled = if (subscribeFlag != null) yp.c_2.M(subscribeFlag) else false
                        val buttonBorder = u7.g_2.d(1f, accentColor)
                        val buttonShape = q0.f_2.b(c5_2.t(7, composer))
                        // ButtonDefaults.buttonColors(container, content) in compiled form (z0.u_2.f); the disabled colours keep their defaults.
                        val buttonColors = runtime.composeValue(composer) {
                            androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Color(accentColor.toULong()),
                                contentColor = Color(w1.q_2.d.toULong()))
                        }
                        // (dirty and 0xe000) == 16384 holds when onSubscribeClick changed.
                        val invalidSubscribe = composer.j(item) or ((dirty and 0xe000) == 16384) or
                            composer.h(selectedVasState)
                        var onSubscribe = composer.N()
                        if (invalidSubscribe || onSubscribe === empty) {
                            onSubscribe = b80.b_2(item, showTimerState, onSubscribeClick, selectedVasState, 6, false)
                            composer.k0(onSubscribe)
                        }
                        k8_2.b(
                            onSubscribe as Function0<Unit>, buttonModifier, enabled, buttonShape, buttonColors, null,
                            buttonBorder, null, k1.h_2.d(-1845165101, d90.a_2(translationsLazy, 11), composer),
                            composer, 806879232, 416
                        )
                    } else {
                        composer.Z(1584121178)
                    }
                    composer.q(false)
                    composer.q(false)
                }
                composer.q(true)
                composer.q(false)
                i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, c5_2.t(15, composer)))
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = w0(offerType, item, vasList, onLearnMoreClick, onSubscribeClick, seePricePlanClick, changed, 6)
            }
        }

        @JvmStatic
        fun OfferTypeRow(
            list: List<*>?,
            offerTypeItemClick: Function1<Any?, Unit>,
            viewModel: n1_2,
            composer: c1.r_2,
            changed: Int
        ) {
            composer.b0(-161470396)
            // Slots work as in OfferItem: 4 or 2 for list, 32 or 16 for the click, and 256 or 128
            // for viewModel. The body is skipped only when dirty and 0x93 equals 146 (0x92).
            val dirty = changed or (if (composer.j(list)) 4 else 2) or (if (composer.j(offerTypeItemClick)) 32 else 16) or
                (if (composer.j(viewModel)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val listState = k0.e0_2.a(0, composer, 3)
                val noInputs = arrayOfNulls<Any>(0)
                val invalidInit = composer.j(viewModel)
                var selectedInit = composer.N()
                val empty = c1.m_2.a
                if (invalidInit || selectedInit === empty) {
                    selectedInit = d80.q_2(viewModel, 2)
                    composer.k0(selectedInit)
                }
                val selectedIndex = u7.g_2.F(noInputs, null, selectedInit as Function0<Any?>, composer, 0, 6) as c1.k1_2
                val modifier = p1.o_2.b
                val rowModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    c5_2.t(17, composer), c5_2.t(12, composer), 0.0f, 0.0f, 12
                )
                val centerVertically = p1.c_2.k
                val rowPolicy = k1_2.a(i0.h_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                val rowFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(rowFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                c1.c_2.q(composer, rowLocals, o2.k_2.e)
                val setRowKeyHash = o2.k_2.g
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                c1.c_2.q(composer, rowMaterialized, o2.k_2.d)
                val filterActive = viewModel.G.value as Boolean
                val rectangle = h0_2.a
                val filterModifier: p1.r_2
                // Both branches clip to the round shape. Only the border color, the background
                // color and the background shape differ.
                if (filterActive) {
                    composer.Z(-590136676)
                    val roundShape = q0.f_2.a
                    filterModifier = androidx.compose.foundation.a_2.b(
                        border(c.a_2.v(modifier, roundShape), c5_2.t(1, composer), w1.q_2.j, roundShape),
                        oe0.a_2.o,
                        roundShape
                    )
                    composer.q(false)
                } else {
                    composer.Z(-589934928)
                    val roundShape = q0.f_2.a
                    filterModifier = androidx.compose.foundation.a_2.b(
                        border(c.a_2.v(modifier, roundShape), c5_2.t(1, composer), w1.q_2.d, roundShape),
                        w1.q_2.j,
                        rectangle
                    )
                    composer.q(false)
                }
                // The toggle is shown only for a non-null, non-empty list.
                if (list != null && !list.isEmpty()) {
                    composer.Z(-589701746)
                    val invalidToggle = composer.j(viewModel)
                    var onToggle = composer.N()
                    if (invalidToggle || onToggle === empty) {
                        onToggle = d80.q_2(viewModel, 3)
                        composer.k0(onToggle)
                    }
                    k8_2.j(
                        onToggle as Function0<Unit>,
                        androidx.compose.foundation.layout.c_2.n(filterModifier, c5_2.t(26, composer)),
                        viewModel.H.value as Boolean,
                        null,
                        k1.h_2.d(1485914216, d80.s_2(viewModel), composer),
                        composer,
                        196608,
                        24
                    )
                } else {
                    composer.Z(-592314302)
                }
                composer.q(false)
                val lazyRowModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.a_2.b(modifier, w1.q_2.f, rectangle),
                    c5_2.t(12, composer), 0.0f, c5_2.t(5, composer), 0.0f, 10
                )
                val spacing = i0.h_2.i(c5_2.t(15, composer))
                // (dirty and 0x70) == 32 holds when offerTypeItemClick changed. The row content
                // lambda is rebuilt then, and also when list, selectedIndex or viewModel change.
                val invalidContent = composer.j(list) or composer.h(selectedIndex) or composer.j(viewModel) or
                    ((dirty and 0x70) == 32)
                var content = composer.N()
                if (invalidContent || content === empty) {
                    content = a60.r_2(list, viewModel, selectedIndex, offerTypeItemClick, 19)
                    composer.k0(content)
                }
                fa.i_2.g(
                    lazyRowModifier, listState, null, spacing, null, null, false, null,
                    content as Function1<Any?, Unit>, composer, 0, 492
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = i40.b_2(list, offerTypeItemClick, viewModel, changed, 5)
            }
        }

        @JvmStatic
        fun IconWithLabel(painter: j7.j_2?, label: String?, composer: c1.r_2, changed: Int) {
            composer.b0(-1180745750)
            val dirty = changed or (if (composer.h(painter)) 4 else 2) or (if (composer.h(label)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val centerHorizontally = p1.c_2.n
                val columnPolicy = i0.q_2.a(i0.h_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val modifier = p1.o_2.b
                val columnMaterialized = p1.a_2.c(composer, modifier)
                val columnFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                k8_2.d(
                    androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(70, composer)), null, null, null, null,
                    k1.h_2.d(-995844142, a70.j_2(29, painter, label), composer), composer, 196608, 30
                )
                jd.b_2.m(8, composer, 6)
                ud0.c_2.g(
                    label ?: "",
                    m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = fb.f_2(painter, label, changed, 20)
            }
        }

        @JvmStatic
        fun DetailsContent(modifier: p1.r_2, details: qc0.r_2?, composer: c1.r_2, changed: Int) {
            composer.b0(1951076588)
            val dirty = (if (composer.h(modifier)) 4 else 2) or changed or (if (composer.j(details)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val isRtl = composer.l(s1_2.n) == l3.m_2.Rtl
                var sizeHolder = composer.N()
                val empty = c1.m_2.a
                if (sizeHolder === empty) {
                    // The size holder starts at l3.f_2(0). The layer block and the grid content
                    // share the same sizeState.
                    sizeHolder = c1.c_2.m(l3.f_2(0))
                    composer.k0(sizeHolder)
                }
                val sizeState = sizeHolder as c1.e1_2<l3.f_2>
                val cornerSize = c5_2.t(10, composer)
                val scrollModifier = c0_2.Y(modifier.c(androidx.compose.foundation.layout.c_2.c), c0_2.W(composer), true)
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = p1.a_2.c(composer, scrollModifier)
                val columnFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                // Shifts details' slot into the lowest slot, so both calls below receive it as
                // their first argument's bits.
                val detailsDirty = (dirty shr 3) and 0xe
                ip.l.c(details, composer, detailsDirty)
                ra.d_2.b(details, isRtl, composer, detailsDirty)
                jd.b_2.m(20, composer, 6)
                val horizontalArrangement = i0.h_2.g
                val verticalSpacing = i0.h_2.i(c5_2.t(10, composer))
                val gridModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f), c5_2.t(17, composer), 0.0f, 2
                )
                // Rebuilt when the corner size changes. sizeState is the same remembered object on
                // every pass, so it is not compared.
                val invalidLayer = composer.e(cornerSize)
                var layerBlock = composer.N()
                if (invalidLayer || layerBlock === empty) {
                    layerBlock = h40.b_2(cornerSize, sizeState, 0)
                    composer.k0(layerBlock)
                }
                g0_2.b(
                    androidx.compose.ui.graphics.a_2.a(gridModifier, layerBlock as Function1<Any?, Unit>),
                    horizontalArrangement, verticalSpacing, null, 2, 0,
                    k1.h_2.d(893076807, h40.c_2(details, sizeState, isRtl), composer), composer, 1597488, 40
                )
                jd.b_2.m(20, composer, 6)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = fb.f_2(modifier, details, changed, 4)
            }
        }

        @JvmStatic
        fun SaveButton(onSave: Function0<Unit>, composer: c1.r_2, changed: Int) {
            composer.b0(-1904557874)
            val dirty = (if (composer.j(onSave)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translationsLazy = ha.b_2.x(qq.c_2::class.java)
                val elevation = k8_2.x(62, c5_2.t(12, composer))
                val colors = k8_2.w(oe0.a_2.d, composer)
                val content = k1.h_2.d(448487881, a70.m_2(onSave, translationsLazy, 3), composer)
                k8_2.f(null, h0_2.a, colors, elevation, content, composer, 24624, 1)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = a70.n_2(changed, 3, onSave)
            }
        }

        @JvmStatic
        fun DigitalServicesSection(
            translations: qq.c_2,
            vasList: List<*>?,
            selectedVasList: List<*>,
            updateList: Function1<Any?, Unit>,
            composer: c1.r_2,
            changed: Int
        ) {
            composer.b0(208722606)
            var dirty: Int
            // A slot already set in changed (masks 6, 0x30, 0x180, 0xc00) is trusted, and only
            // empty slots are filled by comparing here. OfferItem passes only vasList's bits, so
            // the other three are compared locally.
            if ((changed and 6) == 0) {
                dirty = (if (composer.j(translations)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.j(vasList)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.j(selectedVasList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.j(updateList)) 2048 else 1024)
            }
            // Skipped only when dirty and 0x493 equals 1170 (0x492).
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val modifier = p1.o_2.b
                c6.d_2.k(10, composer, modifier, composer)
                // The title needs a non-null, non-empty vasList. The grid below is composed either
                // way.
                if (vasList != null && !vasList.isEmpty()) {
                    composer.Z(-1057135271)
                    val titleModifier = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(16, composer), 0.0f, 2)
                    )
                    val title = translations.a("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_add_digital_services_to_your_bundle")
                    val titleColor = oe0.a_2.E
                    ud0.c_2.g(
                        title, (composer.l(qc_2.a) as pc).f, titleModifier, titleColor, null, 5, 0L, 0, 0, 0,
                        composer, 3072, 976
                    )
                    c6.d_2.l(20, composer, modifier, composer, false)
                } else {
                    composer.Z(-1070199756)
                    composer.q(false)
                }
                val horizontalSpacing = i0.h_2.i(c5_2.t(10, composer))
                val verticalSpacing = i0.h_2.i(c5_2.t(17, composer))
                g0_2.b(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(16, composer), 0.0f, 2), 1.0f
                    ),
                    horizontalSpacing, verticalSpacing, null, 0, 0,
                    k1.h_2.d(-2071490733, a60.d_2(vasList, selectedVasList, updateList, 16), composer),
                    composer, 1572864, 56
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = e80.c_2(translations, vasList, selectedVasList, updateList, changed)
            }
        }

        @JvmStatic
        fun ProblemCard(title: String?, selectedProblem: String, padding: Float, composer: c1.r_2, changed: Int) {
            var contentPadding = padding
            composer.b0(-294475706)
            val dirty = (if (composer.h(title)) 4 else 2) or changed or (if (composer.h(selectedProblem)) 32 else 16) or 0x80
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.T()
                } else {
                    contentPadding = c5_2.t(15, composer)
                }
                composer.r()
                val elevation = k8_2.s(62, c5_2.t(1, composer))
                val transparent = w1.q_2.j
                val colors = z0.e0_2(oe0.a_2.s0, w1.q_2.f, transparent, transparent)
                val cornerRadius = 10f
                val shape = q0.f_2.b(cornerRadius)
                k8_2.n(
                    androidx.compose.foundation.layout.c_2.t(
                        androidx.compose.foundation.layout.c_2.d(c.a_2.v(p1.o_2.b, q0.f_2.b(cornerRadius)), 1.0f)
                    ),
                    shape, colors, elevation, u7.g_2.d(0.2f, oe0.a_2.K),
                    k1.h_2.d(37626810, j40.b_2(title, selectedProblem, contentPadding), composer), composer, 221568, 0
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = hb0.e_2(title, selectedProblem, contentPadding, changed)
            }
        }

        @JvmStatic
        fun ServiceGridItem(
            item: yw.c_2,
            size: Float,
            onClick: Function1<Any?, Unit>?,
            composer: c1.r_2,
            changed: Int
        ) {
            composer.b0(1832192713)
            val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.e(size)) 32 else 16) or
                (if (composer.j(onClick)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.T()
                }
                composer.r()
                // item must be a qr.i_2. Any other yw.c_2 throws ClassCastException here.
                val service = item as qr.i_2
                val painter = ra.d_2.x(service.s, 0, composer, 0, 6)
                val modifier = p1.o_2.b
                val sizeModifier = androidx.compose.foundation.layout.c_2.r(modifier, size)
                // The click action is rebuilt when onClick changed ((dirty and 0x380) == 256) or
                // item changed ((dirty and 0xe) == 4).
                val invalidClick = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
                var clickAction = composer.N()
                if (invalidClick || clickAction === c1.m_2.a) {
                    clickAction = je0.b_2(onClick, item, 1)
                    composer.k0(clickAction)
                }
                val clickableModifier = ud0.c_2.m(sizeModifier, clickAction as Function0<Unit>, composer)
                val columnPolicy = i0.q_2.a(i0.h_2.e, p1.c_2.n, composer, 54)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = p1.a_2.c(composer, clickableModifier)
                val columnFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                val iconModifier = androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(44, composer))
                val iconBorder = u7.g_2.d(0.3f, oe0.a_2.v0)
                k8_2.d(
                    iconModifier, null, k8_2.r(oe0.a_2.s0, composer, 6), null, iconBorder,
                    k1.h_2.d(-555626831, l30.a_2(20, painter, item), composer), composer, 221184, 10
                )
                jd.b_2.m(8, composer, 6)
                val serviceName = service.r
                ud0.c_2.g(
                    serviceName ?: "",
                    m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(9, composer), null, null, 0L, 0, 0L, null, 16777213),
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = hb0.e_2(item, size, onClick, changed, 3)
            }
        }

        @JvmStatic
        fun SelectionBottomSheet(viewModel: pc0.r1_2, composer: c1.r_2, changed: Int) {
            composer.b0(484830916)
            val dirty = changed or (if (composer.j(viewModel)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val title = c1.c_2.e(viewModel.j, composer).value as String
                var scopeHolder = composer.N()
                val empty = c1.m_2.a
                if (scopeHolder === empty) {
                    // One coroutine scope is created on first composition and reused on every
                    // later pass.
                    scopeHolder = c1.m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeHolder)
                }
                val coroutineScope = scopeHolder as eo.e0_2
                val sheetState = f7_2.f(true, null, composer, 6, 2)
                val noInputs = arrayOfNulls<Any>(0)
                var visibleInit = composer.N()
                if (visibleInit === empty) {
                    visibleInit = o0_2(18)
                    composer.k0(visibleInit)
                }
                val showSheetState = u7.g_2.F(noInputs, null, visibleInit as Function0<Any?>, composer, 0, 6) as c1.e1_2<Boolean>
                val translationsLazy = ha.b_2.x(qq.c_2::class.java)
                val selection = c1.c_2.e(viewModel.E0, composer).value as zy.b_2
                val invalidOpen = composer.j(coroutineScope) or composer.h(showSheetState) or composer.h(sheetState)
                var openAction = composer.N()
                if (invalidOpen || openAction === empty) {
                    openAction = l80.i_2(coroutineScope, sheetState, showSheetState, 13)
                    composer.k0(openAction)
                }
                // Assigned on every pass that reaches here, so viewModel.t holds the handler built
                // from the current scope, sheet state and visibility state.
                viewModel.t = openAction as Function1<Any?, Unit>
                // The sheet is composed only while showSheetState is true.
                if (showSheetState.value as Boolean) {
                    composer.Z(-376040102)
                    val background = oe0.a_2.d
                    val sheetModifier = i0.c_2.f(androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f))
                    val invalidDismiss = composer.h(showSheetState)
                    var dismissAction = composer.N()
                    if (invalidDismiss || dismissAction === empty) {
                        dismissAction = le0.g_2(showSheetState, 29)
                        composer.k0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<Unit>
                    val content = k1.h_2.d(
                        59696332,
                        a60.u_2(sheetState, showSheetState, viewModel, title, coroutineScope, selection, translationsLazy, 12),
                        composer
                    )
                    f7_2.a(
                        onDismiss, sheetModifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                        content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.Z(-378936866)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = b50.g_2(viewModel, changed, 11)
            }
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
        fun alignedOffset(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
            if (start >= end) {
                if (reverse) {
                    return 0
                }
                return end - start
            }
            if (if (!reverse) start <= offset else end - start > offset) {
                if (!reverse) {
                    return offset - start
                }
            } else {
                if (if (reverse) start > offset else end - start <= offset) {
                    if (!reverse) {
                        return 0
                    }
                    return end - start
                }
                if (reverse) {
                    return offset - start
                }
            }
            return offset
        }

        @JvmStatic
        fun sm.p_2.appendAll(builder: sm.p_2) {
            for (entry in builder.a() as Set<Map.Entry<Any?, Any?>>) {
                val key = entry.key as String
                this.e(entry.value as List<String>, key)
            }
        }

        @JvmStatic
        fun border(modifier: p1.r_2, width: Float, color: Long, shape: Shape): p1.r_2 {
            return borderBrush(modifier, width, SolidColor(Color(color.toULong())), shape)
        }

        @JvmStatic
        fun borderBrush(modifier: p1.r_2, width: Float, brush: SolidColor, shape: Shape): p1.r_2 {
            return modifier.border(Dp(width), brush, shape)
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
