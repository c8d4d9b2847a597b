/*
 * Stores a modifier, a flag, two mutable states, a lazy value, a list and a callback. On each
 * invoke it passes them, with an ExposedDropdownMenuBoxScope, composer and change value, to
 * DeviceCheckoutCityDropDownContent.content and returns its result.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.devices_checkout;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import shared.DeviceCheckoutCityDropDownContent;

public final class DeviceCheckoutCityDropDownLambda implements Function3 {
    public final Modifier modifier;
    public final boolean flag;
    public final MutableState mutableState;
    public final Lazy lazy;
    /**
     * The two MutableState fields share the same raw type, so swapping them causes no compile
     * error. In the forwarded call, mutableState goes before lazy and secondMutableState after it.
     */
    public final MutableState secondMutableState;
    public final List list;
    public final Function1 callback;

    public DeviceCheckoutCityDropDownLambda(Modifier modifier, boolean flag, MutableState mutableState, Lazy lazy, MutableState secondMutableState, List list, Function1 callback) {
        this.modifier = modifier;
        this.flag = flag;
        this.mutableState = mutableState;
        this.lazy = lazy;
        this.secondMutableState = secondMutableState;
        this.list = list;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope is cast to ExposedDropdownMenuBoxScope, so this lambda only works where that
        // scope is supplied; any other scope type throws ClassCastException.
        return DeviceCheckoutCityDropDownContent.content(this.modifier, this.flag, this.mutableState, this.lazy, this.secondMutableState, this.list, this.callback, (ExposedDropdownMenuBoxScope) scope, (Composer) composer, (Integer) changed);
    }
}
