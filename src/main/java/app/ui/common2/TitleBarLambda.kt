/*
 * Builds a composable title row for an incentive item, with a separate text for each part of the
 * title.
 */
package app.ui.common2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import subscription.dto.IncentiveDetailsResponse
import app.dimens.scaledSp
import app.theme.ColorTokens
import androidx.compose.material3.Text
import z0.qc_2
import z0.f
import z0.l

/**
 * Row with the item's name, then " / total" when the total is not blank
 * and " unit" when a unit is present.
 */
internal fun titleBarLambda(item: IncentiveDetailsResponse?): @Composable () -> Unit = {
    Row {
        // A null item still yields the row with an empty name text.
        Text(
            text = item?.name ?: "",
            style = qc_2.a.current.f.copy(fontSize = scaledSp(9)),
            color = ColorTokens.titleTextColor,
        )
        val str2 = item?.total
        // Blank totals are skipped along with null ones, so no stray " / " appears.
        if (str2 != null) {
            if (str2.isNotBlank()) {
                Text(
                    text = " / $str2",
                    style = qc_2.a.current.l,
                    color = ColorTokens.titleTextColor,
                )
            }
        }
        val str3 = item?.unit
        // Unlike the total, an empty or blank unit is still shown, leaving a lone leading space.
        if (str3 != null) {
            Text(
                text = " $str3",
                style = qc_2.a.current.l,
                color = ColorTokens.titleTextColor,
            )
        }
    }
}
