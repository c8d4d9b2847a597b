/*
 * Provides the column content of a card for one offer. It captures a card State, an
 * OfferCorrection, the offer entity, an event callback, three click functions and an expanded
 * flag. When called with a ColumnScope, a Composer and an Integer, it forwards them all to
 * SuperCardUiNewLambdas.superCardColumnContent.
 */
package work.space.superapp.presentation.activities.user.packages.lazyui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import shared.EventCallback;
import shared.OfferCorrection;
import shared.SuperCardUiNewLambdas;

import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity;

public final class SuperCardUiNewLambda implements Function3 {
    /**
     * Only the State reference is kept, so its value is read by the content function at each call,
     * not fixed here.
     */
    public final State cardState;
    public final OfferCorrection correction;
    public final OfferInnerItemEntity entity;
    public final Function1 onSelect;
    public final EventCallback callback;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    /**
     * Unlike the State field, this flag is fixed at construction, so showing a different expansion
     * requires a new instance.
     */
    public final boolean expanded;

    public SuperCardUiNewLambda(State cardState, OfferCorrection correction, OfferInnerItemEntity entity, Function1 onSelect, EventCallback callback, Function1 onPrimaryClick, Function1 onSecondaryClick, boolean expanded) {
        this.cardState = cardState;
        this.correction = correction;
        this.entity = entity;
        this.onSelect = onSelect;
        this.callback = callback;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.expanded = expanded;
    }

    /**
     * The arguments are cast in order to ColumnScope, Composer and Integer, and the card state is
     * passed first, ahead of the other captured values.
     */
    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        return SuperCardUiNewLambdas.superCardColumnContent(this.cardState, correction, entity, onSelect, callback, onPrimaryClick, onSecondaryClick, expanded, (ColumnScope) columnScope, (Composer) composer, (Integer) changed);
    }
}
