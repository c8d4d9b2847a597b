/*
 * Holds the values needed by DevicesAddToCartSheetContent.content: an offer item entity, four
 * strings, a coroutine scope, a callback, an action, a lazy value and an int. Whenever invoke
 * runs, it forwards them with the column scope, composer and change value.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.DevicesAddToCartSheetContent;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;

public final class DevicesAddToCartBottomSheetLambda implements Function3 {
    public final String firstText;
    public final OfferInnerItemEntity offerInnerItemEntity;
    public final String secondText;
    public final CoroutineScope coroutineScope;
    public final Function1 callback;
    public final String thirdText;
    public final Function0 action;
    /**
     * This class never reads the Lazy's value, so the value is computed here only if the content
     * method asks for it.
     */
    public final Lazy lazy;
    public final String fourthText;
    public final int number;

    public DevicesAddToCartBottomSheetLambda(String firstText, OfferInnerItemEntity offerInnerItemEntity, String secondText, CoroutineScope coroutineScope, Function1 callback, String thirdText, Function0 action, Lazy lazy, String fourthText, int number) {
        this.firstText = firstText;
        this.offerInnerItemEntity = offerInnerItemEntity;
        this.secondText = secondText;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.thirdText = thirdText;
        this.action = action;
        this.lazy = lazy;
        this.fourthText = fourthText;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Arguments follow constructor order, then scope, composer and changed. Several parameters
        // share the String type, so swapping two captured strings would still compile but pass the
        // wrong text.
        return DevicesAddToCartSheetContent.content(this.firstText, this.offerInnerItemEntity, this.secondText, this.coroutineScope, this.callback, this.thirdText, this.action, this.lazy, this.fourthText, this.number, (ColumnScope) scope, (Composer) composer, (Integer) changed);
    }
}
