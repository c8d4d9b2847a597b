package app.billing.pricing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ColorTokens
import app.util4.AppHelpers

/**
 * R8's class `t_2` (written from its caller, AppUtils.OptionButton, kind 1): the option button's content, the option's
 * text, white on the selected button's colour and in the accent otherwise (*guess*: the palette is in no file).
 */
class OptionLabel(private val selected: Boolean, private val option: String, private val kind: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = runtime.compose(composer) {
        Text(option, Modifier.padding(horizontal = AppHelpers.scaledDp(12), vertical = AppHelpers.scaledDp(6)),
            color = if (selected) ColorTokens.surface else ColorTokens.accent)
    }
}
