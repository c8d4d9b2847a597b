package app.helpsupport

import app.screens4.AccountScreens
import androidx.compose.runtime.Composer
import c1.ComposerUtils
import c1.*

/**
 * The settings screen's slots (AccountScreens' lambdaFirst, lambdaSecond and AccountPlaceholder's restart):
 * ComposableSlotDispatcher's slots 25, 26 and 27, moved here whole as that file's other slots stay out of the build
 * (ComposableSlotDispatcher forwards these three here).
 */
class AccountSlotDispatcher(val slot: Int) :
    Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, slot: Int) : this(slot)

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any {
        return when (slot) {
            25, 26 -> {
                val composer = first as Composer
                val changed = (second as Int)
                if (!composer.Q(
                        changed.and(1),
                        changed.and(3) != 2
                    )
                ) {
                    composer.T()
                }
                Unit
            }
            else -> {
                val composer = first as Composer
                AccountScreens.AccountPlaceholder(ComposerUtils.u(1), composer)
                Unit
            }
        }
    }
}
