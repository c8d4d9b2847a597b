/*
 * Draws the body of a subscription or bolton card as composable content, with one of two layouts
 * chosen by type. Type 0 builds a padded column. Its title row shows the package name at weight
 * 0.65 beside nested PackageCardLambda content. The column then lists each category item through
 * renderServiceItem and ends with an element sized from 9 sdp. Any other type builds a plain
 * column and hands the held value to renderSubscriptionCard, which creates a type 0 instance of
 * this class, so the two branches nest. Both branches cast the composer and flag arguments and
 * return Unit.
 */
package app.subscription.screen

import layout.LayoutWeightElement
import app.analytics4.ScreenUtils
import app.theme.ColorTokens
import subscription.dto.PackageDetailsResponse
import app.analytics4.ScreenUtils as ErrorResponse
import textviews.TextViews
import c1.*
import z0.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection

/**
 * The held value is typed under the ErrorResponse alias, but type 0 reads it as a
 * PackageDetailsResponse, so a non-null value of another type fails that cast.
 */
class SubscriptionCardLambda(val unsubscribeButton: ErrorResponse?, val type: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        when (type) {
            0 -> {
                val composer = composerArg as Composer
                val changed = flags as Int
                // Worked flags: changed = 16 gives Q(0, false), and changed = 17 gives Q(1, true).
                // When Q returns false, nothing in the card is drawn and only composer.T is
                // called.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The sdp values go through ScreenUtils.sdpToDp: 20 for the top and 15 for
                    // each of the other three sides.
                    val top = ScreenUtils.sdpToDp(20, composer)
                    val bottom = ScreenUtils.sdpToDp(15, composer)
                    val start = ScreenUtils.sdpToDp(15, composer)
                    val end = ScreenUtils.sdpToDp(15, composer)
                    val modifier = p1.o_2.b
                    val padded = androidx.compose.foundation.layout.b_2.n(modifier, start, top, end, bottom)

                    // Column holding the card content
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = p1.a_2.c(composer, padded)
                    val factory = o2.k_2.b
                    // The title row below repeats this same sequence with its own policy, locals,
                    // hash and modifier, reusing the factory and setter values fetched here for
                    // the column.
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, columnLocals, setLocals)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != columnHash) {
                        unnamed.d_2.x(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, columnModifier, setModifier)

                    // Title row
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val rowPolicy = i0.k1_2.a(i0.h_2.g, p1.c_2.j, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowHash) {
                        unnamed.d_2.x(rowHash, composer, rowHash, setHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, setModifier)
                    if (!(0.65f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title text gets a weight of 0.65 with the fill flag set to true.
                    val element = LayoutWeightElement(0.65f, true)
                    val card = unsubscribeButton
                    // A null card gives an empty title instead of an error.
                    val packageName = (card as PackageDetailsResponse?)?.packageName ?: ""
                    val titleColor = ColorTokens.titleText
                    TextViews.AppText(
                        packageName,
                        (composer.l(z0.qc_2.a) as z0.pc).e,
                        element,
                        titleColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        976
                    )
                    // The nested PackageCardLambda content is given a fixed LayoutDirection.Ltr
                    // value rather than one read from the composer.
                    c1.c_2.a(p2.s1_2.n.a(LayoutDirection.Ltr), k1.h_2.d(26821381, PackageCardLambda(card), composer), composer, 56)
                    composer.q(true)

                    // A null card or a null category list takes group 122556868 and draws no
                    // items; an empty list also draws nothing. Otherwise each item goes to
                    // renderServiceItem in list order.
                    val category = if (card != null) (card as PackageDetailsResponse).category else null
                    if (category == null) {
                        composer.Z(122556868)
                    } else {
                        composer.Z(122556869)
                        for (it in category) {
                            renderServiceItem(it, composer, 0)
                        }
                    }
                    composer.q(false)
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, ScreenUtils.sdpToDp(9, composer)))
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }

            else -> {
                // Any type other than 0 builds a column from a modifier given 15 sdp and 0.0f,
                // then nests the held value through renderSubscriptionCard.
                val composer = composerArg as Composer
                val changed = flags as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val horizontal = ScreenUtils.sdpToDp(15, composer)
                    val padded = androidx.compose.foundation.layout.b_2.m(p1.o_2.b, horizontal, 0.0f, 2)
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = p1.a_2.c(composer, padded)
                    val factory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                    c1.c_2.q(composer, columnLocals, o2.k_2.e)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != columnHash) {
                        unnamed.d_2.x(columnHash, composer, columnHash, setHash)
                    }
                    c1.c_2.q(composer, columnModifier, o2.k_2.d)
                    renderSubscriptionCard(unsubscribeButton, composer, 0)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
