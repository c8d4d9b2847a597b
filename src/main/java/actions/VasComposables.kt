/*
 * Compose UI for the VAS listing: two JvmStatic entry points forward to VasMainScreen,
 * contentLambda is built once, showVasItem lays out a widget entry as a native ad item, and
 * showVasInputField builds an input row from modifier, text and onValueChange. Both hand-written
 * composables share one pattern: merge the caller's changed mask with per-argument bits into
 * dirty, run the body only when Q returns true, otherwise call T, and finally hand u() a restart
 * lambda holding the original arguments.
 */
package actions

import account.InputFieldCallback
import account.InputFieldLambda
import app.analytics4.AnalyticsTracker
import androidx.compose.runtime.Composer
import app.dto.dashboard.GetWidgetListItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.ScreenLambda
import app.language.LocalizedLabels
import app.rewards.model.o_2
import app.account.ui.ScreenCallback
import app.rewards.ScreenContentLambda
import screens.ScreenHelpers
import subscription.LoadWidgetsTask
import app.subscription.VasListingViewModel
import textinput.TextChangeLambda
import app.theme.ColorTokens
import unnamed.ItemRestartLambda
import unnamed.RuntimeUtils
import app.util4.AppHelpers
import vaslist.VasListContent
import c1.*
import z0.*
import w1.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object VasComposables {

    // The main screen and its content list, moved whole into VasMainScreen.kt (they build; the ad items and the
    // search field below do not yet).
    @JvmStatic
    fun showVasMainScreen(changed: Int, parentComposer: Composer) = VasMainScreen.showVasMainScreen(changed, parentComposer)

    @JvmStatic
    fun showVasContent(
        vasViewModel: VasListingViewModel, translations: LocalizedLabels, parentComposer: Composer, changed: Int
    ) = VasMainScreen.showVasContent(vasViewModel, translations, parentComposer, changed)

    /**
     * Built once when VasComposables is initialized, so every reader shares the same wrapper
     * around ScreenContentLambda(12) with key 1165182713.
     */
    @JvmField
    val contentLambda = k1.b_2(ScreenContentLambda(12), false, 1165182713)

    @JvmStatic
    fun showVasItem(vasItem: GetWidgetListItemResponse, parentComposer: Composer, changed: Int) {
        parentComposer.b0(498622868)
        // The item contributes 4 when h(vasItem) is true and 2 otherwise, ORed with the caller's
        // changed bits.
        val dirty = (if (parentComposer.h(vasItem)) 4 else 2) or changed
        // Worked case: changed 0 with h false gives dirty 2, so (2 and 3) != 2 is false and the
        // else branch calls T; with h true dirty is 4 and Q receives true.
        if (parentComposer.Q(dirty and 1, (dirty and 3) != 2)) {
            val childNetwork: String? = vasItem.childNetwork
            val upperCase: String? = vasItem.childPackage
            var nativeAdType = ""
            // Null or any value other than small takes the NativeAdItem branch; small in any
            // letter case (Small, SMALL) takes the SmallNativeAdItem branch, which repeats the
            // same padding, node steps and childNetwork scan under another group key.
            if (upperCase == null || !upperCase.equals("small", ignoreCase = true)) {
                parentComposer.Z(-1817567766)
                val alignment = p1.c_2.m
                val verticalPadding = AppHelpers.sdpToDp(10, parentComposer)
                val columnModifier = androidx.compose.foundation.layout.b_2.l(o_2.b, AppHelpers.sdpToDp(17, parentComposer), verticalPadding)
                val columnMeasure = i0.q_2.a(i0.h_2.c, alignment, parentComposer, 0)
                // level is read before n() and the composed modifier, and updateNodeInt runs only
                // when O is true or N() no longer equals that captured level.
                val level = parentComposer.P
                val compositionContext = parentComposer.n()
                val composedModifier = p1.a_2.c(parentComposer, columnModifier)
                val ctor = o2.k_2.b
                parentComposer.d0()
                if (parentComposer.O) {
                    parentComposer.m(ctor)
                } else parentComposer.n0()
                c1.c_2.q(
                    parentComposer, columnMeasure, o2.k_2.f
                )
                c1.c_2.q(
                    parentComposer, compositionContext, o2.k_2.e
                )
                val setLevel = o2.k_2.g
                if (parentComposer.O || parentComposer.N() != (level as Int)) RuntimeUtils.updateNodeInt(
                    level, parentComposer, level, setLevel
                )
                c1.c_2.q(
                    parentComposer, composedModifier, o2.k_2.d
                )
                if (childNetwork != null) {
                    // First comma-separated entry that starts with "android:"
                    val iterator = ao.k_2.f1(childNetwork, arrayOf(","), 0, 6).iterator()
                    // The do-while stops at the first element for which K0 with android: returns
                    // true; if none does, the iterator runs out, element becomes null and
                    // nativeAdType keeps its initial value, which is still passed to the ad item.
                    var element: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            element = null
                            break
                        }
                        element = iterator.next()
                    } while (!ao.i_2.K0(element as String, "android:", false))
                    val match = element as String?
                    if (match != null) {
                        nativeAdType = ao.k_2.k1(match, "android:")
                    }
                }
                ScreenHelpers.NativeAdItem(48, 4, parentComposer, nativeAdType, "vas", null)
                parentComposer.q(true)
                parentComposer.q(false)
            } else {
                parentComposer.Z(-1817896087)
                val alignment = p1.c_2.m
                val verticalPadding = AppHelpers.sdpToDp(10, parentComposer)
                val rowModifier = androidx.compose.foundation.layout.b_2.l(o_2.b, AppHelpers.sdpToDp(17, parentComposer), verticalPadding)
                val rowMeasure = i0.q_2.a(i0.h_2.c, alignment, parentComposer, 0)
                val level = parentComposer.P
                val compositionContext = parentComposer.n()
                val composedModifier = p1.a_2.c(parentComposer, rowModifier)
                val ctor = o2.k_2.b
                parentComposer.d0()
                if (parentComposer.O) {
                    parentComposer.m(ctor)
                } else {
                    parentComposer.n0()
                }
                c1.c_2.q(
                    parentComposer, rowMeasure, o2.k_2.f
                )
                c1.c_2.q(
                    parentComposer, compositionContext, o2.k_2.e
                )
                val setLevel = o2.k_2.g
                if (parentComposer.O || parentComposer.N() != (level as Int)) RuntimeUtils.updateNodeInt(
                    level, parentComposer, level, setLevel
                )
                c1.c_2.q(
                    parentComposer, composedModifier, o2.k_2.d
                )
                if (childNetwork != null) {
                    // First comma-separated entry that starts with "android:"
                    val iterator = ao.k_2.f1(childNetwork, arrayOf(","), 0, 6).iterator()
                    var element: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            element = null
                            break
                        }
                        element = iterator.next()
                    } while (!ao.i_2.K0(element as String, "android:", false))
                    val match = element as String?
                    if (match != null) {
                        nativeAdType = ao.k_2.k1(match, "android:")
                    }
                }
                ScreenHelpers.SmallNativeAdItem(48, 4, parentComposer, nativeAdType, "vas", null)
                parentComposer.q(true)
                parentComposer.q(false)
            }
        } else parentComposer.T()
        // Runs after either branch or T; when u() returns non-null, its d gets an
        // ItemRestartLambda holding the caller's changed (not dirty), selector 21 and vasItem.
        parentComposer.u()?.d =
            ItemRestartLambda(
                changed, 21, vasItem
            )
    }

    @JvmStatic
    fun showVasInputField(
        modifier: Modifier?, action: Function0<Unit>?, onValueChange: Function1<String, Unit>?, text: String?, parentComposer: Composer, changed: Int
    ) {
        parentComposer.b0(23948264)
        // Each argument gets its own value pair: modifier 2/4, onValueChange 128/256, text
        // 1024/2048.
        val dirty = changed or (if (parentComposer.h(modifier)) 4 else 2) or (if (parentComposer.j(onValueChange)) 256 else 128) or
            (if (parentComposer.h(text)) 2048 else 1024)
        // 1155 is 1+2+128+1024, so the check is false only in the all-low state. Example: changed
        // 0 with all checks false gives dirty 1154 and T runs; if h(text) is true dirty is 2178,
        // and 2178 and 1155 is 130, so Q gets true.
        if (parentComposer.Q(dirty and 1, (dirty and 1155) != 1154)) {
            val labelsLazy = ha.b_2.x(LocalizedLabels::class.java)

            val rowMeasure = i0.k1_2.a(
                i0.h_2.h, p1.c_2.k, parentComposer, 54
            )
            val level = parentComposer.P
            val compositionContext = parentComposer.n()
            val composedModifier = p1.a_2.c(parentComposer, modifier)
            val ctor = o2.k_2.b
            parentComposer.d0()
            if (parentComposer.O) {
                parentComposer.m(ctor)
            } else {
                parentComposer.n0()
            }
            c1.c_2.q(parentComposer, rowMeasure, o2.k_2.f)
            c1.c_2.q(parentComposer, compositionContext, o2.k_2.e)
            val setLevel = o2.k_2.g
            if (parentComposer.O || parentComposer.N() != (level as Int)) RuntimeUtils.updateNodeInt(
                level, parentComposer, level, setLevel
            )
            c1.c_2.q(parentComposer, composedModifier, o2.k_2.d)

            val heightModifier = androidx.compose.foundation.layout.c_2.f(o_2.b, AppHelpers.sdpToDp(45, parentComposer))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // Layers 1.0f and true from qi.a_2.o over the 45-sdp modifier, then 1,
            // ColorTokens.inputBorder and an 8-sdp q0.f_2.b shape from sa.f_2.m.
            val modifier2 = sa.f_2.m(
                qi.a_2.o(1.0f, heightModifier, true),
                1, ColorTokens.inputBorder, q0.f_2.b(AppHelpers.sdpToDp(8, parentComposer))
            )
            val textFieldDefaults = z0.j7_2.a
            val transparent = Color.j
            val cursorColor = z0.j7_2.c(
                0L, 0L, 0L, 0L, 0L,
                transparent,
                transparent, transparent, transparent, parentComposer, 2147469247
            )
            val roundedCornerShape = q0.f_2.b(
                AppHelpers.sdpToDp(10, parentComposer)
            )
            val textStyle = z2.m0_2(
                ColorTokens.inputText, 0L, null, (parentComposer.l(
                    z0.qc_2.a
                ) as z0.pc).k.a.d, null, 0L, 0, 0L, 16777206
            )
            val contentPaddingValues = r0.b1_2(
                0, 7,
                119
            )
            // 896 covers 128, 256 and 512, so this is true only when j(onValueChange) set 256 and
            // changed added neither 128 nor 512; dirty bits of 128 give false.
            val onValueChangeChanged = (dirty and 896) == 256
            var cachedOnValueChange = parentComposer.N()
            // A new TextChangeLambda(23, onValueChange) is built and stored via k0 only when that
            // flag is set or N() returned c1.m_2.a; otherwise the stored instance is reused.
            if (onValueChangeChanged || cachedOnValueChange === c1.m_2.a) {
                cachedOnValueChange = TextChangeLambda(23, onValueChange)
                parentComposer.k0(cachedOnValueChange)
            }
            // Both slot lambdas share labelsLazy and differ only in key and selector: 1789086021
            // with 6 goes in the eighth argument, 1355122340 with 7 in the ninth.
            val composableLambda1 = k1.h_2.d(
                1789086021, InputFieldLambda(
                    labelsLazy, 6
                ), parentComposer
            )
            val composableLambda2 = k1.h_2.d(
                1355122340, InputFieldLambda(
                    labelsLazy, 7
                ), parentComposer
            )
            // (dirty shr 9 and 14) moves text's 1024/2048 values down to 2/4, e.g. 2048 shr 9 is
            // 4, and ORs them with 0x6c00000 for this call.
            @Suppress("UNCHECKED_CAST")
            z0.r7_2.b(
                text, cachedOnValueChange as Function1<Any?, Unit>, modifier2, false, false, textStyle, null,
                composableLambda1, composableLambda2, null, false, null, contentPaddingValues, null, false, 0,
                0, roundedCornerShape, cursorColor, parentComposer, (dirty shr 9 and 14) or 0x6c00000, 196608, 0, 2063960
            )
            parentComposer.q(true)
        } else parentComposer.T()
        // Also runs when T was called; the InputFieldCallback receives the original arguments, the
        // caller's changed rather than dirty, and selector 1.
        parentComposer.u()?.d =
            InputFieldCallback(
                modifier, action, onValueChange, text, changed,
                1
            )
    }
}
