/*
 * Holds a sheet state, a mutable state, the schedule payment view model, a string, a lazy value, a
 * coroutine scope and a flag. Each time invoke runs, it passes them with the three call arguments
 * to SelectPaymentMethodBottomSheetContent.content and returns whatever that method returns.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.schedulepayment.viewschedulepayments.bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.SelectPaymentMethodBottomSheetContent;

import work.space.superapp.presentation.viewModels.dashbaord.payments.SchedulePaymentViewModel;

public final class SelectPaymentMethodBottomSheetLambda implements Function3 {
    public final SheetState sheetState;
    public final MutableState mutableState;
    public final SchedulePaymentViewModel schedulePaymentViewModel;
    public final String text;
    public final Lazy lazy;
    public final CoroutineScope coroutineScope;
    public final boolean flag;

    /**
     * All seven values are stored as given, with no null checks. Because the fields are final,
     * every later invoke passes the same objects, so any change content sees must come from inside
     * them, such as the MutableState value.
     */
    public SelectPaymentMethodBottomSheetLambda(SheetState sheetState, MutableState mutableState, SchedulePaymentViewModel schedulePaymentViewModel, String text, Lazy lazy, CoroutineScope coroutineScope, boolean flag) {
        this.sheetState = sheetState;
        this.mutableState = mutableState;
        this.schedulePaymentViewModel = schedulePaymentViewModel;
        this.text = text;
        this.lazy = lazy;
        this.coroutineScope = coroutineScope;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The captured values go first in constructor order, followed by the scope, composer and
        // changed arguments cast from Object. A mismatched argument type throws
        // ClassCastException.
        return SelectPaymentMethodBottomSheetContent.content(this.sheetState, this.mutableState, this.schedulePaymentViewModel, this.text, this.lazy, this.coroutineScope, this.flag, (ColumnScope) scope, (Composer) composer, (Integer) changed);
    }
}
