package app.schedulepayment

import app.ixvivan.ScreenContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import c1.m0_2
import c1.m_2
import androidx.compose.runtime.Composer
import app.offer.ui.FlagToggleAction
import k1.h_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.language.LocalizedLabels
import app.rewards.model.o_2
import app.payment3.ScheduleNewPaymentViewModel
import sheetcontent.ScreenLambda
import app.ui.screens.ComposeContentLambda
import stateinit.StateInitLambda
import app.theme.ColorTokens
import u7.g_2
import unnamed.RuntimeUtils
import graphics.matrix.h0_2
import z0.f7_2
import c1.*

/**
 * The schedule screens' three sheet hosts (dialog, sheet, banner): the first commit's SchedulePaymentScreens members,
 * moved here whole as that file's PaymentMethodSection stays out of the build (SchedulePaymentScreens forwards these
 * three here). Each screen stores its open/close call (ScheduleSheetDispatcher, BooleanLaunchDispatcher's indices
 * 25-27) on a view-model callback every time its body runs, and draws the sheet only while its boolean state is true.
 */
object ScheduleSheetHosts {
    @JvmStatic
    fun SchedulePaymentDialog(
        schedulePaymentViewModel: ScheduleNewPaymentViewModel,
        composer: Composer,
        i: Int
    ) {
        composer.b0(-760338084)
        // Example: i = 0 with j() true gives 4, i = 0 with j() false gives 2; if i already has a
        // bit within 6 it is kept as is.
        val intrinsics2: Int = if (i and 6 == 0) i or if (composer.j(schedulePaymentViewModel)) 4 else 2 else i

        // With 2 the second argument is false, since (2 and 3) == 2; with 4 it is true. When Q
        // returns false the body is skipped and only T() is called.
        if (composer.Q(intrinsics2 and 1, intrinsics2 and 3 != 2)) {
            val localizedLabelsLazy = ha.b_2.x(LocalizedLabels::class.java)
            var value = composer.N()
            if (value === m_2.a) {
                value = RuntimeUtils.rememberIntState(1, composer)
            }

            val intProgressState = value as MutableIntState
            var value2 = composer.N()
            if (value2 === m_2.a) {
                value2 = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(value2)
            }

            val coroutineScope = value2 as CoroutineScope
            val sheetState = f7_2.f(true, null, composer, 6, 2)
            val objArr = arrayOfNulls<Any>(0)
            var value3 = composer.N()
            if (value3 === m_2.a) {
                value3 = StateInitLambda(18)
                composer.k0(value3)
            }

            val mutableBooleanState = g_2.F(objArr, null, value3 as () -> Any?, composer, 0, 6) as MutableState<Boolean>
            // Uses or, not ||, so all three checks run on every pass; the dispatcher is rebuilt
            // when any of them reports a change.
            val changed = composer.j(coroutineScope) or composer.h(mutableBooleanState) or composer.h(sheetState)
            var value5 = composer.N()
            if (changed || value5 === m_2.a) {
                value5 = ScheduleSheetDispatcher(coroutineScope, sheetState, mutableBooleanState, 25)
                composer.k0(value5)
            }

            val function1 = value5 as (Boolean) -> Unit
            // Overwritten on every run of the body, so the view model holds the dispatcher from
            // the latest run; ResetFormSuspend and NotifyCallbackSuspend call it with false.
            schedulePaymentViewModel.onVisibilityChanged = function1

            // When false only the Z(423385990) branch runs and no sheet is drawn, but the callback
            // above is still installed.
            if (mutableBooleanState.value as Boolean) {
                composer.Z(426594490)
                val background = ColorTokens.sheetBackground
                val f = i0.c_2.f(o_2.b)
                val h = composer.h(mutableBooleanState)
                var value6 = composer.N()
                if (h || value6 === m_2.a) {
                    value6 = FlagToggleAction(mutableBooleanState, 26)
                    composer.k0(value6)
                }

                val composableLambda = h_2.d(
                    -866448812,
                    ScreenLambda(sheetState, mutableBooleanState, schedulePaymentViewModel, coroutineScope, localizedLabelsLazy, intProgressState),
                    composer
                )
                f7_2.a(
                    (value6 as () -> Unit),
                    f,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    background,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    composableLambda,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                composer.Z(423385990)
            }

            // Every path through the if calls Z exactly once before this q(false); a new branch
            // must keep that pairing.
            composer.q(false)
        } else {
            composer.T()
        }

        // u() may return null. The stored lambda reruns this function with the original i and
        // ignores its own Int argument.
        val updateScope = composer.u()
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int ->
                SchedulePaymentDialog(schedulePaymentViewModel, c, i)
            }
        }
    }

    @JvmStatic
    fun SchedulePaymentSheet(
        schedulePaymentViewModel: ScheduleNewPaymentViewModel,
        composer: Composer,
        i: Int
    ) {
        composer.b0(-2060293732)
        // Same rule as SchedulePaymentDialog: 4 or 2 is added only when (i and 6) is 0.
        val intrinsics2: Int = if (i and 6 == 0) i or if (composer.j(schedulePaymentViewModel)) 4 else 2 else i

        if (composer.Q(intrinsics2 and 1, intrinsics2 and 3 != 2)) {
            val localizedLabelsLazy = ha.b_2.x(LocalizedLabels::class.java)
            var value = composer.N()
            if (value === m_2.a) {
                value = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(value)
            }

            val coroutineScope = value as CoroutineScope
            val sheetState = f7_2.f(true, null, composer, 6, 2)
            val objArr = arrayOfNulls<Any>(0)
            var value2 = composer.N()
            if (value2 === m_2.a) {
                value2 = StateInitLambda(20)
                composer.k0(value2)
            }

            val mutableBooleanState = g_2.F(objArr, null, value2 as () -> Any?, composer, 0, 6) as MutableState<Boolean>
            val changed = composer.j(coroutineScope) or composer.h(mutableBooleanState) or composer.h(sheetState)
            var value4 = composer.N()
            // Rebuilt when the scope, state or sheetState check reports a change, otherwise the
            // stored dispatcher is reused.
            if (changed || value4 === m_2.a) {
                value4 = ScheduleSheetDispatcher(coroutineScope, sheetState, mutableBooleanState, 26)
                composer.k0(value4)
            }

            val function1 = value4 as (Boolean) -> Unit
            // Assigned on every body run; NotifySecondaryCallbackSuspend and LaunchResetSuspend
            // call onLoadingChanged with false.
            schedulePaymentViewModel.onLoadingChanged = function1

            if (mutableBooleanState.value as Boolean) {
                composer.Z(1168149287)
                val background = ColorTokens.sheetBackground
                val f = i0.c_2.f(o_2.b)
                val h = composer.h(mutableBooleanState)
                var value5 = composer.N()
                if (h || value5 === m_2.a) {
                    value5 = FlagToggleAction(mutableBooleanState, 27)
                    composer.k0(value5)
                }

                val composableLambda = h_2.d(
                    -1773481324,
                    ComposeContentLambda(sheetState, mutableBooleanState, schedulePaymentViewModel, localizedLabelsLazy, coroutineScope, 25),
                    composer
                )
                f7_2.a(
                    (value5 as () -> Unit),
                    f,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    background,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    composableLambda,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                composer.Z(1164647558)
            }

            // Pairs with the single Z call made on whichever branch ran.
            composer.q(false)
        } else {
            composer.T()
        }

        val updateScope = composer.u()
        // Reruns with the original i; the Int given to the lambda is unused.
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int ->
                SchedulePaymentSheet(schedulePaymentViewModel, c, i)
            }
        }
    }

    @JvmStatic
    fun SchedulePaymentBanner(
        schedulePaymentViewModel: ScheduleNewPaymentViewModel,
        composer: Composer,
        i: Int
    ) {
        composer.b0(1384531900)
        val intrinsics2: Int = if (i and 6 == 0) i or if (composer.j(schedulePaymentViewModel)) 4 else 2 else i

        if (composer.Q(intrinsics2 and 1, intrinsics2 and 3 != 2)) {
            val localizedLabelsLazy = ha.b_2.x(LocalizedLabels::class.java)
            var value = composer.N()
            if (value === m_2.a) {
                value = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(value)
            }

            val coroutineScope = value as CoroutineScope
            val sheetState = f7_2.f(true, null, composer, 6, 2)
            val objArr = arrayOfNulls<Any>(0)
            var value2 = composer.N()
            if (value2 === m_2.a) {
                value2 = StateInitLambda(21)
                composer.k0(value2)
            }

            val mutableBooleanState = g_2.F(objArr, null, value2 as () -> Any?, composer, 0, 6) as MutableState<Boolean>
            val changed = composer.j(coroutineScope) or composer.h(mutableBooleanState) or composer.h(sheetState)
            var value4 = composer.N()
            if (changed || value4 === m_2.a) {
                value4 = ScheduleSheetDispatcher(coroutineScope, sheetState, mutableBooleanState, 27)
                composer.k0(value4)
            }

            val function1 = value4 as (Boolean) -> Unit
            // The only screen here that sets onBannerVisibilityChanged; it is replaced on each
            // body run.
            schedulePaymentViewModel.onBannerVisibilityChanged = function1

            if (mutableBooleanState.value as Boolean) {
                composer.Z(2019858040)
                val background = ColorTokens.sheetBackground
                val f = i0.c_2.f(o_2.b)
                val h = composer.h(mutableBooleanState)
                var value5 = composer.N()
                if (h || value5 === m_2.a) {
                    value5 = FlagToggleAction(mutableBooleanState, 28)
                    composer.k0(value5)
                }

                // Unlike the other two screens, this content is built from ScreenContent and
                // receives no coroutine scope.
                val composableLambda = h_2.d(
                    1671344308,
                    ScreenContent(sheetState, schedulePaymentViewModel, mutableBooleanState, localizedLabelsLazy, 21),
                    composer
                )
                f7_2.a(
                    (value5 as () -> Unit),
                    f,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    background,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    composableLambda,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                composer.Z(2016693126)
            }

            // Pairs with the single Z call made on whichever branch ran.
            composer.q(false)
        } else {
            composer.T()
        }

        val updateScope = composer.u()
        if (updateScope != null) {
            updateScope.d = { c: Composer, _: Int ->
                SchedulePaymentBanner(schedulePaymentViewModel, c, i)
            }
        }
    }

}
