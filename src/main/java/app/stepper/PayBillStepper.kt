package app.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dimens.scaledDp
import app.theme.ColorTokens
import spacing.Gap

/** The steps of the pay-bill flow: the number, then the amount and payment. */
enum class ProgressStep { FIRST, SECOND }

/** Two bars across the screen, one per step; the steps reached so far are filled. */
@Composable
fun PayBillStepper(step: ProgressStep) {
    Row(Modifier.fillMaxWidth().padding(horizontal = scaledDp(17), vertical = scaledDp(10))) {
        for (each in ProgressStep.entries) {
            if (each.ordinal > 0) Gap(width = 6)
            Box(
                Modifier.weight(1f).height(scaledDp(4)).background(
                    if (each.ordinal <= step.ordinal) ColorTokens.buttonColor else ColorTokens.outline, RoundedCornerShape(scaledDp(2))
                )
            )
        }
    }
}
