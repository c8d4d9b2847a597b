/*
 * Draws one dialing option as a rounded card, with the title and description stacked on the left
 * and a Switch on the right. The isReds flag decides both the text colours and whether the switch
 * is enabled. The checked and onCheckChange arguments pass straight to the switch, so the card
 * keeps no state of its own.
 */
package app.provisioning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorTokens
import dimens.Dimens
import app.forms.TextComposables
import app.util4.AppHelpers

@Composable
internal fun DialingCardContent(
    checked: Boolean,
    title: String,
    description: String,
    isReds: Boolean,
    onCheckChange: (Boolean) -> Unit,
) {

    Card(
        shape = RoundedCornerShape(Dimens.sdp(10)),
        colors = CardDefaults.cardColors(
            containerColor = ColorTokens.cardBackground
        )
    ) {
        Row(
            modifier = Modifier.padding(
                start = Dimens.sdp(15),
                top = Dimens.sdp(16),
                end = Dimens.sdp(20),
                bottom = Dimens.sdp(12)
            ),
        ) {
            // weight(1f) gives the text column all the width left after the spacer and the switch,
            // so long descriptions wrap instead of pushing the switch off the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                TextComposables.AppText(
                    text = title,
                    textStyle = MaterialTheme.typography.headlineSmall,
                    color = if (isReds) ColorTokens.cardTextEnabled else ColorTokens.cardTextDisabled,
                    textAlign = TextAlign.Start,
                )
                AppHelpers.spacer(height = 2)
                TextComposables.AppText(
                    text = description,
                    textStyle = MaterialTheme.typography.bodySmall,
                    color = if (isReds) ColorTokens.cardTextEnabled else ColorTokens.cardTextDisabled,
                    textAlign = TextAlign.Start,
                )
            }
            AppHelpers.spacer(width = 16)
            // A disabled switch ignores taps, so onCheckChange does not fire. A checked, disabled
            // switch, as for prepaid international dialing, draws its track in accentDisabled.
            Switch(
                checked = checked, onCheckedChange = onCheckChange,
                thumbContent = {},
                enabled = isReds,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = ColorTokens.accent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = ColorTokens.switchTrackOff,
                    uncheckedBorderColor = Color.Transparent,
                    disabledCheckedTrackColor = ColorTokens.accentDisabled,
                ),
            )
        }
    }
}
