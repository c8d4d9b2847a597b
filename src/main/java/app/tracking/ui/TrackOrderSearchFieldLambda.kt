/*
 * Produces the track-order search UI from the TrackOrderData given at construction, branching on
 * kind. Kind 0 wraps a caller-supplied content function. It sets up a row, built from rowPolicy
 * and rowModifier, that holds the search icon, a spacer and a box built from boxPolicy. Inside the
 * box it runs content and then adds the searchTrackId hint, but only while trackId is empty. Any
 * other kind shows trackIdBtn as text. Both kinds test the changed flags through composer.Q before
 * producing anything, and call T instead when that test fails.
 */
package app.tracking.ui

import app.checkout.model.TrackOrderData
import app.util4.AppHelpers
import app.forms.TextComposables
import app.images.ImageComposables
import app.spacing.SpacerComposables
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import i0.k1_2
import i0.m_2
import app.rewards.model.o_2
import androidx.compose.ui.graphics.Color
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*

// kind 0: search field decoration with icon, inner text field and hint; any other kind: button label.
class TrackOrderSearchFieldLambda(
    @JvmField val uiState: TrackOrderData,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each kind casts its arguments unchecked, so a composer that is not an Composer or a non-Int
     * changed value throws ClassCastException.
     */
    override fun invoke(input: Any?, composerArg: Any?, changedArg: Any?): Any? = when (kind) {
        0 -> {
            // Only the Function2 interface is checked here, because type arguments are erased;
            // content is later called with the composer and the masked flags.
            @Suppress("UNCHECKED_CAST")
            val content = input as Function2<Any?, Any?, Any?>
            val composer = composerArg as Composer
            val changed = changedArg as Int
            var localChanged = changed
            // When neither the 2 bit nor the 4 bit of changed is set, the content's bit is chosen
            // here: 4 if composer.j(content) returns true, else 2. Example: changed 0 with j
            // returning true gives 4.
            if ((changed and 6) == 0) {
                localChanged = changed or if (composer.j(content)) 4 else 2
            }
            // The second argument is false only when bits 1, 2 and 16 read exactly 2 and 16.
            // Example: 18 keeps its value above because its 2 bit is set, and 18 and 19 is 18, so
            // Q gets false; 4 and 19 is 4, so Q gets true.
            if (composer.Q(localChanged and 1, (localChanged and 19) != 18)) {
                val borderColor = ColorTokens.searchBorderColor
                val shape = q0.f_2.b(10f)
                val base = o_2.b
                val rowModifier = androidx.compose.foundation.layout.b_2.o(
                    sa.f_2.m(base, 1, borderColor, shape),
                    AppHelpers.sdpToDp(10, composer), 0.0f, 0.0f, 0.0f, 14)
                val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.k, composer, 54)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                val createNode = o2.k_2.b
                // After d0, m(createNode) runs when composer.O is true and n0() runs otherwise;
                // the box below repeats this choice with the same createNode.
                composer.d0()
                if (composer.O) {
                    composer.m(createNode)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = o2.k_2.f
                // Policy, locals, key hash and modifier are applied in this order for both the row
                // and the box, each through a setter taken from o2.k_2.
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = o2.k_2.e
                c1.c_2.q(composer, rowLocals, setLocalMap)
                val setKeyHash = o2.k_2.g
                // The key hash setter runs only when composer.O is true or when N() differs from
                // the hash read before d0.
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, rowMaterialized, setModifier)
                // The icon and the spacer come after the row's modifier is set and before the
                // box's setup starts.
                ImageComposables.drawableIcon(com.telmetec.R.drawable.track_order_search_ic, "search",
                    androidx.compose.foundation.layout.c_2.n(base, AppHelpers.sdpToDp(12, composer)),
                    null, null, composer, 48, 2040)
                SpacerComposables.AppUtils_Spacer(null, 4, 0, composer, 48, 5)
                // Box holding the inner text field and the hint
                val boxPolicy = m_2.d(p1.c_2.a, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = p1.a_2.c(composer, base)
                composer.d0()
                if (composer.O) {
                    composer.m(createNode)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
                c1.c_2.q(composer, boxLocals, setLocalMap)
                if (composer.O || composer.N() != boxKeyHash) {
                    unnamed.d_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, boxMaterialized, setModifier)
                // content gets only bits 2, 4 and 8 of localChanged: 4 is passed as 4, and 18 is
                // passed as 2.
                content.invoke(composer, localChanged and 14)
                // An empty trackId selects the hint branch. Any other value still calls Z, with a
                // different key, so the q(false) below pairs with exactly one Z call on both
                // paths.
                if (uiState.trackId.length == 0) {
                    composer.Z(-1636569604)
                    val hint = uiState.searchTrackId
                    val style = m0_2.a(
                        (composer.l(qc_2.a) as pc).l,
                        0L, AppHelpers.sdpToSp(9, composer), null, null, 0L, 0, 0L, null, 16777213)
                    val hintColor = ColorTokens.hintTextColor
                    val letterSpacing = AppHelpers.sdpToSp(1, composer)
                    TextComposables.customText(
                        hint,
                        style,
                        androidx.compose.foundation.layout.b_2.i(base, 0.0f, AppHelpers.sdpToDp(2, composer), 1),
                        hintColor,
                        null, 0, letterSpacing, 0, 0, 0,
                        composer,
                        3072, 944,
                    )
                } else {
                    composer.Z(-1640906411)
                }
                // One q(false) follows the Z call of either hint branch. Then one q(true) follows
                // each of the two d0 calls, box first and row second. Adding or removing a nested
                // node needs these counts kept in step.
                composer.q(false)
                composer.q(true)
                composer.q(true)
            } else {
                // Reached when the Q test fails; none of the row, icon, box or hint code runs on
                // this path.
                composer.T()
            }
            Unit
        }

        else -> {
            val composer = composerArg as Composer
            val changed = changedArg as Int
            // This test uses bits 1 and 16 and is false only when changed and 17 is exactly 16.
            // Example: 16 gives false, while 0 and 17 both give true.
            if (composer.Q(changed and 1, (changed and 17) != 16)) {
                // The style is field f of the pc read through composer.l(qc_2.a); the cast throws
                // if that value is not a pc.
                TextComposables.customText(
                    uiState.trackIdBtn,
                    (composer.l(qc_2.a) as pc).f,
                    null,
                    Color.f,
                    null, 0, 0L, 0, 0, 0,
                    composer,
                    3072, 1012,
                )
            } else {
                composer.T()
            }
            Unit
        }
    }
}
