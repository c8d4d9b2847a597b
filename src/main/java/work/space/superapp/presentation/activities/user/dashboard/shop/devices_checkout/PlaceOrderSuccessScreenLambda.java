/*
 * Captures two strings, the placed order details, an Activity and the shared shop state. Each time
 * invoke is called, it passes them with the composer and change value to
 * PlaceOrderSuccessScreenContent.content and returns its result.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.devices_checkout;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import shared.PlaceOrderDetails;
import shared.PlaceOrderSuccessScreenContent;
import shared.ShopSharedState;

public final class PlaceOrderSuccessScreenLambda implements Function2 {
    public final String firstText;
    public final PlaceOrderDetails orderDetails;
    /**
     * The Activity reference is held for as long as this object lives, which keeps that Activity
     * reachable.
     */
    public final Activity activity;
    public final ShopSharedState sharedState;
    public final String secondText;

    public PlaceOrderSuccessScreenLambda(String firstText, PlaceOrderDetails orderDetails, Activity activity, ShopSharedState sharedState, String secondText) {
        this.firstText = firstText;
        this.orderDetails = orderDetails;
        this.activity = activity;
        this.sharedState = sharedState;
        this.secondText = secondText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return PlaceOrderSuccessScreenContent.content(this.firstText, this.orderDetails, this.activity, this.sharedState, this.secondText, (Composer) composer, (Integer) changed);
    }
}
