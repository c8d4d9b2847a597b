/*
 * Invoked with a LazyListScope, it passes that scope to GamingSectionLambdas.gamingSectionContent
 * and returns the result. Along with the scope it passes the captured section state, item list,
 * list state, float state, drag handler and translations.
 */
package work.space.superapp.presentation.activities.user.vas.gaming;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableFloatState;

import java.util.List;

import kotlin.jvm.functions.Function1;

import shared.GamingDragHandler;
import shared.GamingSectionLambdas;
import shared.GamingSectionState;

import work.space.superapp.data.common.languages.Translations;

public final class GamingSectionLambda4 implements Function1 {
    public final GamingSectionState sectionState;
    /**
     * The List reference is stored as given, so later changes made to that same list object are
     * seen by the next invocation.
     */
    public final List items;
    public final LazyListState listState;
    public final MutableFloatState offsetState;
    public final GamingDragHandler dragHandler;
    public final Translations translations;

    public GamingSectionLambda4(GamingSectionState sectionState, List list, LazyListState state, MutableFloatState state1, GamingDragHandler dragHandler, Translations translations) {
        this.sectionState = sectionState;
        this.items = list;
        this.listState = state;
        this.offsetState = state1;
        this.dragHandler = dragHandler;
        this.translations = translations;
    }

    @Override
    public final Object invoke(Object o1) {
        // The single argument must be a LazyListScope; otherwise the cast fails.
        return GamingSectionLambdas.gamingSectionContent(this.sectionState, this.items, this.listState, this.offsetState, this.dragHandler, this.translations, (LazyListScope) o1);
    }
}
