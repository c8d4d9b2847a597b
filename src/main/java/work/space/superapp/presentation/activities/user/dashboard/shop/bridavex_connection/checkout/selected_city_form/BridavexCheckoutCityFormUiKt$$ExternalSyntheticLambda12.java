/*
 * Captures a coroutine scope, edit type, password state, number and Lazy from the city form, then
 * forwards them with the Composer and Integer it is invoked with to
 * BridavexCheckoutCityFormUiKt.cityFormLambda.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.checkout.selected_city_form;

import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import o.PasswordState;
import o.TextEditType;
import o.BridavexCheckoutCityFormUiKt;

public final class BridavexCheckoutCityFormUiKt$$ExternalSyntheticLambda12 implements Function2 {
    public final CoroutineScope coroutineScope;
    public final Integer num;
    public final TextEditType textEditType;
    public final Lazy lazy;
    public final PasswordState passwordState;

    public BridavexCheckoutCityFormUiKt$$ExternalSyntheticLambda12(CoroutineScope coroutineScope, TextEditType textEditType, PasswordState passwordState, Integer num, Lazy lazy) {
        this.coroutineScope = coroutineScope;
        this.textEditType = textEditType;
        this.passwordState = passwordState;
        this.num = num;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured Integer num is passed on as is, so a null num reaches cityFormLambda
        // unchanged; the Composer and Integer arguments are cast and throw ClassCastException on
        // any other type.
        return BridavexCheckoutCityFormUiKt.cityFormLambda(this.coroutineScope, this.textEditType, this.passwordState, this.num, this.lazy, (Composer) obj, (Integer) obj2);
    }
}
