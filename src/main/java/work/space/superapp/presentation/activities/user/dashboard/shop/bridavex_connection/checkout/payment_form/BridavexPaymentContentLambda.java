package work.space.superapp.presentation.activities.user.dashboard.shop.bridavex_connection.checkout.payment_form;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import common.UfonePaymentLambdas;

import work.space.superapp.presentation.activities.user.dashboard.shop.data.BridavexConnectionCheckoutData;

/**
 * Fills a ColumnScope with Bridavex payment content. It has the same shape as
 * PCcheckoutPaymentsColumnLambda, but takes one more String and BridavexConnectionCheckoutData.
 */
public final class BridavexPaymentContentLambda implements Function3 {

    public final String firstText;
    public final BridavexConnectionCheckoutData checkoutData;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;

    public BridavexPaymentContentLambda(String firstText, BridavexConnectionCheckoutData checkoutData, String secondText, String thirdText, String fourthText, String fifthText) {
        this.firstText = firstText;
        this.checkoutData = checkoutData;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope PaymentActionContent = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        Integer changed = (Integer) obj3;
        // The order is firstText, checkoutData, the four remaining strings, then the scope,
        // composer and changed value. Any change must match bridavexPaymentContent's parameters.
        return UfonePaymentLambdas.bridavexPaymentContent(this.firstText, this.checkoutData, this.secondText, this.thirdText, this.fourthText, this.fifthText, PaymentActionContent, composer, changed);
    }
}
