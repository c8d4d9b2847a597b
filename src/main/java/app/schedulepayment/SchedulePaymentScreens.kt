/*
 * Exposes static composable entry points for the schedule-payment screen. The three sheet
 * functions forward their arguments unchanged to ScheduleSheetHosts. PaymentMethodSection reads
 * two view model flows and, chosen by its index argument, renders either a card-selection row
 * through Modifier.render or a ScheduleCard. It keeps its callbacks in the composer and registers
 * itself to be called again with the same arguments. The two fields each wrap a
 * ScreenContentLambda through k1.b_2.
 */
package app.schedulepayment

import app.ixvivan.ScreenContent
import c1.m0_2
import c1.m_2
import androidx.compose.runtime.Composer
import cardselection.CardSelectionLambda
import app.offer.ui.FlagToggleAction
import k1.h_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.language.LocalizedLabels
import app.rewards.model.o_2
import androidx.compose.ui.Modifier
import schedulecard.ScheduleCard
import app.payment3.ScheduleNewPaymentViewModel
import app.rewards.ScreenContentLambda
import sheetcontent.ScreenLambda
import app.ui.screens.BooleanLaunchDispatcher
import app.ui.screens.ComposeContentLambda
import stateinit.StateInitLambda
import app.theme.ColorTokens
import u7.g_2
import app.reorder.ReorderLambda
import unnamed.RuntimeUtils
import graphics.matrix.h0_2
import z0.f7_2
import c1.*

object SchedulePaymentScreens {
    // The three sheet hosts (moved whole into ScheduleSheetHosts.kt).
    @JvmStatic
    fun SchedulePaymentDialog(schedulePaymentViewModel: ScheduleNewPaymentViewModel, composer: Composer, i: Int) =
        ScheduleSheetHosts.SchedulePaymentDialog(schedulePaymentViewModel, composer, i)

    @JvmStatic
    fun SchedulePaymentSheet(schedulePaymentViewModel: ScheduleNewPaymentViewModel, composer: Composer, i: Int) =
        ScheduleSheetHosts.SchedulePaymentSheet(schedulePaymentViewModel, composer, i)

    @JvmStatic
    fun SchedulePaymentBanner(schedulePaymentViewModel: ScheduleNewPaymentViewModel, composer: Composer, i: Int) =
        ScheduleSheetHosts.SchedulePaymentBanner(schedulePaymentViewModel, composer, i)

    // i picks the content: 0 and 1 share the card-selection row, 2 shows the ScheduleCard, and any
    // other value renders nothing between a matched Z and q(false) call.
    @JvmStatic
    fun PaymentMethodSection(
        i: Int,
        schedulePaymentViewModel: ScheduleNewPaymentViewModel,
        coroutineScope: CoroutineScope,
        onCardSelection: (Any?) -> Unit,
        composer: Composer,
        i2: Int
    ) {
        composer.b0(-1442182658)
        // Each argument adds one of two bits depending on its composer check, ORed onto i2.
        // Example: i2 = 1024 with every check taking the lower value gives 1024|2|16|128 = 1170,
        // so the second argument passed to Q below is false.
        val intrinsics2: Int = i2 or (if (composer.f(i)) 4 else 2) or (if (composer.j(schedulePaymentViewModel)) 32 else 16) or (if (composer.j(coroutineScope)) 256 else 128)

        if (composer.Q(intrinsics2 and 1, intrinsics2 and 1171 != 1170)) {
            val value = c1.c_2.e(schedulePaymentViewModel.isStartDateValid, composer).value as Boolean
            val str = c1.c_2.e(schedulePaymentViewModel.repeatFrequencyAlias, composer).value as String
            // Two separate LocalizedLabels handles are taken: the second is passed to ScheduleCard
            // and the first supplies the linked-accounts heading.
            val localizedLabelsLazy = ha.b_2.x(LocalizedLabels::class.java)
            val localizedLabelsLazy2 = ha.b_2.x(LocalizedLabels::class.java)

            when (i) {
                0, 1 -> {
                    composer.Z(-1505047434)
                    val changed = composer.j(coroutineScope) or composer.j(schedulePaymentViewModel)
                    var value2 = composer.N()
                    // The card-selection lambda is rebuilt when the scope or view model check
                    // reports a change, or when the slot read holds m_2.a; otherwise the stored
                    // instance is reused.
                    if (changed || value2 === m_2.a) {
                        value2 = CardSelectionLambda(coroutineScope, schedulePaymentViewModel, onCardSelection, 11)
                        composer.k0(value2)
                    }

                    val function = value2 as (Any?, Any?) -> Unit
                    var value3 = composer.N()
                    // Unlike the lambda above, StateInitLambda(19) has no change check, so it is
                    // built only when the slot holds m_2.a.
                    if (value3 === m_2.a) {
                        value3 = StateInitLambda(19)
                        composer.k0(value3)
                    }

                    Modifier.render(
                        value,
                        function,
                        str,
                        value3 as () -> Unit,
                        false,
                        null,
                        composer,
                        27648,
                        32
                    )
                    composer.q(false)
                }
                2 -> {
                    composer.Z(-1503344976)
                    val labels = localizedLabelsLazy2.value as LocalizedLabels
                    // ScheduleCard always gets an empty list in this branch.
                    val emptyList = emptyList<Any>()
                    val changed2 = composer.j(coroutineScope) or composer.j(schedulePaymentViewModel)
                    var value3 = composer.N()
                    if (changed2 || value3 === m_2.a) {
                        value3 = ReorderLambda(26, coroutineScope, schedulePaymentViewModel)
                        composer.k0(value3)
                    }

                    ScheduleCard.render(
                        labels,
                        emptyList,
                        (value3 as (Any?) -> Unit),
                        false,
                        (localizedLabelsLazy.value as LocalizedLabels).getLabel("RECHARGE_SCREEN_lbl_linked_bank_accounts"),
                        composer,
                        3120,
                        0
                    )
                    composer.q(false)
                }
                else -> {
                    composer.Z(-1510648700)
                    composer.q(false)
                }
            }
        } else {
            composer.T()
        }

        // When composer.u() is non-null, its d field gets a lambda that calls this function again
        // with the original i2, not intrinsics2.
        val updateScope = composer.u()
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int ->
                PaymentMethodSection(i, schedulePaymentViewModel, coroutineScope, onCardSelection, c, i2)
            }
        }
    }

    @JvmField
    val sheetContentLambda = k1.b_2(ScreenContentLambda(22), false, 1472655)

    @JvmField
    val errorContentLambda = k1.b_2(ScreenContentLambda(23), false, 208191224)
}
