/*
 * Draws one of three pieces of content chosen by mode, using value either as the number to show or
 * as an index. Mode 0 is the same centred 11 sp number column as AmountCardContent; mode 1 draws a
 * tab indicator; any other mode draws a padded full-width row with a localized credit-limit label
 * built around value. Mode 0 and the other modes each emit a layout node behind the same
 * changed-mask check, while mode 1 has no such check and composes the indicator each time it is
 * invoked.
 */
package app.pagination

import androidx.compose.runtime.Composer
import dimens.ScaledDimens
import localization.Localizer
import theme.AppColors
import app.forms.AppText
import unnamed.ComposeOutlines
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import z2.*

class ProvisioningCardContent(@JvmField val value: Int, @JvmField val mode: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // mode is fixed at construction, so one instance always renders the same branch.
        when (mode) {
            0 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = i0.q_2.a(i0.h_2.e, p1.c_2.n, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, fillModifier)
                    val nodeFactory = o2.k_2.b
                    // emits the column's layout node
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    AppText.text(
                        value.toString(),
                        m0_2.a((composer.l(qc_2.a) as pc).k, 0L, ScaledDimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            1 -> {
                // In mode 1 the scope must be a List whose element at value is a TabPosition; any
                // other scope, or an index outside 0 until size, throws here.
                val tabPositions = scope as List<*>
                val tabPosition = tabPositions[value] as androidx.compose.material3.TabPosition
                // The indicator is scaledDp(100) wide and a fixed 1.5 dp tall, drawn in
                // AppColors.tabIndicator at the selected tab's offset.
                val indicatorWidth = ScaledDimens.scaledDp(100, composer)
                // material3's TabRowDefaults.PrimaryIndicator at the tab's offset (compiled form: the Composer last)
                runtime.compose(composer) {
                    androidx.compose.material3.TabRowDefaults.PrimaryIndicator(
                        with(androidx.compose.material3.TabRowDefaults) { androidx.compose.ui.Modifier.tabIndicatorOffset(tabPosition) },
                        androidx.compose.ui.unit.Dp(indicatorWidth),
                        androidx.compose.ui.unit.Dp(1.5f),
                        AppColors.tabIndicator,
                    )
                }
            }

            else -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The row fills the full width and passes scaledDp(13) for both values given
                    // to b_2.l.
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f),
                        ScaledDimens.scaledDp(13, composer),
                        ScaledDimens.scaledDp(13, composer)
                    )
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = p1.a_2.c(composer, rowModifier)
                    val nodeFactory = o2.k_2.b
                    // emits the row's layout node
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materializedModifier, o2.k_2.d)
                    // The label comes from the Localizer held by Koin, fetched on every pass
                    // through this branch, and is passed with "_" and the value's digits to I0
                    // before being drawn in AppColors.cardText.
                    AppText.text(
                        ao.i_2.I0(
                            org.koin.java.KoinJavaComponent.get<Localizer>(Localizer::class.java).getString("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit_text"),
                            "_",
                            value.toString()
                        ),
                        (composer.l(qc_2.a) as pc).k,
                        null,
                        AppColors.cardText,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        980
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
    }
}
