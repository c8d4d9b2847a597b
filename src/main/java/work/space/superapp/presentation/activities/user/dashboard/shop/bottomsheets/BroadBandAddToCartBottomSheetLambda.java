/*
 * Bundles four strings, a broadband offer, a coroutine scope, a one-argument callback, a
 * no-argument action and a double. On each invoke it hands them, with a column scope, composer and
 * change value, to BroadBandAddToCartSheetContent.content and returns its result.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.BroadBandAddToCartSheetContent;
import shared.BroadBandOffer;

public final class BroadBandAddToCartBottomSheetLambda implements Function3 {
    public final String firstText;
    public final BroadBandOffer offer;
    public final String secondText;
    public final CoroutineScope coroutineScope;
    public final Function1 callback;
    public final String thirdText;
    public final Function0 action;
    public final String fourthText;
    /**
     * This is a primitive double, so the value is copied at construction and later changes made by
     * the caller never reach the sheet content.
     */
    public final double value;

    public BroadBandAddToCartBottomSheetLambda(String firstText, BroadBandOffer offer, String secondText, CoroutineScope coroutineScope, Function1 callback, String thirdText, Function0 action, String fourthText, double value) {
        this.firstText = firstText;
        this.offer = offer;
        this.secondText = secondText;
        this.coroutineScope = coroutineScope;
        this.callback = callback;
        this.thirdText = thirdText;
        this.action = action;
        this.fourthText = fourthText;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The callback and action are passed through without being called here; whether they run
        // is decided inside the content method. Scope, composer and changed are cast from Object.
        return BroadBandAddToCartSheetContent.content(this.firstText, this.offer, this.secondText, this.coroutineScope, this.callback, this.thirdText, this.action, this.fourthText, this.value, (ColumnScope) scope, (Composer) composer, (Integer) changed);
    }
}
