/*
 * Draws the sticky header row of a lazy list: a column with the card surface color as its
 * background, holding label text from a SubscribedOffersResponse, then a spacer and a weighted
 * element. The class is the four-argument function the lazy list calls with its item scope, index,
 * Composer and change flags, and it never reads the scope or index. Both branches of the variant
 * switch emit the same content, so every variant value renders alike. Each call either emits the
 * whole column or calls composer.T instead.
 */
package app.subscription.ui

import layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import dimens.Dimens
import bridavex.SubscribedOffersResponse
import unnamed.ComposeOutlines
import responses.ApiResponse
import app.forms.AppText
import app.theme.ColorTokens
import spacers.Spacers
import c1.*
import z0.*
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * When content is emitted, stickyHeader must be a non-null SubscribedOffersResponse, because it is
 * cast with as and any other value throws.
 */
class StickyHeaderRenderer(
    @JvmField val stickyHeader: ApiResponse?,
    @JvmField val variant: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The 0 branch and the else branch are line-for-line the same, so a change made to one
        // must be copied to the other to keep them alike.
        when (variant) {
            0 -> {
                // The second argument is false only when changed has bit 128 set and bit 1 clear:
                // changed = 128 gives false, while 129 or 0 give true.
                if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
                    val modifier = p1.o_2.b
                    val backgroundModifier = androidx.compose.foundation.a_2.background(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        ColorTokens.cardSurface,
                        w1.h0_2.a
                    )
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, backgroundModifier)
                    val nodeFactory = o2.k_2.b
                    // On this path composer.d0() is called here and composer.q(true) at the end of
                    // the branch, with the node setup, text, spacer and weight steps in between in
                    // this order.
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The three c1.c_2.q calls hand over the column policy, the local map and the
                    // materialized background modifier, each with its own o2.k_2 field. The key
                    // hash update sits between the second and third calls.
                    c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    val label = (stickyHeader as SubscribedOffersResponse).subscribedOffersLabel
                    // A null label shows as empty text rather than hiding the row.
                    val text = label ?: ""
                    val textStyle = (composer.l(z0.qc_2.a) as z0.pc).e
                    val textColor = ColorTokens.headerText
                    // Dimens.scaled converts 17 and 20 on every call, so these spacing values
                    // follow whatever scaling Dimens applies for this composer.
                    AppText.text(
                        text,
                        textStyle,
                        androidx.compose.foundation.layout.b_2.o(
                            modifier, Dimens.scaled(17, composer), Dimens.scaled(20, composer), 0.0f, 0.0f, 12
                        ),
                        textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                    )
                    Spacers.heightSpacer(5, composer, modifier, composer)
                    // The weight is the constant 1.0, which passes the greater-than-zero check, so
                    // the message is never raised here; any new weight must stay positive.
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    i0.c_2.a(composer, LayoutWeightElement(1.0f, true))
                    composer.q(true)
                } else {
                    // Taken when the change-flag test fails; no header content is emitted in this
                    // call.
                    composer.T()
                }
            }
            else -> {
                // Same flag test and output as the 0 branch; the bit example there applies here
                // too.
                if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
                    val modifier = p1.o_2.b
                    val backgroundModifier = androidx.compose.foundation.a_2.background(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        ColorTokens.cardSurface,
                        w1.h0_2.a
                    )
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, backgroundModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    val label = (stickyHeader as SubscribedOffersResponse).subscribedOffersLabel
                    val text = label ?: ""
                    val textStyle = (composer.l(z0.qc_2.a) as z0.pc).e
                    val textColor = ColorTokens.headerText
                    AppText.text(
                        text,
                        textStyle,
                        androidx.compose.foundation.layout.b_2.o(
                            modifier, Dimens.scaled(17, composer), Dimens.scaled(20, composer), 0.0f, 0.0f, 12
                        ),
                        textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                    )
                    Spacers.heightSpacer(5, composer, modifier, composer)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    i0.c_2.a(composer, LayoutWeightElement(1.0f, true))
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
    }
}
