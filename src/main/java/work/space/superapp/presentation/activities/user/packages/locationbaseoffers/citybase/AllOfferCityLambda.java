/*
 * Supplies the content of a city offer item: it captures a shape, two colors, a click action, an
 * OfferCityCallback and an enabled flag, and when called with a Composer and an Integer it passes
 * them to AllOfferCityViewLambdas.allOfferCityItem.
 */
package work.space.superapp.presentation.activities.user.packages.locationbaseoffers.citybase;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shared.AllOfferCityViewLambdas;
import shared.OfferCityCallback;

public final class AllOfferCityLambda implements Function2 {
    public final RoundedCornerShape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;
    /**
     * Passed through unchanged; this class never invokes the callback itself.
     */
    public final OfferCityCallback callback;
    public final boolean enabled;

    public AllOfferCityLambda(RoundedCornerShape shape, long backgroundColor, long contentColor, Function0 onClick, OfferCityCallback callback, boolean enabled) {
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.callback = callback;
        this.enabled = enabled;
    }

    /**
     * The Composer and Integer casts fix the argument order, and the result of allOfferCityItem is
     * returned as is.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return AllOfferCityViewLambdas.allOfferCityItem(shape, backgroundColor, contentColor, onClick, callback, enabled, (Composer) composer, (Integer) changed);
    }
}
