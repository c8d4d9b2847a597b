/*
 * Composable content that draws one of two selectors with fixed arguments. Kind 0 calls
 * StringResolver.RenderSelector and kind 1 calls AppHelpers2.RenderCitySelector. Both receive the
 * same label, items, onResult callback, modifier and enabled flag. The constructor chosen sets
 * kind; the two constructors differ only in the order of their parameters.
 */
package app.actions5;

import java.util.List;

import app.util4.AppHelpers2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageLoader implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier store;
    public final List items;
    public final String label;
    public final boolean enabled;
    public final Function1 onResult;

    public PageLoader(androidx.compose.ui.Modifier modifier2, List list, String str, boolean z, Function1 function1, int i) {
        this.kind = 0;
        this.store = modifier2;
        this.items = list;
        this.label = str;
        this.enabled = z;
        this.onResult = function1;
    }

    public PageLoader(androidx.compose.ui.Modifier modifier2, List list, Function1 function1, String str, boolean z, int i) {
        this.kind = 1;
        this.store = modifier2;
        this.items = list;
        this.onResult = function1;
        this.label = str;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer flags are only null-checked by getClass() above; the selector gets
                // c1.c_2.u(1) as its int argument instead, with composer and label before items,
                // onResult, the modifier and enabled.
                StringResolver.RenderSelector(c1.c_2.u(1), composer, this.label, this.items, this.onResult, this.store, this.enabled);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Same argument order as kind 0, so the two selectors can be swapped by kind
                // alone.
                AppHelpers2.RenderCitySelector(c1.c_2.u(1), composer2, this.label, this.items, this.onResult, this.store, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
