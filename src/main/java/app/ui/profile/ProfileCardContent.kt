/*
 * Composes ProfileForm.content inside one padded layout node, for a slot that supplies
 * PaddingValues and a change mask. The node setup uses the same call order as variant 1 of
 * ProfileBodyLambda.
 */
package app.ui.profile

import i0.d
import app.language.LocalizedLabels
import app.profile3.ViewModel2
import app.profileform.ProfileForm
import app.ui.theme.Dimens
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import i0.h_2
import i0.q_2
import o2.k_2
import app.rewards.model.a_2
import app.rewards.model.o_2
import c1.*

class ProfileCardContent(
    val viewModel: ViewModel2,
    val enabled: Boolean,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val profileState: Lazy<LocalizedLabels>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(contentPadding: PaddingValues, composer: Composer, i: Int) {
        var i2 = i
        // Bits 1 and 2 of i are filled in only when both are clear: 4 when
        // composer.h(contentPadding) is true, 2 otherwise.
        if ((i2 and 6) == 0) {
            i2 = i2 or if (composer.h(contentPadding)) 4 else 2
        }
        // For example, i = 16 becomes 18 when h is false, and (18 and 19) == 18 gives Q false as
        // its second argument. With h true it becomes 20, and (20 and 19) = 16 gives true.
        if (composer.Q(i2 and 1, (i2 and 19) != 18)) {
            // Top padding comes from the surrounding content padding, the sides use the scaled dimension
            val top = contentPadding.d()
            val start = Dimens.scaled(17, composer)
            val end = Dimens.scaled(17, composer)
            val modifier = androidx.compose.foundation.layout.b_2.o(o_2.b, start, top, end, 0.0f, 8)
            val measurePolicy = q_2.a(h_2.c, p1.c_2.m, composer, 0)
            val currentCompositeKeyHash = composer.P
            val currentCompositionLocalMap = composer.n()
            val materializeModifier = a_2.c(composer, modifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, measurePolicy, k_2.f)
            c1.c_2.q(composer, currentCompositionLocalMap, k_2.e)
            val setCompositeKeyHash = k_2.g
            if (composer.O || composer.N() != currentCompositeKeyHash) {
                unnamed.d_2.x(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            c1.c_2.q(composer, materializeModifier, k_2.d)
            // Reading profileState.value here initializes the Lazy on first use. The last argument
            // is 0, whereas variant 0 of ProfileBodyLambda passes c1.c_2.u(1).
            ProfileForm.content(viewModel, enabled, showHeader, profileState.value, showFooter, composer, 0)
            composer.q(true)
            return
        }
        composer.T()
    }
}
