/*
 * Adapts a three-argument function call into a call of
 * PackageBundleBottomSheetKt.packageBundleSheetContent, so the sheet content can be handed on
 * wherever a Function3 is expected. The constructor captures eight values once, and invoke appends
 * the three call-time arguments and returns whatever the target returns. The sheet state, the
 * visible-state holder and the selected-index holder are stored by reference, so a change made to
 * them through other code is what the callee receives on the next invoke.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.bottomsheets.packagesheet;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import work.space.superapp.presentation.viewModels.dashbaord.payments.SchedulePaymentViewModel;

public final class PackageSheetContentLambda implements Function3 {

    public final SheetState sheetState;

    public final MutableState visibleState;

    public final SchedulePaymentViewModel viewModel;

    public final MutableIntState selectedIndex;

    public final String title;

    public final Function1 onSelect;

    public final List packages;

    /**
     * Kept as a Lazy and passed on as is; invoke itself never asks it for its value.
     */
    public final Lazy lazyItems;

    public PackageSheetContentLambda(SheetState sheetState, MutableState visibleState, SchedulePaymentViewModel viewModel, MutableIntState selectedIndex, String title, Function1 onSelect, List packages, Lazy lazyItems) {
        this.sheetState = sheetState;
        this.visibleState = visibleState;
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.onSelect = onSelect;
        this.packages = packages;
        this.lazyItems = lazyItems;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Captured values go first, in constructor order, then the three arguments cast to
        // ColumnScope, Composer and Integer; a caller passing them in another order or of other
        // types gets a ClassCastException before the target runs.
        return PackageBundleBottomSheetKt.packageBundleSheetContent(this.sheetState, this.visibleState, this.viewModel, this.selectedIndex, this.title, this.onSelect, this.packages, this.lazyItems, (ColumnScope) object, (Composer) object2, (Integer) object3);
    }
}
