/*
 * Binds an offer, its title, two click callbacks and an expansion state to a column-content
 * function: when called with a ColumnScope, a Composer and an Integer, it forwards everything to
 * OfferDetailViewLambdas.offerDetailColumn and returns the result.
 */
package work.space.superapp.presentation.activities.user.packages.bridavex;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import shared.OfferDetailViewLambdas;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;

public final class OfferDetailLambda implements Function3 {
    public final String title;
    public final OfferInnerItemEntity offer;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    /**
     * Only the reference is held, so this object and its creator share one MutableState and see
     * each other's writes.
     */
    public final MutableState expanded;

    public OfferDetailLambda(String title, OfferInnerItemEntity offer, Function1 onPrimaryClick, Function1 onSecondaryClick, MutableState expanded) {
        this.title = title;
        this.offer = offer;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.expanded = expanded;
    }

    /**
     * The three arguments are cast in order to ColumnScope, Composer and Integer, so a caller that
     * passes them in another order gets a ClassCastException.
     */
    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        return OfferDetailViewLambdas.offerDetailColumn(title, offer, onPrimaryClick, onSecondaryClick, expanded, (ColumnScope) columnScope, (Composer) composer, (Integer) changed);
    }
}
