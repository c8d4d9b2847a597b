/*
 * Packages a SheetState, a MutableState, a ComplaintViewModel, a Lazy, a LazyListState and a
 * CoroutineScope as a three-argument function over a ColumnScope, a Composer and an Integer. Each
 * call passes the six captured values in constructor order, then its three arguments cast to those
 * types, to SwitchNumberComplaintLambdas.ComplaintOptionsBottomSheet$lambda$5$lambda$2 and returns
 * its result. The instance only holds references, so changes made through the captured state
 * objects are visible across calls.
 */
package work.space.superapp.presentation.activities.user.complaints.bottomsheet;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.complaints3.ComplaintViewModel;
import shared.SwitchNumberComplaintLambdas;

public final /* synthetic */ class SwitchNumberComplaintBottomSheetKt$$ExternalSyntheticLambda4 implements Function3 {
    public final /* synthetic */ SheetState f$0;
    public final /* synthetic */ MutableState f$1;
    public final /* synthetic */ ComplaintViewModel f$2;
    public final /* synthetic */ Lazy f$3;
    public final /* synthetic */ LazyListState f$4;
    public final /* synthetic */ CoroutineScope f$5;

    /**
     * The view-model parameter is named complaintOptions but is typed ComplaintViewModel. It is
     * stored in the third position, where the target expects it.
     */
    public /* synthetic */ SwitchNumberComplaintBottomSheetKt$$ExternalSyntheticLambda4(SheetState sheetState, MutableState mutableState, ComplaintViewModel complaintOptions, Lazy lazy, LazyListState lazyListState, CoroutineScope coroutineScope) {
        this.f$0 = sheetState;
        this.f$1 = mutableState;
        this.f$2 = complaintOptions;
        this.f$3 = lazy;
        this.f$4 = lazyListState;
        this.f$5 = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Captured values come first and call arguments last in the forwarded list, which matches
        // the parameter order of the target method.
        return SwitchNumberComplaintLambdas.ComplaintOptionsBottomSheet$lambda$5$lambda$2(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
