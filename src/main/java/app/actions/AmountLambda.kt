/*
 * Draws one inline amount line: a dash in the separator colour, a small spacer, then the text "Rs.
 * " followed by the amount. Both call arguments are ignored; the amount comes from the
 * constructor.
 */
package app.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import spacing.AppUtils
import app.forms.TextComposables
import app.theme.ColorTokens
import z0.pc
import z0.qc_2
import z0.*

class AmountLambda(val amount: Double) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        // The text styles are read from this composition local's current value, so they follow the
        // surrounding theme.
        val typographyLocal = qc_2.a
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
        ) {
            TextComposables.Text(
                text = "-",
                style = (typographyLocal.current as pc).j,
                color = ColorTokens.separatorColor,
                fontWeight = 5,
            )
            AppUtils.Spacer(
                height = 2,
            )
            // The amount is printed with Double's default string form, so 50.0 shows as "Rs.
            // 50.0", not "Rs. 50.00".
            TextComposables.Text(
                text = "Rs. $amount",
                style = (typographyLocal.current as pc).l,
                fontWeight = 5,
            )
        }
    }
}
