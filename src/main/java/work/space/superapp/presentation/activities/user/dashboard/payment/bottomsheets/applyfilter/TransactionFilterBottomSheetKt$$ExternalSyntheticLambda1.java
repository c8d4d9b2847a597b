/*
 * Binds a SheetState, a MutableState, a DashboardPaymentViewModel, a String, a CoroutineScope, a
 * TextFieldSize and a Lazy into a three-argument function over a ColumnScope, a Composer and an
 * Integer. Each call forwards these seven values in constructor order, plus its three cast
 * arguments, to TransactionFilterLambdas.SearchIxrorixTransactionsBottomSheetCompose$lambda$6 and
 * returns the result. Only the call arguments vary between calls, and the captured references stay
 * fixed.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.bottomsheets.applyfilter;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.TextFieldSize;
import shared.TransactionFilterLambdas;

import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel;

public final /* synthetic */ class TransactionFilterBottomSheetKt$$ExternalSyntheticLambda1 implements Function3 {
    public final /* synthetic */ SheetState f$0;
    public final /* synthetic */ MutableState f$1;
    public final /* synthetic */ DashboardPaymentViewModel f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ CoroutineScope f$4;
    public final /* synthetic */ TextFieldSize f$5;
    public final /* synthetic */ Lazy f$6;

    /**
     * Constructor order defines the forwarding order, so adding or reordering a parameter requires
     * the same change in invoke and in the target method.
     */
    public /* synthetic */ TransactionFilterBottomSheetKt$$ExternalSyntheticLambda1(SheetState sheetState, MutableState mutableState, DashboardPaymentViewModel dashboardPaymentViewModel, String str, CoroutineScope coroutineScope, TextFieldSize textFieldSize, Lazy lazy) {
        this.f$0 = sheetState;
        this.f$1 = mutableState;
        this.f$2 = dashboardPaymentViewModel;
        this.f$3 = str;
        this.f$4 = coroutineScope;
        this.f$5 = textFieldSize;
        this.f$6 = lazy;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A ClassCastException is thrown here if any of the three arguments has the wrong type;
        // null arguments pass through unchecked.
        return TransactionFilterLambdas.SearchIxrorixTransactionsBottomSheetCompose$lambda$6(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
