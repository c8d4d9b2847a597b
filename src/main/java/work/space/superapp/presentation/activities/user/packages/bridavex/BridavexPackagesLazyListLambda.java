/*
 * Builds the body of a lazy list: it captures seventeen values when constructed and, when called
 * with a LazyListScope, passes all of them plus that scope to
 * UfonePackagesMainBodyLambdas.bridavexPackagesLazyList and returns its result. As a Function1,
 * the caller supplies only the list scope. Every field is final and set once, so each call reuses
 * the same lists, callbacks, lazy value and coroutine scope.
 */
package work.space.superapp.presentation.activities.user.packages.bridavex;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import shared.InputTransform;
import shared.InputType;
import shared.SelectionMenuItem;
import shared.UfonePackagesMainBodyLambdas;

public final class BridavexPackagesLazyListLambda implements Function1 {
    public final List offers;
    public final String title;
    public final List featuredOffers;
    public final SelectionMenuItem selectedItem;
    public final List tabs;
    public final List cities;
    public final List plans;
    public final Function1 onSelect;
    /**
     * The Lazy object itself is passed on and is not read here, so whether and when its value is
     * computed depends on the list builder.
     */
    public final Lazy lazyItems;
    public final InputTransform input;
    public final InputType type;
    public final List extras;
    public final CoroutineScope scope;
    public final Function1 onItemClick;
    public final String subtitle;
    public final Function2 headerContent;
    public final Function2 footerContent;

    /**
     * Stores each argument as given with no null or content check, so a bad value only surfaces
     * when invoke runs.
     */
    public BridavexPackagesLazyListLambda(List offers, String title, List featuredOffers, SelectionMenuItem selectedItem, List tabs, List cities, List plans, Function1 onSelect, Lazy lazyItems, InputTransform input, InputType type, List extras, CoroutineScope scope, Function1 onItemClick, String subtitle, Function2 headerContent, Function2 footerContent) {
        this.offers = offers;
        this.title = title;
        this.featuredOffers = featuredOffers;
        this.selectedItem = selectedItem;
        this.tabs = tabs;
        this.cities = cities;
        this.plans = plans;
        this.onSelect = onSelect;
        this.lazyItems = lazyItems;
        this.input = input;
        this.type = type;
        this.extras = extras;
        this.scope = scope;
        this.onItemClick = onItemClick;
        this.subtitle = subtitle;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
    }

    /**
     * The argument is cast to LazyListScope, so any other type throws ClassCastException. The
     * argument order must match bridavexPackagesLazyList's parameters, with the scope last.
     */
    @Override
    public final Object invoke(Object listScope) {
        return UfonePackagesMainBodyLambdas.bridavexPackagesLazyList(offers, title, featuredOffers, selectedItem, tabs, cities, plans, onSelect, lazyItems, input, type, extras, scope, onItemClick, subtitle, headerContent, footerContent, (LazyListScope) listScope);
    }
}
