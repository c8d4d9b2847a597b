/*
 * Captures a selected connection offer, seven strings, a coroutine scope, a one-argument callback,
 * a no-argument action and a lazy value. On each invoke it forwards all of them to
 * ShopAddToCartSheetContent.content, plus the column scope, composer and change value cast from
 * Object, and returns the result.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.ShopAddToCartSheetContent;

import work.space.superapp.presentation.activities.user.dashboard.shop.data.PtclConnectionSelectedOffer;

public final class ShopAddToCartBottomSheetLambda implements Function3 {
    public final String firstText;
    public final PtclConnectionSelectedOffer ptclConnectionSelectedOffer;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final CoroutineScope coroutineScope;
    public final Function1 callback;
    public final String fifthText;
    public final Function0 action;
    public final Lazy lazy;
    public final String sixthText;
    public final String seventhText;

    /**
     * Seven String parameters sit at fixed positions among the others, and the compiler cannot
     * catch two of them being swapped. Callers and this constructor must agree on the order
     * firstText through seventhText.
     */
    public ShopAddToCartBottomSheetLambda(String firstText, PtclConnectionSelectedOffer ptclConnectionSelectedOffer, String secondText, String thirdText, String fourthText, CoroutineScope coroutineScope, Function1 callback, String fifthText, Function0 action, Lazy lazy, String sixthText, String seventhText) {
        this.firstText = firstText;
        this.ptclConnectionSelectedOffer = ptclConnectionSelectedOffer;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.fifthText = fifthText;
        this.action = action;
        this.lazy = lazy;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Every field is passed exactly once, in declaration order, before the three invoke
        // arguments. Adding a field means changing the constructor, this call and the content
        // method together.
        return ShopAddToCartSheetContent.content(this.firstText, this.ptclConnectionSelectedOffer, this.secondText, this.thirdText, this.fourthText, this.coroutineScope, this.callback, this.fifthText, this.action, this.lazy, this.sixthText, this.seventhText, (ColumnScope) scope, (Composer) composer, (Integer) changed);
    }
}
