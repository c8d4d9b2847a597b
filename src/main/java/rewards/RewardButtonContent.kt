/*
 * Composes the inside of a reward button in one of two layouts chosen by variant. Variant 0 places
 * a 16f icon, a 7f spacer and an 11 sdp label directly into the caller's layout. Any other value
 * wraps a 17 sdp icon, a 4-step gap and a 9 sdp label in a padded row node of its own. iconRes and
 * label feed both layouts, and the scope argument is never read.
 */
package rewards

import app.forms.TextComposables
import app.util4.AppHelpers
import kotlin.jvm.functions.Function3
import spacing.Spacers
import theme.AppColors
import unnamed.ComposeOutlines
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import z2.*
import androidx.compose.runtime.Composer

/**
 * variant is compared only with 0, so 1, 2 or -1 all take the row layout.
 */
class RewardButtonContent(
    val iconRes: Int,
    val variant: Int,
    val label: String,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(innerComposerScope: Any, composer: Composer, i: Int) {
        when (variant) {
            0 -> {
                // Icon and label inside a custom button
                if (composer.Q(i and 1, i and 17 != 16)) {
                    val baseModifier = p1.o_2.b
                    // These sizes are raw 16f and 7f values and are not passed through
                    // AppHelpers.sdpToDp, unlike the sizes in the row layout.
                    val iconModifier = androidx.compose.foundation.layout.c_2.n(baseModifier, 16f)
                    yp.c_2.f(
                        yp.c_2.G(iconRes, composer, 0),
                        "",
                        iconModifier,
                        null,
                        m2.j_2.f,
                        0.0f,
                        null,
                        composer,
                        25008,
                        104
                    )
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.r(baseModifier, 7f))

                    // The label style copies field l of the value read via composer.l(qc_2.a),
                    // with AppHelpers.sdpToSp(11) in the size position. It is drawn in
                    // AppColors.buttonLabelColor.
                    val labelTypography = z2.m0_2.a(
                        (composer.l(qc_2.a) as pc).l, 0L, AppHelpers.sdpToSp(11, composer),
                        null, null, 0L, 0, 0L, null, 16777213
                    )
                    val labelColor = AppColors.buttonLabelColor
                    TextComposables.text(
                        label,
                        labelTypography,
                        null,
                        labelColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012
                    )
                } else {
                    composer.T()
                }
            }
            else -> {
                // Icon and label row inside a card
                if (composer.Q(i and 1, i and 17 != 16)) {
                    // The four padding values are 3, 3, 9 and 3 sdp, passed in the order the names
                    // give them: start, top, end, bottom.
                    val paddingStart = AppHelpers.sdpToDp(3, composer)
                    val paddingTop = AppHelpers.sdpToDp(3, composer)
                    val paddingBottom = AppHelpers.sdpToDp(3, composer)
                    val paddingEnd = AppHelpers.sdpToDp(9, composer)
                    val baseModifier = p1.o_2.b
                    val rowModifier = androidx.compose.foundation.layout.b_2.n(
                        baseModifier, paddingStart, paddingTop, paddingEnd, paddingBottom
                    )
                    // Unlike variant 0, this branch opens its own layout node with d0(). That node
                    // must be closed by the q(true) at the end of the branch.
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val composedModifier = p1.a_2.c(composer, rowModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, composedModifier, o2.k_2.d)

                    val layoutModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.f(baseModifier, AppHelpers.sdpToDp(17, composer)),
                        AppHelpers.sdpToDp(17, composer)
                    )
                    // The icon uses 17 sdp for both size values and passes "play" as its string
                    // argument, where variant 0 passes an empty string.
                    yp.c_2.f(
                        yp.c_2.G(iconRes, composer, 0),
                        "play",
                        layoutModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )

                    Spacers.sizedGap(4, 0, composer, 6, 2)

                    // The label is smaller than in variant 0. It uses field f at
                    // AppHelpers.sdpToSp(9), with 0L passed in the color position instead of
                    // AppColors.buttonLabelColor.
                    val labelTypography = z2.m0_2.a(
                        (composer.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(9, composer),
                        null, null, 0L, 0, 0L, null, 16777213
                    )

                    TextComposables.text(
                        label,
                        labelTypography,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        1020
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
    }

}
