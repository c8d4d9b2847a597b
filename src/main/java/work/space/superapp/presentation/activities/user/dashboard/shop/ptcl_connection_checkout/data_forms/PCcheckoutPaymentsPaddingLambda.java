/*
 * Forwards a PaddingValues-based Function3 to PaymentFormLambdas.paymentsPaddingContent. It passes
 * six captured values first, then the padding, Composer and Integer received by invoke. The
 * callee's result is returned unchanged.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ptcl_connection_checkout.data_forms;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import common.PaymentFormLambdas;
import common.TextEditType;

import work.space.superapp.presentation.activities.user.dashboard.shop.data.PtclConnectionCheckOutData;

public final class PCcheckoutPaymentsPaddingLambda implements Function3 {

    public final Lazy lazyValue;
    public final String firstText;
    public final String secondText;
    /**
     * Captured once, so every invoke hands the callee the same scope; this class launches nothing
     * on it itself.
     */
    public final CoroutineScope coroutineScope;
    public final TextEditType textEditType;
    public final PtclConnectionCheckOutData checkoutData;

    public PCcheckoutPaymentsPaddingLambda(Lazy lazyValue, String firstText, String secondText, CoroutineScope coroutineScope, TextEditType textEditType, PtclConnectionCheckOutData checkoutData) {
        this.lazyValue = lazyValue;
        this.firstText = firstText;
        this.secondText = secondText;
        this.coroutineScope = coroutineScope;
        this.textEditType = textEditType;
        this.checkoutData = checkoutData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be PaddingValues, then Composer, then Integer, or a
        // ClassCastException is thrown.
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        Integer changed = (Integer) obj3;
        // The first two strings share a type and sit next to each other, so swapping them here
        // would still compile.
        return PaymentFormLambdas.paymentsPaddingContent(this.lazyValue, this.firstText, this.secondText, this.coroutineScope, this.textEditType, this.checkoutData, paddingValues, composer, changed);
    }
}
