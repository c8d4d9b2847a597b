/*
 * Binds an offer item, a Lazy, a coroutine scope, a sheet state and two callbacks, and when
 * invoked with a column scope, Composer and Integer, forwards everything to
 * ConfirmPTCLPackageBottomSheetKt.packageSheetLambda. Only final references are held, so repeated
 * invocations see the same captured objects.
 */
package work.space.superapp.presentation.activities.user.exclusiveoffers;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import o.ConfirmPTCLPackageBottomSheetKt;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;

public final class ConfirmPTCLPackageBottomSheetKt$$ExternalSyntheticLambda6 implements Function3 {
    public final OfferInnerItemEntity offerInnerItemEntity;
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final Function0 function02;
    public final Function0 function0;
    public final Lazy lazy;

    /**
     * The two Function0 callbacks are separated in the forwarded call: function0 goes before
     * sheetState and function02 after it, so swapping them at construction swaps their roles in
     * packageSheetLambda.
     */
    public ConfirmPTCLPackageBottomSheetKt$$ExternalSyntheticLambda6(OfferInnerItemEntity offerInnerItemEntity, Lazy lazy, CoroutineScope coroutineScope, Function0 function0, SheetState sheetState, Function0 function02) {
        this.offerInnerItemEntity = offerInnerItemEntity;
        this.lazy = lazy;
        this.coroutineScope = coroutineScope;
        this.function0 = function0;
        this.sheetState = sheetState;
        this.function02 = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The trailing three arguments are cast to ColumnScope, Composer and Integer in that
        // order; any other types throw ClassCastException here, before packageSheetLambda runs.
        return ConfirmPTCLPackageBottomSheetKt.packageSheetLambda(this.offerInnerItemEntity, this.lazy, this.coroutineScope, this.function0, this.sheetState, this.function02, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
