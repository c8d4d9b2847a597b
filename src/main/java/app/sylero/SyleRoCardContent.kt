/*
 * Builds a Compose card body whose layout depends on the variant field: 0 gives a padded outer row
 * with a SIM drawable and a column of two cards, and 1 or 2 gives a label, a value from the
 * response and a clickable icon. Variant 0 nests two new instances, with variants 1 and 2, as the
 * content of its two cards and passes its own activity and response to both. Inside each branch,
 * every layout node is built by the same fixed sequence of composer calls, and the branch ends
 * with one q(true) per d0 call it made. Variants 1 and 2 differ only in the label text, the
 * response field shown and the index given to SyleRoClickAction.
 */
package app.sylero

import android.app.Activity
import layout.LayoutWeightElement
import spacing.AppUtils
import app.theme.AppColors
import app.util4.AppHelpers
import caltetia.ProvisionResponse
import app.forms.TextComposables
import unnamed.RuntimeUtils
import c1.*
import z0.*
import z2.*
import androidx.compose.runtime.Composer

/**
 * Card body of the PIN/PUK screen.
 *
 * [variant] 0 lays out the SIM image next to the PIN and PUK cards,
 * 1 is the content of the PIN card and 2 the content of the PUK card.
 */
class SyleRoCardContent(
    val activity: Activity,
    val response: ProvisionResponse?,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Casts composerArg to Composer and changedArg to Int for every variant, so an argument of
     * another type throws ClassCastException. scope is never read, and Unit is returned on every
     * path.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Only 0 and 1 are matched explicitly, so every other value falls into the else branch,
        // and 2, 3 or -1 all render the PUK layout.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is false only when bit 0 of changed is clear and bit 4 is
                // set. For changed = 16, 16 and 0x11 is 16, so it is false. For 17 the masked
                // value is 17 and for 0 it is 0, so both give true. The same test opens every
                // branch.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Top and bottom use 39 while start and end use 15. The four values are passed
                    // to b_2.n in the order start, top, end, bottom.
                    val topPadding = AppHelpers.sdpToDp(39, composer)
                    val bottomPadding = AppHelpers.sdpToDp(39, composer)
                    val startPadding = AppHelpers.sdpToDp(15, composer)
                    val endPadding = AppHelpers.sdpToDp(15, composer)
                    // p1.o_2.b is the base modifier for every node in this branch, and the image
                    // and column modifiers below are built on it as well.
                    val modifier = p1.o_2.b
                    val paddedModifier = androidx.compose.foundation.layout.b_2.n(
                        modifier, startPadding, topPadding, endPadding, bottomPadding
                    )
                    val arrangement = i0.h_2.a
                    // Outer row: SIM image on one side, the two cards on the other
                    val rowPolicy = i0.k1_2.a(arrangement, p1.c_2.k, composer, 48)
                    // The value of P is read before the node is started at d0. It is the value
                    // compared with N() and passed twice to updateNodeInt further down.
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = p1.a_2.c(composer, paddedModifier)
                    // The constructor and the four setter values read from o2.k_2 in this row
                    // block are reused unchanged for the image row and for the column.
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, rowLocals, setLocals)
                    val setHash = o2.k_2.g
                    // Because || short-circuits, N() is read only when O is false, and
                    // updateNodeInt runs only when O is true or N() differs from the captured
                    // value.
                    if (composer.O || composer.N() != rowHash) {
                        RuntimeUtils.updateNodeInt(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, rowModifier, setModifier)
                    val rowScope = i0.n1_2.a
                    // The image row and the column both call rowScope.a on the same base modifier
                    // and both pass true. They differ only in the factor, 1.0f here and 1.1f for
                    // the column.
                    val imageRowModifier = rowScope.a(1.0f, modifier, true)
                    // This call passes p1.c_2.j with flag 0, while the outer row passes p1.c_2.k
                    // with 48.
                    val imageRowPolicy = i0.k1_2.a(arrangement, p1.c_2.j, composer, 0)
                    val imageRowHash = composer.P
                    val imageRowLocals = composer.n()
                    val imageRowNodeModifier = p1.a_2.c(composer, imageRowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, imageRowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, imageRowLocals, setLocals)
                    if (composer.O || composer.N() != imageRowHash) {
                        RuntimeUtils.updateNodeInt(imageRowHash, composer, imageRowHash, setHash)
                    }
                    c1.c_2.q(composer, imageRowNodeModifier, setModifier)
                    // The sim drawable has an empty content description. The call order puts the
                    // 192 value innermost and the 59 value outermost around the weighted modifier.
                    yp.c_2.f(
                        yp.c_2.G(com.telmetec.R.drawable.sim, composer, 0), "",
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.r(
                                rowScope.a(1.0f, modifier, true), AppHelpers.sdpToDp(192, composer)
                            ),
                            AppHelpers.sdpToDp(59, composer)
                        ),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    // The horizontal spacers in this file use the argument pattern (width, 0,
                    // composer, 6, 2). The vertical ones use (0, height, composer, 48, 1).
                    AppUtils.Spacer(24, 0, composer, 6, 2)
                    // This is the first of three q(true) calls in this branch. It follows the
                    // image row's d0 and comes before the column's d0.
                    composer.q(true)
                    // Column holding the PIN card above the PUK card
                    val columnModifier = rowScope.a(1.1f, modifier, true)
                    // The column uses i0.q_2.a with i0.h_2.c and p1.c_2.m. The two rows use
                    // i0.k1_2.a with i0.h_2.a.
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnHash) {
                        RuntimeUtils.updateNodeInt(columnHash, composer, columnHash, setHash)
                    }
                    c1.c_2.q(composer, columnNodeModifier, setModifier)
                    // The PUK card builds its own shape with a separate q0.f_2.b call on the same
                    // 10 value, while cardBackground is read once and shared by both cards.
                    val cardShape = q0.f_2.b(AppHelpers.sdpToDp(10, composer))
                    val cardBackground = AppColors.CardBackground
                    // The PIN card body is a new SyleRoCardContent with variant 1, and the PUK
                    // card below uses variant 2. Both receive the same activity and response as
                    // this instance.
                    z0.k8_2.d(
                        null, cardShape, z0.k8_2.r(cardBackground, composer, 6), null, null,
                        k1.h_2.d(658566557, SyleRoCardContent(activity, response, 1), composer),
                        composer, 196608, 25
                    )
                    // This spacer of height 8 is the only element between the two cards in the
                    // column.
                    AppUtils.Spacer(0, 8, composer, 48, 1)
                    // This card takes the same arguments as the PIN card, except for a freshly
                    // built shape, its own key and a child instance with variant 2.
                    z0.k8_2.d(
                        null, q0.f_2.b(AppHelpers.sdpToDp(10, composer)), z0.k8_2.r(cardBackground, composer, 6), null, null,
                        k1.h_2.d(1427404436, SyleRoCardContent(activity, response, 2), composer),
                        composer, 196608, 25
                    )
                    // The second and third q(true) calls follow the column and then the outer row,
                    // so this branch makes three d0 calls and three q(true) calls.
                    composer.q(true)
                    composer.q(true)
                } else {
                    // When the check fails, none of the layout above runs, and T() is the only
                    // call made on the composer.
                    composer.T()
                }
                // Both paths of this branch return Unit.
                return Unit
            }
            // This branch renders the PIN card: a weighted column with a label and a value, then a
            // spacer, then a clickable icon, all inside one padded row.
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val padding = AppHelpers.sdpToDp(10, composer)
                    val modifier = p1.o_2.b
                    // b_2.k receives one padding value of 10, while variant 0 uses b_2.n with four
                    // separate values.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifier, padding)
                    val centerVertically = p1.c_2.k
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = p1.a_2.c(composer, paddedModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, rowLocals, setLocals)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != rowHash) {
                        RuntimeUtils.updateNodeInt(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The column's modifier comes only from this element, built with 1.0f and
                    // true, and is not combined with the padded modifier.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = p1.a_2.c(composer, element)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnHash) {
                        RuntimeUtils.updateNodeInt(columnHash, composer, columnHash, setHash)
                    }
                    c1.c_2.q(composer, columnModifier, setModifier)
                    val typography = z0.qc_2.a
                    // The label and the value read two fields of the same typography object, f for
                    // the label and k for the value, and their sizes are 10 and 11.
                    TextComposables.AppText(
                        "PIN",
                        z2.m0_2.a(
                            (composer.l(typography) as z0.pc).f, 0L, AppHelpers.sspToSp(10, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 6, 1020
                    )
                    // This vertical spacer of 6 separates the label from the value inside the
                    // column.
                    AppUtils.Spacer(0, 6, composer, 48, 1)
                    val provisionResponse = response
                    // If either the response or its pin is null, the text shown is "", so AppText
                    // always receives a non-null String.
                    val pin = provisionResponse?.pin ?: ""
                    // Only the value passes AppColors.SyleRoValueColor, while the label passes 0L
                    // in the same slot.
                    TextComposables.AppText(
                        pin,
                        z2.m0_2.a(
                            (composer.l(typography) as z0.pc).k, 0L, AppHelpers.sspToSp(11, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, AppColors.SyleRoValueColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    // This first q(true) follows the column's content, so the spacer and the icon
                    // after it belong to the outer row.
                    composer.q(true)
                    // This horizontal spacer of 8 separates the weighted column from the icon at
                    // the row's end.
                    AppUtils.Spacer(8, 0, composer, 6, 2)
                    // Both card variants use the same pinpuck drawable for the icon, and only the
                    // click action behind it differs.
                    val painter = yp.c_2.G(com.telmetec.R.drawable.pinpuck, composer, 0)
                    val currentActivity = activity
                    // Recreate the click handler when the activity or the response changes
                    val invalid = composer.j(currentActivity) or composer.h(provisionResponse)
                    // The value returned by N() is kept in a var. It is replaced only under the
                    // condition below, and is otherwise reused as the click handler.
                    var onClick = composer.N()
                    // A new SyleRoClickAction is built and stored only when the check above
                    // reports a change or the stored value equals c1.m_2.a. Otherwise the handler
                    // from the previous pass is reused.
                    if (invalid || onClick == c1.m_2.a) {
                        onClick = SyleRoClickAction(currentActivity, provisionResponse, 0)
                        composer.k0(onClick)
                    }
                    // The stored value is cast to () -> Unit, so a stored object that is not a
                    // function of that type throws ClassCastException here. The icon's click
                    // modifier is built on the base modifier, not on a padded one.
                    yp.c_2.f(
                        painter, "", androidx.compose.foundation.d_2.b(modifier, null, onClick as () -> Unit, 7),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    // This second q(true) follows the outer row's content and matches the row's
                    // d0, giving two d0 calls and two q(true) calls in this branch.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                // This branch repeats variant 1 step by step and differs only in the "PUK" label,
                // the puk field and click index 1.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val padding = AppHelpers.sdpToDp(10, composer)
                    val modifier = p1.o_2.b
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifier, padding)
                    val centerVertically = p1.c_2.k
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = p1.a_2.c(composer, paddedModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, rowLocals, setLocals)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != rowHash) {
                        RuntimeUtils.updateNodeInt(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = p1.a_2.c(composer, element)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnHash) {
                        RuntimeUtils.updateNodeInt(columnHash, composer, columnHash, setHash)
                    }
                    c1.c_2.q(composer, columnModifier, setModifier)
                    val typography = z0.qc_2.a
                    TextComposables.AppText(
                        "PUK",
                        z2.m0_2.a(
                            (composer.l(typography) as z0.pc).f, 0L, AppHelpers.sspToSp(10, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 6, 1020
                    )
                    AppUtils.Spacer(0, 6, composer, 48, 1)
                    val provisionResponse = response
                    // As with the pin, a null response or a null puk shows "".
                    val puk = provisionResponse?.puk ?: ""
                    TextComposables.AppText(
                        puk,
                        z2.m0_2.a(
                            (composer.l(typography) as z0.pc).k, 0L, AppHelpers.sspToSp(11, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, AppColors.SyleRoValueColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    composer.q(true)
                    AppUtils.Spacer(8, 0, composer, 6, 2)
                    val painter = yp.c_2.G(com.telmetec.R.drawable.pinpuck, composer, 0)
                    val currentActivity = activity
                    // Recreate the click handler when the activity or the response changes
                    val invalid = composer.j(currentActivity) or composer.h(provisionResponse)
                    var onClick = composer.N()
                    // The rule is the same as in the PIN branch: a new handler is built only on a
                    // reported change or when N() returns c1.m_2.a.
                    if (invalid || onClick == c1.m_2.a) {
                        // Index 1 is the only difference from the PIN branch's handler, which
                        // passes 0 with the same activity and response.
                        onClick = SyleRoClickAction(currentActivity, provisionResponse, 1)
                        composer.k0(onClick)
                    }
                    yp.c_2.f(
                        painter, "", androidx.compose.foundation.d_2.b(modifier, null, onClick as () -> Unit, 7),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    // This closes the outer row, following the q(true) that closed the column
                    // before the spacer and the icon.
                    composer.q(true)
                } else {
                    composer.T()
                }
                // As in the other branches, Unit is returned whether or not the layout was built.
                return Unit
            }
        }
    }
}
