/*
 * Packs many small, unrelated function bodies into one class: the index given at construction
 * picks which body runs, and invoke casts its single argument to the type that body expects. Call
 * sites pass instances where typed lambdas such as DrawScope.() -> Unit are expected, using an
 * unchecked cast. The index and the expected type must therefore match, and a mismatched argument
 * fails at the cast. Most bodies draw on a DrawScope or ignore their argument; others fill a
 * string map, configure a color keyframe animation, hand a semantics receiver to u_2.f, or return
 * false.
 */
package app.ui.loading

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.interaction.Interaction as UiEvent
import app.theme.ColorTokens
import androidx.compose.foundation.text.KeyboardActionScope
import w2.u_2
import androidx.compose.material3.SheetValue

/** Shared lambda bodies, selected by [index]. */
class ProgressLambda(val index: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (index) {
            // Indices 0, 2, 4 and 14 only cast their argument and return Unit, which gives an
            // empty draw body.
            0 -> {
                arg as DrawScope
                return Unit
            }

            1 -> {
                // Only the width changes in the copied size, so the strip keeps the full height;
                // on a 300px-wide scope it spans x 30 to 270. Index 3 draws the same strip.
                val scope = arg as DrawScope
                // Track strip inset by 30px on each side
                scope.drawRect(
                    color = ColorTokens.trackColor,
                    topLeft = Offset(30f, 0f),
                    size = scope.size.copy(width = scope.size.width - 60)
                )
                return Unit
            }

            2 -> {
                arg as DrawScope
                return Unit
            }

            3 -> {
                val scope = arg as DrawScope
                scope.drawRect(
                    color = ColorTokens.trackColor,
                    topLeft = Offset(30f, 0f),
                    size = scope.size.copy(width = scope.size.width - 60)
                )
                return Unit
            }

            4 -> {
                arg as DrawScope
                return Unit
            }

            5 -> {
                arg as Boolean
                return Unit
            }

            // Returns false for any SheetValue that passes the cast.
            6 -> {
                arg as SheetValue
                return false
            }

            7 -> {
                // Passes the receiver and this fixed string to u_2.f; indices 16 and 17 do the
                // same with a different string.
                val receiver = arg as SemanticsPropertyReceiver
                u_2.f(receiver, "MAF_Screen_Set_Nick_Name")
                return Unit
            }

            8, 9 -> {
                arg as KeyboardActionScope
                return Unit
            }

            // Writes three entries into the caller's map, replacing any values already under these
            // keys, and returns that same map. Index 21 writes the other set of values.
            10 -> {
                val map = arg as MutableMap<String, String>
                map["showCreditCard"] = "false"
                map["isCallNormalOffer"] = "MYOB"
                map["isFromDashboardIxveZo"] = "false"
                return map
            }

            11, 12 -> {
                arg as UiEvent
                return Unit
            }

            // Same as indices 1 and 3 but with a 40px inset, so a 300px-wide scope gets a strip
            // from x 40 to 260.
            13 -> {
                val scope = arg as DrawScope
                // Track strip inset by 40px on each side
                scope.drawRect(
                    color = ColorTokens.trackColor,
                    topLeft = Offset(40f, 0f),
                    size = scope.size.copy(width = scope.size.width - 80)
                )
                return Unit
            }

            14 -> {
                arg as DrawScope
                return Unit
            }

            // The nullable cast accepts null as well as any Throwable.
            15 -> {
                arg as Throwable?
                return Unit
            }

            16, 17 -> {
                val receiver = arg as SemanticsPropertyReceiver
                u_2.f(receiver, "crossIcon")
                return Unit
            }

            18, 19 -> {
                arg as KeyboardActionScope
                return Unit
            }

            // In this 1200 ms keyframe animation the color holds black from 0 to 800 ms, then
            // moves to transparent by 900 ms.
            20 -> {
                val config = arg as KeyframesSpec.KeyframesSpecConfig<Color>
                config.durationMillis = 1200
                val startColor = Color.Black
                with(config) { startColor at 0 }
                with(config) { startColor at 800 }
                val endColor = Color.Transparent
                with(config) { endColor at 900 }
                return Unit
            }

            21 -> {
                val map = arg as MutableMap<String, String>
                map["showCreditCard"] = "true"
                map["isCallNormalOffer"] = "Normal"
                map["isFromDashboardIxveZo"] = "false"
                return map
            }

            25 -> {
                arg as Boolean
                return Unit
            }

            else -> {
                // Any index outside 0..25 draws this divider (22 to 24 stand in ProgressLambdaLibraryMembers).
                val scope = arg as DrawScope
                // A y of half a pixel centers a one-pixel line on the top pixel row. A stroke
                // width of 0f makes Compose draw a hairline one pixel wide whatever the density.
                val y = 0.5f
                // Hairline divider across the full width
                scope.drawLine(
                    color = ColorTokens.dividerColor,
                    start = Offset(0f, y),
                    end = Offset(scope.size.width, y),
                    strokeWidth = 0f
                )
                return Unit
            }
        }
    }
}
