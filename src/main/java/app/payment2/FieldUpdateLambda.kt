/*
 * Acts as a two-argument function whose branch is chosen by kind. Kind 0 draws the right_arrow
 * drawable through the given Composer, with a click modifier that runs
 * ClickActionLambda(viewModel, 11). Any other kind stores its first argument, which must be a
 * String, into viewModel.fieldValue.
 */
package app.payment2

import androidx.compose.foundation.d_2
import app.actions.ClickActionLambda
import app.payment3.ScheduleNewPaymentViewModel
import c1.m_2
import androidx.compose.runtime.Composer
import app.rewards.model.o_2
import yp.c_2
import c1.*

class FieldUpdateLambda(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val intValue = second as Int
                // Only the low two bits of the Int reach Q; when it returns false the icon is not
                // drawn and T runs instead.
                if (composer.Q(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = c_2.F(o_2.b)
                    val viewModel = this.viewModel
                    val changed = composer.j(viewModel)
                    // A new handler is made only when j reports a changed viewModel or N yields
                    // m_2.a, and it is then passed to k0; otherwise N's value is reused.
                    var onClick = composer.N()
                    if (changed || onClick == m_2.a) {
                        onClick = ClickActionLambda(viewModel, 11)
                        composer.k0(onClick)
                    }
                    val clickableModifier = d_2.b(modifier, null, onClick as Function0<*>, 7)
                    c_2.f(
                        c_2.G(com.telmetec.R.drawable.right_arrow, composer, 0),
                        "",
                        clickableModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                val value = first as String
                val field = viewModel.fieldValue
                // The loop retries until compareAndSet wins, so the String is always stored.
                do {
                    val current = field.value
                } while (!field.compareAndSet(current, value))
                return Unit
            }
        }
    }
}
