/*
 * Keeps seven values captured by the price plan sheet and, on each invocation with a column scope,
 * Composer and Integer, hands them to
 * UpdatePricePlanBottomSheetExclusiveOffersKt.pricePlanSheetLambda. It holds only final references
 * and no state of its own.
 */
package work.space.superapp.presentation.activities.user.exclusiveoffers;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import o.BlurState;
import o.SelectionState;
import o.UpdatePricePlanBottomSheetExclusiveOffersKt;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;

public final class UpdatePricePlanBottomSheetExclusiveOffersKt$$ExternalSyntheticLambda3 implements Function3 {
    public final SheetState sheetState;
    public final Lazy lazy;
    public final BlurState blurState;
    public final SelectionState selectionState;
    public final OfferInnerItemEntity offerInnerItemEntity2;
    public final CoroutineScope coroutineScope;
    public final OfferInnerItemEntity offerInnerItemEntity;

    /**
     * Both OfferInnerItemEntity arguments share a type, so only their position tells them apart:
     * the third constructor argument is forwarded third and the fourth is forwarded fourth to
     * pricePlanSheetLambda.
     */
    public UpdatePricePlanBottomSheetExclusiveOffersKt$$ExternalSyntheticLambda3(Lazy lazy, BlurState blurState, OfferInnerItemEntity offerInnerItemEntity, OfferInnerItemEntity offerInnerItemEntity2, CoroutineScope coroutineScope, SheetState sheetState, SelectionState selectionState) {
        this.lazy = lazy;
        this.blurState = blurState;
        this.offerInnerItemEntity = offerInnerItemEntity;
        this.offerInnerItemEntity2 = offerInnerItemEntity2;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the three untyped arguments to ColumnScope, Composer and Integer; a mismatched
        // type throws ClassCastException, while a null is passed on unchanged.
        return UpdatePricePlanBottomSheetExclusiveOffersKt.pricePlanSheetLambda(this.lazy, this.blurState, this.offerInnerItemEntity, this.offerInnerItemEntity2, this.coroutineScope, this.sheetState, this.selectionState, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
