/*
 * Bridges a ColumnScope-based Function3 to PaymentFormLambdas.paymentsColumnContent. The four
 * strings and the checkout data are fixed at construction and sent ahead of the three values
 * supplied at each invoke.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ptcl_connection_checkout.data_forms;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import common.PaymentFormLambdas;

import work.space.superapp.presentation.activities.user.dashboard.shop.data.PtclConnectionCheckOutData;

public final class PCcheckoutPaymentsColumnLambda implements Function3 {

    public final String firstText;
    public final PtclConnectionCheckOutData checkoutData;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;

    public PCcheckoutPaymentsColumnLambda(String firstText, PtclConnectionCheckOutData checkoutData, String secondText, String thirdText, String fourthText) {
        this.firstText = firstText;
        this.checkoutData = checkoutData;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Argument order is scope, Composer, Integer; a wrong type throws ClassCastException
        // before any content is built.
        ColumnScope PaymentActionContent = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        Integer changed = (Integer) obj3;
        // The three same-typed strings only keep their meaning while this order matches the
        // callee's parameters.
        return PaymentFormLambdas.paymentsColumnContent(this.firstText, this.checkoutData, this.secondText, this.thirdText, this.fourthText, PaymentActionContent, composer, changed);
    }
}
