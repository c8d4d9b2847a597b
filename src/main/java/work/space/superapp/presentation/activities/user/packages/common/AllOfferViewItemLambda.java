/*
 * Supplies the content of one "all offers" item: it holds a shape, two colors, a click action, a
 * label and an enabled flag, and when called with a Composer and an Integer it forwards them to
 * AllOfferViewLambdas.allOfferViewItem.
 */
package work.space.superapp.presentation.activities.user.packages.common;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shared.AllOfferViewLambdas;

public final class AllOfferViewItemLambda implements Function2 {
    public final RoundedCornerShape shape;
    /**
     * Both colors are kept as raw long values and passed through unchanged.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;

    public AllOfferViewItemLambda(RoundedCornerShape shape, long backgroundColor, long contentColor, Function0 onClick, String label, boolean enabled) {
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
    }

    /**
     * The Composer and Integer arguments are cast before forwarding, so they must come in that
     * order.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return AllOfferViewLambdas.allOfferViewItem(this.shape, this.backgroundColor, this.contentColor, this.onClick, this.label, this.enabled, (Composer) composer, (Integer) changed);
    }
}
