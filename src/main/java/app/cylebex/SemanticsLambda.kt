/*
 * Acts as one function object whose work depends on mode: it tests a sheet value, hands a receiver
 * and one of two string keys to u_2.f, or sets a pop-up builder's inclusive to flag.
 */
package app.cylebex

import androidx.navigation.PopUpToBuilder as o0_2
import w2.u_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.material3.SheetValue

/**
 * With mode 0, p1 must be a SheetValue; with mode 1, a SemanticsPropertyReceiver; with any other mode, an o0_2.
 */
class SemanticsLambda(
    val mode: Int,
    val flag: Boolean,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                val visibility = p1 as SheetValue

                // Returns false only for Hidden with flag true; for example, with flag false every
                // value, Hidden included, yields true.
                visibility != SheetValue.Hidden || !flag
            }

            1 -> {
                val semanticsScope = p1 as SemanticsPropertyReceiver
                u_2.f(semanticsScope, if (flag) "UPDATE_CONTACT_DETAILS_SCREEN_placeholder_enter_email" else "RECHARGE_SCREEN_lbl_number_place_holder")
                Unit
            }

            else -> {
                val popUpToBuilder = p1 as o0_2
                popUpToBuilder.inclusive = flag
                Unit
            }
        }
    }
}
