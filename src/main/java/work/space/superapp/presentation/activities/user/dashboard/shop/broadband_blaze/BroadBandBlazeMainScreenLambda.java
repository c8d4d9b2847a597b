/*
 * Captures a broadband offer, a coroutine scope, the shared shop state, the screen state, a string
 * and a mutable state. Each time invoke is called, it passes them with the composer and change
 * value to BroadBandBlazeMainScreenContent.content and returns what that method returns.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.broadband_blaze;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import shared.BroadBandBlazeMainScreenContent;
import shared.BroadBandBlazeScreenState;
import shared.BroadBandOffer;
import shared.ShopSharedState;

public final class BroadBandBlazeMainScreenLambda implements Function2 {
    public final BroadBandOffer offer;
    public final CoroutineScope coroutineScope;
    public final ShopSharedState sharedState;
    public final BroadBandBlazeScreenState screenState;
    public final String text;
    public final MutableState mutableState;

    public BroadBandBlazeMainScreenLambda(BroadBandOffer offer, CoroutineScope coroutineScope, ShopSharedState sharedState, BroadBandBlazeScreenState screenState, String text, MutableState mutableState) {
        this.offer = offer;
        this.coroutineScope = coroutineScope;
        this.sharedState = sharedState;
        this.screenState = screenState;
        this.text = text;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // This two-argument form has no scope argument. composer and changed are cast from Object
        // and placed after the six captured values.
        return BroadBandBlazeMainScreenContent.content(this.offer, this.coroutineScope, this.sharedState, this.screenState, this.text, this.mutableState, (Composer) composer, (Integer) changed);
    }
}
