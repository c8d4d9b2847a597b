/*
 * Draws an add-on price label or hands off to one of two add-on views, chosen by kind. Kinds 0 and
 * 1 pass value to AddonViews.AddonItemContent or AddonItemDetails. Any other kind builds a row
 * with a fixed "Rs. " prefix followed by the price text, both in ColorTokens.priceColor. The price
 * is read by casting value to AddonListItemResponse.
 */
package app.ui.screens2

import addons.AddonViews
import ixsavex.response.AddonListItemResponse
import unnamed.RuntimeUtils
import app.theme.ColorTokens
import app.forms.TextComposables
import app.util4.AppHelpers
import kotlin.jvm.functions.Function2
import offers.AddonItem
import c1.*
import z0.*
import z2.*
import androidx.compose.runtime.Composer

/**
 * value may be null: kinds 0 and 1 pass it on unchanged, and the price branch turns a null value
 * or a null price into an empty string.
 */
class PriceLabelContent(val value: AddonItem?, val kind: Int) : Function2<Composer, Int, Unit> {

    /**
     * The middle argument is discarded, so this builds the same object as the primary constructor
     * given the same value and kind.
     */
    constructor(value: AddonItem?, ignored: Int, kind: Int) : this(value, kind)

    override operator fun invoke(composer: Composer, key: Int) {
        when (kind) {
            // Both delegating kinds pass c1.c_2.u(1) in place of the key received here.
            0 -> AddonViews.AddonItemContent(value, composer, c1.c_2.u(1))
            1 -> AddonViews.AddonItemDetails(value, composer, c1.c_2.u(1))
            else -> {
                // The row is built only when composer.Q returns true for bit 0 of key and for
                // whether the low two bits differ from 2. For example, key 2 passes 0 and false,
                // and key 3 passes 1 and true. Otherwise only composer.T runs.
                if (composer.Q(1 and key, (key and 3) != 2)) {
                    // Emit a row node, then apply its measure policy, locals and modifier.
                    val measurePolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val modifier = p1.a_2.c(composer, p1.o_2.b)
                    val nodeFactory = o2.k_2.b
                    composer.d0()

                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }

                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setCompoundKey = o2.k_2.g

                    if (composer.O || composer.N() != compoundKey) {
                        // RuntimeUtils.updateNodeInt runs when composer.O is true or when
                        // composer.N() differs from the key saved before the node was started.
                        RuntimeUtils.updateNodeInt(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    c1.c_2.q(composer, modifier, o2.k_2.d)
                    val component = z0.qc_2.a
                    // The prefix uses field k of the value looked up for z0.qc_2.a, while the
                    // price style starts from field e of the same lookup.
                    val color = (composer.l(component) as z0.pc).k

                    TextComposables.Text(
                        "Rs. ",
                        color,
                        null,
                        ColorTokens.priceColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3078,
                        980
                    )
                    val typography = composer.l(component)
                    // The price style takes that base and passes 14 ssp converted to sp as its
                    // third argument, leaving the other arguments at zero or null.
                    val priceStyle = z2.m0_2.a(
                        (typography as z0.pc).e,
                        0L,
                        AppHelpers.sspToSp(14, composer),
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        16777213
                    )
                    // The nullable cast accepts null, but a non-null value of any other AddonItem
                    // type throws ClassCastException; a null value or a null price gives an empty
                    // string.
                    val vasFixedTaxInclusive = ((value as AddonListItemResponse?)?.price ?: "")
                    TextComposables.Text(
                        vasFixedTaxInclusive,
                        priceStyle,
                        null,
                        ColorTokens.priceColor,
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
