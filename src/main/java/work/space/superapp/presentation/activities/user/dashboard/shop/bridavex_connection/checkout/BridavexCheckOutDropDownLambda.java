/*
 * Adapts a three-argument Kotlin function into one call to
 * UfoneDropDownLambdas.bridavexDropDownContent, returning that call's result. Seven values are
 * fixed at construction, and each invoke supplies the remaining three: scope, Composer and
 * Integer. Every call on one instance reuses the same captured references.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.checkout;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import common.UfoneDropDownLambdas;

/**
 * Dropdown content for an exposed dropdown menu box. The ExposedDropdownMenuBoxScope receiver is
 * appended after the seven captured values when calling bridavexDropDownContent.
 */
public final class BridavexCheckOutDropDownLambda implements Function3 {

    public final Modifier modifier;
    public final boolean flag;
    /**
     * Held by reference, as is secondState; this class never reads or writes either state's value,
     * so any change made by the callee is visible to every other holder of the same state.
     */
    public final MutableState firstState;
    public final Lazy lazyValue;
    public final MutableState secondState;
    public final List items;
    public final Function1 callback;

    public BridavexCheckOutDropDownLambda(Modifier modifier, boolean flag, MutableState firstState, Lazy lazyValue, MutableState secondState, List items, Function1 callback) {
        this.modifier = modifier;
        this.flag = flag;
        this.firstState = firstState;
        this.lazyValue = lazyValue;
        this.secondState = secondState;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three casts require the arguments in the order scope, Composer, Integer; any other
        // type throws ClassCastException before the content call runs.
        ExposedDropdownMenuBoxScope bridavexDropDown = (ExposedDropdownMenuBoxScope) obj;
        Composer composer = (Composer) obj2;
        Integer changed = (Integer) obj3;
        // The Integer is forwarded boxed, so it is never unboxed here.
        return UfoneDropDownLambdas.bridavexDropDownContent(this.modifier, this.flag, this.firstState, this.lazyValue, this.secondState, this.items, this.callback, bridavexDropDown, composer, changed);
    }
}
