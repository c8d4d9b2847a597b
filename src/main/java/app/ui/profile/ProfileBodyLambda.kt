/*
 * Packs three composable bodies into one Function2. Each public constructor fixes variant to 0, 1
 * or 2 and stores its last object argument in profileState. invoke casts viewModel and
 * profileState back to the types that variant's constructor took, so a variant and its stored
 * types must stay paired or a ClassCastException follows. Variants 0 and 2 forward to
 * ProfileForm.content and RechargeScreenKt.content. Variant 1 builds a node that holds a
 * full-width next button and a spacer.
 */
package app.ui.profile

import app.forms.TextComposables
import spacing.AppUtils
import app.language.LocalizedLabels
import app.payment.ui4.RechargeScreenKt
import app.payment4.PaymentModel
import app.profile3.ViewModel2
import app.profileform.ProfileForm
import app.ui.labels.LabelContent
import app.ui.theme.Dimens
import c1.m_2
import androidx.compose.runtime.Composer
import i0.q_2
import o2.k_2
import app.rewards.model.a_2
import app.rewards.model.o_2
import c1.*

public class ProfileBodyLambda private constructor(
    val variant: Int,
    val viewModel: Any?,
    val flagB: Boolean,
    val flagC: Boolean,
    val flagD: Boolean,
    val profileState: Any?
) : Function2<Any, Any, Any> {
    // In variant 0, profileState holds the LocalizedLabels that invoke passes to
    // ProfileForm.content.
    public constructor(
        viewModel: ViewModel2,
        flagB: Boolean,
        flagC: Boolean,
        labels: LocalizedLabels,
        flagD: Boolean,
        flags: Int
    ) : this(
        0,
        viewModel,
        flagB,
        flagC,
        flagD,
        labels
    )

    // In variant 1, profileState holds a Lazy of labels, which is handed to LabelContent for the
    // button text.
    public constructor(
        viewModel: ViewModel2,
        flagB: Boolean,
        flagC: Boolean,
        flagD: Boolean,
        labels: Lazy<LocalizedLabels>
    ) : this(
        1,
        viewModel,
        flagB,
        flagC,
        flagD,
        labels
    )

    // In variant 2, profileState holds the Function0 that invoke hands to RechargeScreenKt.content
    // as its action.
    public constructor(
        viewModel: PaymentModel,
        flagB: Boolean,
        flagC: Boolean,
        flagD: Boolean,
        enabledFn: Function0<Unit>,
        flags: Int
    ) : this(
        2,
        viewModel,
        flagB,
        flagC,
        flagD,
        enabledFn
    )

    override fun invoke(any: Any, any2: Any): Any {
        when (variant) {
            0 -> {
                var viewModel = this.viewModel as ViewModel2
                var labels = this.profileState as LocalizedLabels
                var composer = any as Composer
                // The last argument to ProfileForm.content comes from c1.c_2.u(1), not from any2.
                var a: Int = c1.c_2.u(1)
                ProfileForm.content(
                    viewModel,
                    flagB,
                    flagC,
                    labels,
                    flagD,
                    composer,
                    a
                )
                return Unit
            }
            1 -> {
                var viewModel = this.viewModel as ViewModel2
                var composer = any as Composer
                var changed: Int = any2 as Int
                // Only bits 0 and 1 of changed are read: changed 2 gives Q(0, false) and changed 3
                // gives Q(1, true). A false result skips the whole body and calls composer.T()
                // instead.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val currentCompositeKeyHash = composer.P
                    val currentCompositionLocalMap = composer.n()
                    val modifierCompanion = o_2.b
                    val materializeModifier = a_2.c(composer, modifierCompanion)
                    val factory = k_2.b
                    // These node steps run in the same order as in ProfileCardContent: first d0(),
                    // then m(factory) when composer.O is true or n0() otherwise, then the measure
                    // policy, the locals map, the key hash and the modifier.
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, k_2.f)
                    c1.c_2.q(composer, currentCompositionLocalMap, k_2.e)
                    val setCompositeKeyHash = k_2.g
                    // The key hash setter runs when composer.O is true or when composer.N()
                    // differs from the hash read at the start.
                    if (composer.O || composer.N() != currentCompositeKeyHash) {
                        unnamed.d_2.x(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    c1.c_2.q(composer, materializeModifier, k_2.d)
                    // The button modifier wraps modifierCompanion with a 1.0f fraction and then
                    // applies Dimens.scaled(17) and 0.0f.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                        Dimens.scaled(17, composer),
                        0.0f,
                        2
                    )
                    // The Boolean or does not short-circuit, so j and all three i checks run on
                    // each pass through this branch, and any true result rebuilds the handler.
                    val viewModelChanged = composer.j(viewModel)
                    val first = flagB
                    val firstChanged = viewModelChanged or composer.i(first)
                    val second = flagC
                    val secondChanged = firstChanged or composer.i(second)
                    val third = flagD
                    val anyChanged = secondChanged or composer.i(third)
                    // The click handler is remembered until the view model or one of the flags changes
                    var onClick = composer.N()
                    if (anyChanged || onClick === m_2.a) {
                        // ProfileNextAction gets the same three flag values that the change checks
                        // used, so the stored handler matches its keys.
                        onClick = ProfileNextAction(viewModel, first, second, third)
                        composer.k0(onClick)
                    }
                    TextComposables.button(
                        buttonModifier,
                        "COMMON_SCREEN_btn_next",
                        onClick as Function0<Unit>,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        k1.h_2.d(1758923437, LabelContent(this.profileState as Lazy<LocalizedLabels>, 3), composer),
                        composer,
                        48,
                        196608,
                        32760
                    )
                    // A 35-unit spacer follows the button inside the same node, before
                    // composer.q(true).
                    AppUtils.verticalSpacer(35, composer, 6)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                var viewModel = this.viewModel as PaymentModel
                var action = this.profileState as Function0<Unit>
                var composer = any as Composer
                var changed: Int = c1.c_2.u(1)
                RechargeScreenKt.content(viewModel, flagB, flagC, flagD, action, composer, changed)
                return Unit
            }
        }
    }
}
