/*
 * Draws the payments screen from a PaymentsViewModel inside a composition. It collects the picker
 * state, branches, CNIC text and the debit and credit switches through c1.c_2.e. It writes a count
 * label and a filter mode derived from the two switches. It launches vm.loadData through a cached
 * suspend lambda. It then hands three null-safe number lists and the other state to
 * PaymentsListBuilder for fa.i_2.e. A RestartAction carrying the view model and the original flags
 * is attached at the end.
 */
package app.payment.ui3

import p1.c
import app.ixvivan.PaymentsListBuilder
import payments.PaymentsViewModel
import app.language.LocalizedLabels
import app.ui.RestartAction
import app.util.sdpToDp
import c1.m_2
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.rewards.model.o_2
import payment.response.HistoryGraphItemModel
import c1.*

object PaymentsScreens {
    @JvmStatic
    fun paymentsScreen(vm: PaymentsViewModel, composer: Composer, i: Int) {
        val filterMode = vm.transactionFilter
        val labelSuffix = vm.walletCount
        composer.b0(-188169083)
        // With i = 0, composer.j(vm) true gives 4, so 4 and 3 is 0 and the second argument is
        // true; j false gives 2 and makes it false.
        val changedParams: Int =
            (if (composer.j(vm)) 4 else 2) or i
        if (composer.Q(
                changedParams and 1,
                (changedParams and 3) != 2
            )
        ) {
            val paymentsState = c1.c_2.e(
                vm.pickerState,
                composer
            ).value as HistoryGraphItemModel
            val controlState2 = vm.pagerStateAlias
            val remember = c1.c_2.e(vm.branches, composer).value as List<*>
            val remember2 = c1.c_2.e(
                vm.cnicValue,
                composer
            ).value as String
            val resolved = c1.c_2.e(
                vm.showDebit,
                composer
            ).value as Boolean
            val visibility = c1.c_2.e(
                vm.showCredit,
                composer
            ).value as Boolean
            val localizedLabels: Lazy<LocalizedLabels> = ha.b_2.x(
                LocalizedLabels::class.java
            )
            // The two switches decide the count label and the filter mode
            if (resolved && visibility) {
                // Each loop rereads value and calls j with it and the target until j returns true.
                do {
                    val current = labelSuffix.value
                } while (!labelSuffix.j(current, "(2)"))
                do {
                    val current = filterMode.value
                } while (!filterMode.j(current, "both"))
            } else if (resolved) {
                do {
                    val current = labelSuffix.value
                } while (!labelSuffix.j(current, "(1)"))
                do {
                    val current = filterMode.value
                } while (!filterMode.j(current, "my"))
            } else if (visibility) {
                do {
                    val current = labelSuffix.value
                } while (!labelSuffix.j(current, "(1)"))
                do {
                    val current = filterMode.value
                } while (!filterMode.j(current, "other"))
            } else if (!resolved && !visibility) {
                do {
                    val current = labelSuffix.value
                } while (!labelSuffix.j(current, "(0)"))
                do {
                    val current = filterMode.value
                } while (!filterMode.j(current, ""))
            }
            val objectRef: Ref.ObjectRef<Any?> = Ref.ObjectRef()
            // A null list becomes an empty list, so PaymentsListBuilder never gets null from these
            // three refs.
            var list: List<*> = paymentsState.yearList ?: emptyList<Any?>()
            objectRef.element = list
            val ref2: Ref.ObjectRef<Any?> = Ref.ObjectRef()
            list = paymentsState.myNumberList ?: emptyList<Any?>()
            ref2.element = list
            val ref3: Ref.ObjectRef<Any?> = Ref.ObjectRef()
            list = paymentsState.otherNumberList ?: emptyList<Any?>()
            ref3.element = list
            // A new loadData lambda is stored with k0 only when composer.j(vm) is true or N
            // returns m_2.a; otherwise the stored lambda is reused.
            val currentComposer =
                composer.j(vm)
            var effect = composer.N()
            if (currentComposer || effect === m_2.a) {
                val load: suspend CoroutineScope.() -> Unit = { vm.loadData() }
                effect = load
                composer.k0(effect)
            }
            // The effect is keyed on Unit and receives whichever lambda was chosen above.
            c1.m0_2.d(
                composer, Unit,
                effect as suspend CoroutineScope.() -> Unit
            )
            val modifier = o_2.b
            // The same 17 value is converted twice, once for each of the two 17 positions in the
            // padding call below.
            val w17 = sdpToDp(
                17,
                composer
            )
            val w17End = sdpToDp(
                17,
                composer
            )
            val w22 = sdpToDp(
                22,
                composer
            )
            val modifier2 = androidx.compose.foundation.layout.b_2.o(
                modifier,
                w17,
                0f,
                w17End,
                w22,
                2
            )
            val changed = 0
            // The six nulls, false and one more null fill the unused slots; changed is always 0
            // and 510 is passed unchanged.
            fa.i_2.e(
                modifier2.c(
                    androidx.compose.foundation.layout.c_2.c
                ),
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                PaymentsListBuilder(
                    controlState2,
                    localizedLabels,
                    ref2,
                    ref3,
                    objectRef,
                    remember,
                    vm,
                    remember2
                ),
                composer,
                changed,
                510
            )
        } else {
            composer.T()
        }
        // RestartAction gets the original i, not changedParams, and is attached only when u()
        // returns a non-null scope.
        val scopeUpdate = composer.u()
        if (scopeUpdate != null) {
            scopeUpdate.d = RestartAction(vm, i, 8)
        }
    }

}
