/*
 * Supplies the two composable slots of a tab row and its step button, both driven by the shared
 * showLimitsOnly state. The indicator slot uses its intValue as an index into the tab positions.
 * The label slot compares the same value with 1 to pick the button text. Changing that one value
 * therefore moves the indicator and relabels the button together.
 */
package app.ui.circlecards

import app.compose.Composer
import runtime.IntRequestState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Typography
import material.TypographyLocals as LocalTypography
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import app.theme.ColorTokens
import app.util4.AppHelpers
import androidx.compose.ui.graphics.Color
import app.forms.TextComposables

// Kind 0 draws the indicator under the selected tab, any other kind draws the label of the step button.
class NavigationLambda(val kind: Int, val showLimitsOnly: IntRequestState) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        when (kind) {
            0 -> {

                // a1 must be a list of TabPosition, and a3 is not read in this branch. An intValue
                // outside the list's range throws IndexOutOfBoundsException.
                val tabPositions = a1 as List<*>
                val composer = a2 as Composer

                val selectedIndex = showLimitsOnly.intValue
                val currentTab = tabPositions[selectedIndex] as TabPosition

                // material3's TabRowDefaults.PrimaryIndicator at the tab's offset (compiled form: the Composer last)
                runtime.compose(composer) {
                    // The indicator is 100 sdp wide and 1.5 dp tall, drawn in the tabIndicator
                    // colour and shifted to the selected tab's position.
                    TabRowDefaults.PrimaryIndicator(
                        with(TabRowDefaults) { androidx.compose.ui.Modifier.tabIndicatorOffset(currentTab) },
                        androidx.compose.ui.unit.Dp(AppHelpers.sdpToDp(100, composer)),
                        androidx.compose.ui.unit.Dp(1.5f),
                        ColorTokens.tabIndicator,
                    )
                }

                return Unit
            }

            else -> {

                val rowScope = a1 as RowScope
                val composer = a2 as Composer
                val changed = a3 as Int

                // Skip when the changed flags show nothing to recompose.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {

                    // Values above 1 show "Find Suitable Devices", so 2 shows that text while 0
                    // and 1 show "Next". The text is white, in the headlineSmall style read from
                    // the typography composition local.
                    TextComposables.styledText(
                        if (showLimitsOnly.intValue > 1) "Find Suitable Devices" else "Next",
                        (composer.consume(LocalTypography.local) as Typography).headlineSmall,
                        null,
                        Color.White,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012
                    )

                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
