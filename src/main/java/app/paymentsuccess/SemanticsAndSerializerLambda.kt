/*
 * One Function1 class covers many one-argument callbacks, and each call returns Unit. Semantics
 * kinds set a fixed label string on a SemanticsPropertyReceiver. Kind 5 passes HandlerParams to
 * ClickToRouteNavigator.routeClick. The remaining kinds only cast the argument and do nothing else
 * with it. Because every branch casts to a non-null type, a null input throws.
 */
package app.paymentsuccess

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import w2.setLabel
import app.analytics4.ClickToRouteNavigator
import app.analytics4.HandlerParams

// Several small lambdas share this class; kind selects which body runs.
class SemanticsAndSerializerLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Returns Unit. Each cast throws ClassCastException if input does not match what the kind
     * expects. Kinds 12, 19 and 20 (kotlinx.serialization internals) stand in
     * SemanticsAndSerializerLambdaLibraryMembers.
     */
    override fun invoke(input: Any?): Any? {
        // Kinds 12, 19 and 20 have no branch of their own, so they also fall to else and need a
        // KeyboardActionScope.
        when (kind) {
            0 -> {
                // Kinds 0 and 6 accept a Boolean and ignore its value.
                input as Boolean
            }
            1 -> {
                input as SemanticsPropertyReceiver
                // Kinds 1, 4, 16, 26 and 27 each set a different RECHARGE_SCREEN label.
                input.setLabel("RECHARGE_SCREEN_lbl_amount_place_holder")
            }
            2 -> {
                // Keyboard-action kinds 2, 3, 14, 15, 23, 24 and 28 do nothing beyond this cast.
                input as KeyboardActionScope
            }
            3 -> {
                input as KeyboardActionScope
            }
            4 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("RECHARGE_SCREEN_lbl_scratch_number")
            }
            5 -> {
                input as HandlerParams
                // The only kind that forwards its argument to other code.
                ClickToRouteNavigator.routeClick(input)
            }
            6 -> {
                input as Boolean
            }
            7 -> {
                // Kinds 7, 8 and 21 take a String and leave it unused.
                input as String
            }
            8 -> {
                input as String
            }
            9 -> {
                // Kind 9 takes a Throwable but neither rethrows nor logs it.
                input as Throwable
            }
            10 -> {
                input as SemanticsPropertyReceiver
                // Kind 10 labels a range slider.
                input.setLabel("range slider")
            }
            11 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("")
            }
            13 -> {
                input as SemanticsPropertyReceiver
                // Kinds 13 and 18 set the same "crossIcon" label.
                input.setLabel("crossIcon")
            }
            14 -> {
                input as KeyboardActionScope
            }
            15 -> {
                input as KeyboardActionScope
            }
            16 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("RECHARGE_SCREEN_lbl_number_place_holder")
            }
            17 -> {
                input as SemanticsPropertyReceiver
                // Kind 17 uses a VERIFY_OTP_SCREEN label, and kind 22 uses a MYOB_SCREEN label.
                input.setLabel("VERIFY_OTP_SCREEN_btn_resend_code")
            }
            18 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("crossIcon")
            }
            21 -> {
                input as String
            }
            22 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("MYOB_SCREEN_text_custom_offer")
            }
            23 -> {
                input as KeyboardActionScope
            }
            24 -> {
                input as KeyboardActionScope
            }
            25 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("")
            }
            26 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("RECHARGE_SCREEN_lbl_scratch_card_number_holder")
            }
            27 -> {
                input as SemanticsPropertyReceiver
                input.setLabel("RECHARGE_SCREEN_lbl_amount")
            }
            28 -> {
                input as KeyboardActionScope
            }
            else -> {
                // Any kind above 28, or a negative kind, lands here and expects KeyboardActionScope.
                input as KeyboardActionScope
            }
        }
        // Reached only when the cast for the chosen kind succeeded.
        return Unit
    }
}
