package app.pagination

import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import c1.*
import com.telmetec.R

/**
 * Declared in no file; written from its caller CreditLimitColumnContent: the decrease button's icon, greyed out where
 * the button is disabled (value 1 and below).
 */
class DecreaseButtonIcon(@JvmField val value: Int, @JvmField val size: Float) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            runtime.compose(composer) {
                Icon(
                    painterResource(R.drawable.arrow_left_tutorial), "",
                    Modifier.size((size / 2).dp),
                    if (value > 1) ColorTokens.textPrimary else ColorTokens.disabled
                )
            }
        } else {
            composer.T()
        }
    }
}

/**
 * Declared in no file; written from its caller CreditLimitColumnContent: the increase button's icon, greyed out where
 * the button is disabled (value at max).
 */
class IncreaseButtonIcon(@JvmField val size: Float, @JvmField val value: Int, @JvmField val maxValue: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            runtime.compose(composer) {
                Icon(
                    painterResource(R.drawable.arrow_right_tutorial), "",
                    Modifier.size((size / 2).dp),
                    if (value < maxValue) ColorTokens.textPrimary else ColorTokens.disabled
                )
            }
        } else {
            composer.T()
        }
    }
}
