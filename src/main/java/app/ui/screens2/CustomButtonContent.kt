/*
 * Renders one of two button bodies, chosen by kind, as a Compose function that takes a scope
 * value, the composer and a key. Kind 0 lays out a row that holds an optional tick image, a small
 * gap and a text whose content and colour depend on buyItem. Every other kind wraps a tooltip
 * lambda, built from icon, text and buyItem, in a PlainTooltip. Only the non-zero branch reads the
 * first argument.
 */
package app.ui.screens2

import app.navigation.ComposeLambda
import unnamed.ComposeOutlines
import androidx.compose.material3.PlainTooltip
import app.theme.ColorTokens
import app.forms.TextComposables
import app.util4.AppHelpers
import com.telmetec.R
import images.ImageViews
import kotlin.jvm.functions.Function3
import spacing.Gaps
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class CustomButtonContent(val icon: String, val kind: Int, val text: String, val buyItem: Boolean) : Function3<Any?, Composer, Int, Unit> {
    override operator fun invoke(tooltipIcons: Any?, composer: Composer, key: Int) {
        when (kind) {
            0 -> {
                // The row is built only when composer.Q returns true for bit 0 of key and for
                // whether bits 0 and 4 fail to match the pattern 16. For example, key 16 passes 0
                // and false, and key 17 passes 1 and true. Otherwise only composer.T runs.
                if (composer.Q(key and 1, (key and 0x11) != 16)) {
                    // Emit a row node, then apply its measure policy, locals and modifier.
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val modifierCompanion = p1.o_2.b
                    val modifier = p1.a_2.c(composer, modifierCompanion)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompoundKey = o2.k_2.g
                    // The compound key helper runs when composer.O is true or when composer.N() no
                    // longer matches the key read before the node was started.
                    if (composer.O || composer.N() != compoundKey) {
                        ComposeOutlines.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    // The tick icon is shown only when selected.
                    if (buyItem) {
                        // Each branch passes its own key to composer.Z, and the single
                        // composer.q(false) after the if/else serves both, so each branch must
                        // keep exactly one Z call.
                        composer.Z(755830456)
                        // The tick image is sized from 14 sdp converted to dp on this composer.
                        ImageViews.DrawableImage(R.drawable.selcted_tic, "tick",
                                androidx.compose.foundation.layout.c_2.n(modifierCompanion, AppHelpers.sdpToDp(14, composer)),
                                null, null, composer, 48, 2040)
                    } else {
                        composer.Z(1941357281)
                    }
                    composer.q(false)
                    Gaps.Gap(null, 5, 0, composer, 48, 5)
                    // When buyItem is true the label shows icon rather than text, in
                    // ColorTokens.selectedColor; otherwise it shows text in Color.f.
                    TextComposables.Text(if (buyItem) icon else text, (composer.l(z0.qc_2.a) as z0.pc).f, null,
                            if (buyItem) ColorTokens.selectedColor.value.toLong() else Color.f, null, 0, 0L, 0, 0, 0, composer, 0, 1012)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            else -> {
                // t is 10 sdp converted to dp and is passed as the third of four floats to the
                // modifier call; the other three are zero.
                val t = AppHelpers.sdpToDp(10, composer)
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, 0.0f, t, 0.0f, 11)
                // tooltipIcons must be a TooltipScope or the cast throws.
                val tooltipContent = k1.h_2.d(-2014562229, ComposeLambda(icon, text, buyItem), composer)
                // PlainTooltip: the caret size, shape, colours and elevations arrive as zero values and keep the
                // library's defaults.
                runtime.compose(composer) {
                    with(tooltipIcons as androidx.compose.material3.TooltipScope) {
                        // tooltipContent, built above from ComposeLambda(icon, text, buyItem), is
                        // cast to a plain composable lambda and passed as the tooltip content.
                        PlainTooltip(paddedModifier, content = tooltipContent as @androidx.compose.runtime.Composable () -> Unit)
                    }
                }
            }
        }
    }
}
