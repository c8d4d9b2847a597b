/*
 * Modifier element that carries a DrawTarget. As a single element it applies fold and all to
 * itself alone, and then hands chaining to ButtonTextStyleKt.chain.
 */
package app.ui.node;

import app.ads.ButtonTextStyleKt;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierElement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndicatorDelegate implements ModifierElement {
    public final DrawTarget delegate;

    public IndicatorDelegate(DrawTarget drawTarget) {
        this.delegate = drawTarget;
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        return function2.invoke(initial, this);
    }

    @Override
    public final Modifier then(Modifier other) {
        return ButtonTextStyleKt.chain(this, other);
    }

    @Override
    public final boolean all(Function1 function1) {
        // The predicate's Boolean result is unboxed and returned as it is.
        return (Boolean) function1.invoke(this);
    }
}
