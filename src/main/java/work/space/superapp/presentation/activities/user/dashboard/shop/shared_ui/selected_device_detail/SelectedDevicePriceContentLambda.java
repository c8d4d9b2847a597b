/*
 * Wraps a Composer-and-Integer function that calls SelectedDeviceDetailLambdas.priceScreenContent
 * with five captured values, then the Composer and Integer. The callee's result is returned
 * unchanged.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.shared_ui.selected_device_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import common.TextEditType;
import common.ImeController;
import common.PriceScreenDefaults;
import common.SelectedDeviceDetailLambdas;

public final class SelectedDevicePriceContentLambda implements Function2 {

    public final CoroutineScope coroutineScope;
    public final TextEditType textEditType;
    public final ImeController imeController;
    public final PriceScreenDefaults priceScreenDefaults;
    /**
     * Only the reference is captured; reading or updating the state's value is left to the callee.
     */
    public final MutableState state;

    public SelectedDevicePriceContentLambda(CoroutineScope coroutineScope, TextEditType textEditType, ImeController imeController, PriceScreenDefaults priceScreenDefaults, MutableState state) {
        this.coroutineScope = coroutineScope;
        this.textEditType = textEditType;
        this.imeController = imeController;
        this.priceScreenDefaults = priceScreenDefaults;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require Composer first and Integer second; reversing them throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        // The captured values are passed first, in the constructor's order, with the Composer and
        // Integer last.
        return SelectedDeviceDetailLambdas.priceScreenContent(this.coroutineScope, this.textEditType, this.imeController, this.priceScreenDefaults, this.state, composer, changed);
    }
}
