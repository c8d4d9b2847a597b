/*
 * Captures a SheetState, a DashboardPaymentViewModel, a MutableState, a Translations object, a
 * LazyListState, an int and a CoroutineScope, and acts as a three-argument function over a
 * ColumnScope, a Composer and an Integer. Each call forwards the seven captured values in
 * constructor order, then its three cast arguments, to
 * SwitchProfileOnUpaisaLambdas.ActiveUPIProfilesBottomSheet$lambda$6$lambda$4 and returns its
 * result. The int is copied by value at construction, so later changes at the creation site do not
 * reach this instance.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.SwitchProfileOnUpaisaLambdas;

import work.space.superapp.data.common.languages.Translations;
import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel;

public final /* synthetic */ class SwitchProfileOnIxrorixKt$$ExternalSyntheticLambda4 implements Function3 {
    public final /* synthetic */ SheetState f$0;
    public final /* synthetic */ DashboardPaymentViewModel f$1;
    public final /* synthetic */ MutableState f$2;
    public final /* synthetic */ Translations f$3;
    public final /* synthetic */ LazyListState f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ CoroutineScope f$6;

    /**
     * The int sits between the LazyListState and the CoroutineScope here and in invoke, which
     * mirrors the target method's parameter order.
     */
    public /* synthetic */ SwitchProfileOnIxrorixKt$$ExternalSyntheticLambda4(SheetState sheetState, DashboardPaymentViewModel dashboardPaymentViewModel, MutableState mutableState, Translations translations, LazyListState lazyListState, int i, CoroutineScope coroutineScope) {
        this.f$0 = sheetState;
        this.f$1 = dashboardPaymentViewModel;
        this.f$2 = mutableState;
        this.f$3 = translations;
        this.f$4 = lazyListState;
        this.f$5 = i;
        this.f$6 = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // There are ten forwarded arguments in all: seven captured values and three call
        // arguments, in that order.
        return SwitchProfileOnUpaisaLambdas.ActiveUPIProfilesBottomSheet$lambda$6$lambda$4(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
