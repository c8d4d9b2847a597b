/*
 * Draws one full-width action button inside a row padded 17 sdp, labelled with text. Its click
 * handler is built from the auth and checkout view models, the checkout data, the default text and
 * the minimum and maximum charge counts. The handler is rebuilt only when one of six checks on
 * those inputs returns true or nothing is stored yet. text is not among those checks; it goes
 * straight to the button and to ScreenLambda.
 */
package app.actions5

import app.account.ui.ScreenLambda
import auth.AuthViewModel
import app.forms.TextComposables
import model.ConnectionCheckoutData
import app.sync.CheckoutViewModel
import unnamed.ComposeOutlines
import app.util4.AppHelpers
import c1.*
import androidx.compose.runtime.Composer

class FavoritesActions(
    val text: String,
    val authViewModel: AuthViewModel,
    val viewModel: CheckoutViewModel,
    val checkoutData: ConnectionCheckoutData,
    val defaultText: String,
    val minCharges: Int,
    val maxCharges: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val flags = changedArg as Int

        // Masks here are 1 and 3: flags 2 makes the second argument false, while flags 0 or 1
        // makes it true. On false, only T runs.
        if (composer.Q(flags and 1, flags and 3 != 2)) {
            // Both paddings use 17 sdp, so the horizontal and vertical space around the button
            // match.
            val horizontalPadding = AppHelpers.sdpToDp(17, composer)
            val verticalPadding = AppHelpers.sdpToDp(17, composer)
            val modifier = p1.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, horizontalPadding, verticalPadding)

            // Row wrapping the single action button
            val columnPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)

            val currentNode = composer.P
            val localMap = composer.n()
            val modifierRestored = p1.a_2.c(composer, paddedModifier)
            val constructor = o2.k_2.b

            // Same node setup order as in CityDropdownBox: d0, m or n0 depending on O, then
            // policy, local map, key hash and modifier.
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }

            c1.c_2.q(composer, columnPolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)

            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != currentNode) {
                ComposeOutlines.setCompositeKeyHash(currentNode, composer, currentNode, setKeyHash)
            }

            c1.c_2.q(composer, modifierRestored, o2.k_2.d)

            val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)

            // j checks the three objects, h checks defaultText and f checks the two Ints.
            // Non-short-circuit or runs all six checks on every pass.
            val changedAuth = composer.j(authViewModel)
            val changedVm = changedAuth or composer.j(viewModel)
            val changedData = changedVm or composer.j(checkoutData)
            val changedText = changedData or composer.h(defaultText)
            val changedMin = changedText or composer.f(minCharges)
            val changedMax = changedMin or composer.f(maxCharges)

            var rememberedValue = composer.N()
            // After a rebuild, the handler goes to k0, so passes where all six checks return false
            // use what N() returns.
            if (changedMax || rememberedValue == c1.m_2.a) {
                rememberedValue = ComposableLambdaFactory(
                    authViewModel,
                    viewModel,
                    checkoutData,
                    defaultText,
                    minCharges,
                    maxCharges
                )
                composer.k0(rememberedValue)
            }

            val onClick = rememberedValue as Function0<Unit>

            // ScreenLambda(text, 23) supplies the button content, so text is used both as the
            // direct text argument and inside that lambda.
            TextComposables.ActionButton(
                fieldModifier,
                text,
                onClick,
                null, null, 0.0f, 0.0f, false, null, null,
                0L, 0L, 0L, 0L, 0L,
                k1.h_2.d(-1170220114, ScreenLambda(text, 23), composer),
                composer,
                6, 196608, 32760
            )

            composer.q(true)
        } else {
            composer.T()
        }

        return Unit
    }
}
