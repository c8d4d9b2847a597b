/*
 * Keyboard action callback that ignores its KeyboardActionScope and calls viewModel.submit with
 * the three flags fixed at construction, in the same order.
 */
package app.ui.profile

import app.profile3.ViewModel2
import androidx.compose.foundation.text.KeyboardActionScope

public class ProfileStateAction(
    val viewModel: ViewModel2,
    val flagA: Boolean,
    val flagB: Boolean,
    val flagC: Boolean
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(eventArgs: KeyboardActionScope) {
        viewModel.submit(flagA, flagB, flagC)
    }

}
