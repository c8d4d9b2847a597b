package app.feature.help

import app.compose2.TopBar
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.ui.actions.ScheduleActionRunner
import app.ui.actions.ScreenSlotLambda
import app.util4.AppHelpers
import c1.m_2
import androidx.compose.runtime.Composer
import i0.k1_2
import i0.q_2
import app.rewards.model.o_2
import unnamed.ComposeHelpers as ComposeSupport
import kotlin.Lazy
import c1.*

/**
 * The scheduled payments' top bar (17: the "Schedule payments" title, back) and bottom bar (18: the add-new-payment
 * button while the list is empty): the first commit's ScreenContent indices 17 and 18, moved here whole as that file's
 * other indices stay out of the build (ScreenContent forwards these two here). Their clicks are LazyActionRunner's
 * schedule kinds (16 back, 15 add), moved out the same way (ScheduleActionRunner).
 */
class ScheduleBars(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val stringsLazy: Lazy<Any?>,
    @JvmField val screenIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (screenIndex) {
            17 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_schedule_payments")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = ScheduleActionRunner(viewModelLazy, 16)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            18 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // This is the only place the view model is read as
                    // ScheduleNewPaymentViewModel. The cast throws if viewModelLazy yields another
                    // type.
                    val uiState = c1.c_2.e((viewModelLazy.value as ScheduleNewPaymentViewModel).availableRecipientsWrapper, composer)
                    // This cast throws if the observed value is null or not a List. The
                    // add-payment block is drawn only for an empty list, and a list with one or
                    // more entries draws nothing.
                    if ((uiState.value as List<*>).isEmpty()) {
                        // The empty path and the non-empty path pass different constants to
                        // composer.Z. Each path then closes with its own composer.q call, so the
                        // sequence stays balanced whichever path runs.
                        composer.Z(-255016263)
                        // Column node, emitted directly through the composer
                        val columnPolicy = q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                        // The key hash and locals are read before composer.d0(). They are written
                        // into the node only after the composer.O check picks composer.m or
                        // composer.n0.
                        val columnKeyHash = composer.P
                        val columnLocals = composer.n()
                        val modifier = o_2.b
                        val columnModifier = p1.a_2.c(composer, modifier)
                        val constructor = o2.k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        val setMeasurePolicy = o2.k_2.f
                        c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                        val setLocals = o2.k_2.e
                        c1.c_2.q(composer, columnLocals, setLocals)
                        val setKeyHash = o2.k_2.g
                        // The key hash is applied only when composer.O is true or the stored value
                        // differs from columnKeyHash. A repeat call with the same hash skips this
                        // work.
                        if (composer.O || composer.N() != columnKeyHash) {
                            ComposeSupport.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        val setModifier = o2.k_2.d
                        c1.c_2.q(composer, columnModifier, setModifier)
                        // Row node inside the column
                        val rowModifier = androidx.compose.foundation.layout.b_2.m(
                            modifier,
                            AppHelpers.sdpToDp(17, composer),
                            0f,
                            2
                        )
                        // The row repeats the column's steps in the same order: policy, key hash,
                        // locals, modifier, then d0. The only differences are the row policy and
                        // the padded modifier.
                        val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.n()
                        val materializedRowModifier = p1.a_2.c(composer, rowModifier)
                        composer.d0()
                        if (composer.O) {
                            // The row reuses the column's constructor value, o2.k_2.b.
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        // The row reuses the setters captured for the column, setMeasurePolicy,
                        // setLocals, setKeyHash and setModifier, so their order here must match
                        // the column.
                        c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                        c1.c_2.q(composer, rowLocals, setLocals)
                        if (composer.O || composer.N() != rowKeyHash) {
                            ComposeSupport.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        c1.c_2.q(composer, materializedRowModifier, setModifier)
                        val modifier2 = androidx.compose.foundation.layout.c_2.d(modifier, 1f)
                        val text = "SCHEDULE_PAYMENTS_SCREEN_btn_add_new_payment"
                        val viewModelChanged = composer.j(viewModelLazy)
                        var onClick = composer.N()
                        // This follows the same caching rule as the top bars, with code 15. A
                        // change of viewModelLazy swaps the button's action on the next call.
                        if (viewModelChanged || onClick == m_2.a) {
                            onClick = ScheduleActionRunner(viewModelLazy, 15)
                            composer.k0(onClick)
                        }
                        val modifier3 = null
                        val contentPadding = null
                        val width = 0f
                        val height = 0f
                        val enabled = false
                        val shape = null
                        val colors = null
                        TextComposables.button(
                            modifier2,
                            text,
                            onClick as () -> Unit,
                            modifier3,
                            contentPadding,
                            width,
                            height,
                            enabled,
                            shape,
                            colors,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            k1.h_2.d(1675593179, ScreenSlotLambda(stringsLazy, 11), composer),
                            composer,
                            54,
                            196608,
                            32760
                        )
                        // composer.q(true) and endLayoutGroups close what this path opened. Adding
                        // or removing a nested node above means changing these closing calls to
                        // match.
                        composer.q(true)
                        ComposeSupport.closeGroupsWithSpacer(20, 6, composer, true, false)
                    } else {
                        // The non-empty path opens with its own Z constant and closes right away
                        // with composer.q(false), so it emits no content.
                        composer.Z(-257303040)
                        composer.q(false)
                    }
                } else {
                    composer.T()
                }
            }
        }
    }
}
