/*
 * Draws one of two confirmation sheets into a column, chosen by variant. Variant 0 shows the
 * block-number labels with the block logo, and every other value shows the restore-number labels
 * with the biometric alert image. Each sheet has the same shape: a spacer, a column holding the
 * image, a spacer, then a column holding the title, the body text and a row of two equally
 * weighted buttons, and finally a bottom spacer. The primary button runs onPrimaryClick and the
 * secondary runs onSecondaryClick, each wrapped in a CallbackLauncher that shares the class's
 * coroutine scope. All visible text is looked up by key through strings.
 */
package app.billing.pricing

import spacing.AppUtils
import app.language.LocalizedLabels
import app.payment.ui3.ScreenLambda
import app.remote.MiscUtils
import app.ui.screens2.CallbackLauncher
import app.util4.AppHelpers
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function3
import app.forms.TextComposables
import unnamed.RuntimeUtils
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.forms.AppText
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope

/**
 * Holds the label source, the scope handed to both click launchers, the two click callbacks and
 * the variant that picks the sheet. It has no fields besides these, and invoke does all the work.
 */
class ProvisioningSheetContent(
    private val strings: Lazy<LocalizedLabels>,
    private val scope: CoroutineScope,
    private val onPrimaryClick: (Boolean) -> Unit,
    private val onSecondaryClick: (Boolean) -> Unit,
    private val variant: Int
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Returns Unit and produces its output only through calls on composer and the composables that
     * composer is passed to, so the order of calls in each branch is the order in which content is
     * emitted.
     */
    override fun invoke(scopeCard: ColumnScope, composer: Composer, changed: Int) {
        // Only 0 has its own case, so any other value, such as 1 or -1, takes the restore branch.
        // A third sheet type would need its own case here.
        when (variant) {

            0 -> {
                // The second argument is whether changed and 0x11 differs from 16. For changed =
                // 0x10 the mask gives 16 and the argument is false; for changed = 0x11 it gives 17
                // and the argument is true. When Q returns false nothing below runs and only
                // composer.T() is called.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Every spacer except the one between the buttons passes 0 first and ends with
                    // 48 and 1; only the second number changes down the sheet: 20, 20, 10, 24, 20
                    // and 40.
                    AppUtils.SdpSpacer(0, 20, composer, 48, 1)

                    // Icon column
                    val modifier = p1.o_2.b
                    // Every modifier in this branch is built from the same base value in modifier,
                    // so changing that base affects the image, the texts and the button row
                    // together.
                    val outerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val verticalArrangement = i0.h_2.c
                    val horizontalAlignment = p1.c_2.n
                    // The inner column reuses this arrangement and alignment pair, so the image
                    // column and the text column are built from identical policy inputs.
                    val outerPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    // The key hash, the locals from composer.n() and the materialized modifier are
                    // all read before composer.d0(). The inner column and the row repeat this same
                    // three-value step in the same order.
                    val outerKeyHash = composer.P
                    val outerLocals = composer.n()
                    val outerMaterialized = p1.a_2.c(composer, outerModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // Exactly one of composer.m(nodeFactory) or composer.n0() runs, picked by
                    // composer.O. The same flag is checked again for the key hash step below.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The four setters fetched in this block are reused unchanged by the inner
                    // column and the row. All three nodes are therefore filled in the same order:
                    // measure policy, locals, key hash, modifier.
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, outerLocals, setLocals)
                    val setKeyHash = o2.k_2.g
                    // updateNodeInt runs when composer.O is true or when composer.N() differs from
                    // the hash read before composer.d0(). When neither holds, the key hash step is
                    // skipped.
                    if (composer.O || composer.N() != outerKeyHash) {
                        RuntimeUtils.updateNodeInt(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, outerMaterialized, setModifier)

                    // The image gets a modifier built by c_2.o from two 50 sdp values, each
                    // converted with AppHelpers.sdpToDp, and null as its second argument.
                    images.Images.DrawableImage(
                        R.drawable.block_logo,
                        null,
                        androidx.compose.foundation.layout.c_2.o(
                            modifier, AppHelpers.sdpToDp(50, composer), AppHelpers.sdpToDp(50, composer)
                        ),
                        null,
                        null,
                        composer,
                        48,
                        2040
                    )
                    // Each composer.d0() in this branch is matched by one later composer.q(true).
                    // This one pairs with the image column's, the one after the second button
                    // pairs with the row's, and the last one pairs with the text column's. The
                    // texts, the row and the bottom spacer therefore all fall between the text
                    // column's pair.
                    composer.q(true)

                    AppUtils.SdpSpacer(0, 20, composer, 48, 1)

                    // Texts and buttons column
                    val innerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val innerPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val innerKeyHash = composer.P
                    val innerLocals = composer.n()
                    val innerMaterialized = p1.a_2.c(composer, innerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, innerLocals, setLocals)
                    if (composer.O || composer.N() != innerKeyHash) {
                        RuntimeUtils.updateNodeInt(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, innerMaterialized, setModifier)

                    // strings is a Lazy, so the first label read here initializes it, and every
                    // later read uses the same LocalizedLabels instance.
                    val title = strings.value.getLabel("PROVISIONING_SETTINGS_SCREEN_btn_block_number")
                    val localTypography = qc_2.a
                    // The title copies field d of the typography read through
                    // composer.l(localTypography) and sets its size to sdpToSp(18). The cast to pc
                    // throws if that value has another type.
                    TextComposables.Text(
                        title,
                        m0_2.a(
                            (composer.l(localTypography) as pc).d, 0L, AppHelpers.sdpToSp(18, composer), null, null,
                            0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    AppUtils.SdpSpacer(0, 10, composer, 48, 1)
                    // Both body texts take field k of the same typography, a modifier made by
                    // b_2.m from 24 sdp, and sdpToSp(15) as their size argument.
                    AppText(
                        strings.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_toblock_number"),
                        (composer.l(localTypography) as pc).k,
                        androidx.compose.foundation.layout.b_2.m(modifier, AppHelpers.sdpToDp(24, composer), 0.0f, 2),
                        0L, null, 0, AppHelpers.sdpToSp(15, composer), 0, 0, 0, composer, 0, 952
                    )
                    AppUtils.SdpSpacer(0, 24, composer, 48, 1)

                    // The second body text repeats the first one's style, modifier and size. It
                    // follows a 24 spacer, where the first follows a 10.
                    AppText(
                        strings.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_youwill_notbe_ableto_perform_activity"),
                        (composer.l(localTypography) as pc).k,
                        androidx.compose.foundation.layout.b_2.m(modifier, AppHelpers.sdpToDp(24, composer), 0.0f, 2),
                        0L, null, 0, AppHelpers.sdpToSp(15, composer), 0, 0, 0, composer, 0, 952
                    )

                    AppUtils.SdpSpacer(0, 20, composer, 48, 1)

                    // Buttons row
                    val rowModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppHelpers.sdpToDp(17, composer), 0.0f, 2
                    )
                    // The row's policy comes from i0.k1_2.a with i0.h_2.a, p1.c_2.j and 0, where
                    // the columns pass 48. Its modifier wraps c_2.d(modifier, 1.0f) in b_2.m with
                    // 17 sdp.
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowKeyHash) {
                        RuntimeUtils.updateNodeInt(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, setModifier)

                    // Each button takes weight 1
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val primaryWeight = qi.a_2.o(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, androidx.compose.ui.Modifier, true)
                    // Kotlin's or on Booleans does not short-circuit, so composer.j(scope) and
                    // composer.h(onPrimaryClick) are both called on every pass, even when the
                    // first returns true.
                    val primaryChanged = composer.j(scope) or composer.h(onPrimaryClick)
                    var primaryClick = composer.N()
                    val empty = c1.m_2.a
                    // A new CallbackLauncher is built only when either check is true or
                    // composer.N() gave c1.m_2.a; otherwise the earlier value is used as is.
                    if (primaryChanged || primaryClick === empty) {
                        // The integer 6 goes to CallbackLauncher along with the shared scope and
                        // onPrimaryClick. The secondary button passes 7, and the restore branch
                        // passes 9 and 10.
                        primaryClick = CallbackLauncher(scope, onPrimaryClick, 6)
                        // A newly built launcher is passed to composer.k0 before it is used as the
                        // click handler. An existing launcher skips this step.
                        composer.k0(primaryClick)
                    }
                    // This cast throws if the value from composer.N() is not a () -> Unit. The
                    // primary button passes Color.j where the secondary passes 0L.
                    TextComposables.ActionButton(
                        primaryWeight, "", primaryClick as () -> Unit, null, null, 0.0f, 0.0f, false, null, null, 0L,
                        Color.j, 0L, 0L, 0L,
                        k1.h_2.d(197236030, ScreenLambda(strings, 18), composer),
                        composer, 48, 196656, 30712
                    )
                    // The spacer between the buttons reverses the usual pair, passing 10 first and
                    // 0 second, and ends with 6 and 2 instead of 48 and 1.
                    AppUtils.SdpSpacer(10, 0, composer, 6, 2)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondaryWeight = qi.a_2.o(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, androidx.compose.ui.Modifier, true)
                    // This is the same test as for the primary button, run over onSecondaryClick.
                    // It compares against the c1.m_2.a value already read above.
                    val secondaryChanged = composer.j(scope) or composer.h(onSecondaryClick)
                    var secondaryClick = composer.N()
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = CallbackLauncher(scope, onSecondaryClick, 7)
                        composer.k0(secondaryClick)
                    }
                    // The label comes from ScreenLambda(strings, 19), wrapped by k1.h_2.d with its
                    // own integer constant. The trailing integers also differ from the primary
                    // button's.
                    TextComposables.ActionButton(
                        secondaryWeight, "", secondaryClick as () -> Unit, null, null, 0.0f, 0.0f, false, null, null,
                        0L, 0L, 0L, 0L, 0L,
                        k1.h_2.d(653629671, ScreenLambda(strings, 19), composer),
                        composer, 48, 196608, 32760
                    )
                    composer.q(true)

                    // This 40 bottom spacer comes before the final composer.q(true), so it is
                    // emitted inside the text column rather than after it.
                    AppUtils.SdpSpacer(0, 40, composer, 48, 1)
                    composer.q(true)
                } else {
                    // Taken only when composer.Q returns false, and the restore branch does the
                    // same. Nothing from this sheet is emitted on such a pass.
                    composer.T()
                }
            }

            else -> {
                // The same test on changed as in the variant 0 branch. The differences below are
                // the image, the label keys, the gap after the title, the single body text, and
                // the integers passed to CallbackLauncher and ScreenLambda.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    AppUtils.SdpSpacer(0, 20, composer, 48, 1)

                    // Icon column
                    val modifier = p1.o_2.b
                    val outerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val verticalArrangement = i0.h_2.c
                    val horizontalAlignment = p1.c_2.n
                    val outerPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val outerKeyHash = composer.P
                    val outerLocals = composer.n()
                    val outerMaterialized = p1.a_2.c(composer, outerModifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, outerLocals, setLocals)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != outerKeyHash) {
                        RuntimeUtils.updateNodeInt(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, outerMaterialized, setModifier)

                    // This sheet shows R.drawable.biometric_alert, built with the same 50 by 50
                    // sdp modifier as the block logo.
                    images.Images.DrawableImage(
                        R.drawable.biometric_alert,
                        null,
                        androidx.compose.foundation.layout.c_2.o(
                            modifier, AppHelpers.sdpToDp(50, composer), AppHelpers.sdpToDp(50, composer)
                        ),
                        null,
                        null,
                        composer,
                        48,
                        2040
                    )
                    composer.q(true)

                    AppUtils.SdpSpacer(0, 20, composer, 48, 1)

                    // Texts and buttons column
                    val innerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val innerPolicy = i0.q_2.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val innerKeyHash = composer.P
                    val innerLocals = composer.n()
                    val innerMaterialized = p1.a_2.c(composer, innerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, innerLocals, setLocals)
                    if (composer.O || composer.N() != innerKeyHash) {
                        RuntimeUtils.updateNodeInt(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, innerMaterialized, setModifier)

                    // Restore-number label keys replace the block-number ones; the title keeps the
                    // same 18 sdp style built from field d.
                    val title = strings.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_restore_number")
                    val localTypography = qc_2.a
                    TextComposables.Text(
                        title,
                        m0_2.a(
                            (composer.l(localTypography) as pc).d, 0L, AppHelpers.sdpToSp(18, composer), null, null,
                            0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    // The gap after the title is 8 here, where the variant 0 sheet uses 10.
                    AppUtils.SdpSpacer(0, 8, composer, 48, 1)
                    // This body text goes through TextComposables.Text rather than AppText. It
                    // passes 0L where AppText got sdpToSp(15) and ends with 1016 instead of 952,
                    // and it is the only body line before the 20 spacer.
                    TextComposables.Text(
                        strings.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_restore_number_confirmation"),
                        (composer.l(localTypography) as pc).k,
                        androidx.compose.foundation.layout.b_2.m(modifier, AppHelpers.sdpToDp(24, composer), 0.0f, 2),
                        0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016
                    )

                    AppUtils.SdpSpacer(0, 20, composer, 48, 1)

                    // Buttons row
                    val rowModifier = androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppHelpers.sdpToDp(17, composer), 0.0f, 2
                    )
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, rowLocals, setLocals)
                    if (composer.O || composer.N() != rowKeyHash) {
                        RuntimeUtils.updateNodeInt(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, setModifier)

                    // Each button takes weight 1
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val primaryWeight = qi.a_2.o(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, androidx.compose.ui.Modifier, true)
                    // Both checks still run on every pass here, and the launchers in this branch
                    // are built with 9 and 10 instead of 6 and 7.
                    val primaryChanged = composer.j(scope) or composer.h(onPrimaryClick)
                    var primaryClick = composer.N()
                    val empty = c1.m_2.a
                    if (primaryChanged || primaryClick === empty) {
                        primaryClick = CallbackLauncher(scope, onPrimaryClick, 9)
                        composer.k0(primaryClick)
                    }
                    // Button labels in this sheet come from ScreenLambda with 21 and 22. k1.h_2.d
                    // receives integer constants that differ from those of the variant 0 buttons.
                    TextComposables.ActionButton(
                        primaryWeight, "", primaryClick as () -> Unit, null, null, 0.0f, 0.0f, false, null, null, 0L,
                        Color.j, 0L, 0L, 0L,
                        k1.h_2.d(-1822930944, ScreenLambda(strings, 21), composer),
                        composer, 48, 196656, 30712
                    )
                    AppUtils.SdpSpacer(10, 0, composer, 6, 2)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondaryWeight = qi.a_2.o(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, androidx.compose.ui.Modifier, true)
                    val secondaryChanged = composer.j(scope) or composer.h(onSecondaryClick)
                    var secondaryClick = composer.N()
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = CallbackLauncher(scope, onSecondaryClick, 10)
                        composer.k0(secondaryClick)
                    }
                    TextComposables.ActionButton(
                        secondaryWeight, "", secondaryClick as () -> Unit, null, null, 0.0f, 0.0f, false, null, null,
                        0L, 0L, 0L, 0L, 0L,
                        k1.h_2.d(673206057, ScreenLambda(strings, 22), composer),
                        composer, 48, 196608, 32760
                    )
                    composer.q(true)

                    AppUtils.SdpSpacer(0, 40, composer, 48, 1)
                    // As in the other branch, the 40 bottom spacer sits before this last
                    // composer.q(true), inside the text column.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

        }
    }

}
