/*
 * Lays out one Int as a column whose only child is the number's decimal text, styled from the
 * theme style read through qc_2.a with its size replaced by ScaledDimens.scaledSp(11). The column
 * node gets its measure policy, local map and materialized fill modifier written in that order
 * before the text is added under it.
 */
package app.pagination

import androidx.compose.runtime.Composer
import dimens.ScaledDimens
import androidx.compose.foundation.layout.ColumnScope
import app.forms.AppText
import unnamed.ComposeOutlines
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import z2.*

/**
 * Shows amount as centred text at a scaled 11 sp. Its layout matches mode 0 of
 * ProvisioningCardContent, but it is typed to a ColumnScope scope.
 */
class AmountCardContent(@JvmField val amount: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Example: changed 16 gives 16 and 0x11 = 16, so the second argument is false; changed 17
        // gives 17, so it is true.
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
            // toString gives plain digits with no grouping, so 1500 shows as 1500 and -3 as -3.
            AppText.text(
                amount.toString(),
                m0_2.a((composer.l(qc_2.a) as pc).k, 0L, ScaledDimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
            )
            composer.q(true)
        } else {
            composer.T()
        }
    }
}
