package wallet.models

/**
 * Declared in no file; written from its caller app.recharge2.RechargeLambda: the fields of the card payment's gateway
 * form (app.util2.AppUtils.buildBillPaymentForm), under the names that caller passes them by.
 */
data class AnalyticsEvent(
    val username: String?,
    val name: String?,
    val msisdn: String?,
    val walletNumber: String?,
    val amount: String?,
    val account: String?,
    val planName: String?,
    val planId: String?,
    val code: String?,
    val price: String?,
    val billGroup: String?,
    val activationOption: String?,
    val loadInteractionError: String?,
    val createTopicRequest: String?,
    val category: String?,
    val internetRechargeNumber: String?,
    val validity: String?,
    val duration: String?,
    val planType: String?,
) {
    /**
     * The same form under the names its second caller, the credit limit upgrade (app.billing.ResetFormState), passes
     * them by: the fields in the same order (productType in planName's place, which the form sends as productType).
     */
    constructor(
        requestType: String?, amount: String?, cellNo: String?, recvrCellNo: String?, operationType: String?,
        subtype: String?, productType: String?, pin: String?, product: String?, rechargeType: String?,
        paymentMode: String?, paymentMethod: String?, installments: String?, cardInfo: String?, cardOwner: String?,
        cardType: String?, bankName: String?, bic: String?,
    ) : this(
        requestType, amount, cellNo, recvrCellNo, operationType, subtype, productType, pin, product, rechargeType,
        paymentMode, paymentMethod, installments, cardInfo, cardOwner, cardType, bankName, bic, null,
    )
}
