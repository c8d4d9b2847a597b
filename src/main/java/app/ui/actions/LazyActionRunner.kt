package app.ui.actions

import app.billing.BillingViewModel
import app.billpayment.BillPaymentViewModel
import app.billpayment.FetchBillLambda
import app.billpayment.LogCardSaveCoroutine
import app.home.AccountViewModel
import app.navhost.NavHostState
import app.payment3.ScheduleNewPaymentViewModel
import app.session6.LazyHolder
import app.state.dialogState
import app.subscription.VasListingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs one of several actions on a lazily resolved target, selected by kind.
class LazyActionRunner(private val lazy: Lazy<*>, private val kind: Int) : () -> Unit {
    /**
     * Each kind from 0 to 28 matches exactly one branch across the three blocks. Each cast
     * requires the lazy target to have the type that kind expects, or a ClassCastException is
     * thrown.
     */
    override fun invoke() {
        when (kind) {
            0 -> (lazy.value as VasListingViewModel).onResult?.invoke(true)
            // The VAS screens' back arrows, moved whole into app/vas/VasListingHome.kt.
            1, 2, 23 -> app.vas.VasListingHome(lazy, kind)()
            // The wallet account OTP field's completion, moved whole into otpcomplete/CompleteOtpAction.kt.
            28 -> otpcomplete.CompleteOtpAction(lazy, 28)()
            else -> Unit
        }
        when (kind) {
            3, 8, 14, 17, 19, 26 -> (lazy.value as NavHostState).popBackStackTo(null, 3)
            // The self-help main screen and steps five, three and two bars' back, moved whole into SelfHelpBackAction.kt.
            20, 5, 22, 18 -> SelfHelpBackAction(lazy, kind)()
            // The schedule screens' back and add (moved whole into ScheduleActionRunner.kt).
            4, 15, 16 -> ScheduleActionRunner(lazy, kind)()
            // The wallet account top bar's back, moved whole into OpenIxrorixBackAction.kt.
            24, 25 -> OpenIxrorixBackAction(lazy, kind)()
            21 -> (lazy.value as NavHostState).popBackStackTo(null, 3)
            // Two lazies are resolved here: the holder, then its navHost.
            27 -> ((lazy.value as LazyHolder).navHost.value as NavHostState).popBackStackTo(null, 3)
            else -> Unit
        }
        when (kind) {
            6, 9 -> (lazy.value as BillPaymentViewModel).isProcessing = false
            // Any kind outside 0..28 (the provisioning settings bar's back), moved whole into BillingBackAction.kt.
            !in 0..28 -> BillingBackAction(lazy, kind)()
            12 -> (lazy.value as BillPaymentViewModel).isWalletSelected.value = false
            7 -> { (lazy.value as BillPaymentViewModel).isCvvLoading.value = true; (lazy.value as BillPaymentViewModel).isCardValid.value = false }
            // The logging coroutine is launched on Main and not awaited, so it runs after invoke
            // returns.
            10, 11 -> { (lazy.value as BillPaymentViewModel).isOtpVerified.value = false; CoroutineScope(Dispatchers.Main).launch(block = LogCardSaveCoroutine(2, null)) }
            13 -> {
                val vm = (lazy.value as BillPaymentViewModel)
                // These holders are passed to FetchBillLambda, which can mutate them. The id
                // starts empty.
                val ref = Ref.BooleanRef(); val otpRecurringId = Ref.ObjectRef<String>(); otpRecurringId.element = ""
                // An empty or short cvv shows the dialog. For example, otpLength "6" needs 6
                // characters, while a null or non-numeric value needs 4.
                if (vm.cvv.value.isNotEmpty()) {
                    // Minimum length comes from the launcher's OTP length, falling back to 4
                    if (vm.cvv.value.length >= (vm.paymentLauncher?.otpLength?.toIntOrNull() ?: 4)) {
                        // The dialog is hidden before the fetch starts on IO.
                        dialogState.value = false
                        CoroutineScope(Dispatchers.IO).launch(block = FetchBillLambda(vm, ref, otpRecurringId, null))
                    } else dialogState.value = true
                } else dialogState.value = true
            }
            else -> Unit
        }
    }
}
