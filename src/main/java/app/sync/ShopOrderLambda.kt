/*
 * Turns the user's fetched plan into a card payment form for a "shopOrder" request and hands it to
 * the onResult callback. invoke first writes phone numbers from the plan into the repository's
 * bill state with a compare-and-set loop. It then reads the bill fields from billFlow, adds the
 * trimmed Android id and the constructor's product, offer, promo, source and channel values, and
 * passes the assembled PaymentRequestModel to AppUtils.buildCardPaymentForm. Steps run in order on
 * one coroutine, so the state update completes before any field is read back.
 */
package app.sync

import android.content.Context
import app.util2.AppUtils
import app.remote2.AppSession
import app.ui.screens2.ViewModelCallback
import wallet.models.PaymentRequestModel

/**
 * Builds the "shopOrder" payment request.
 *
 * - Sequence:
 *    1. Fetch the user's plan
 *    2. Store the plan's numbers in the bill state
 *    3. Read the bill state and the device id
 *    4. Build the payment request and the payment form
 *    5. Pass the form to onResult
 */
class ShopOrderLambda(
    private val repository: CheckoutViewModel,
    private val onResult: ViewModelCallback,
    private val context: Context,   // used for AppSession.fetchAndroidId
    private val productId: String,
    private val offerCode: String,
    private val promoCode: String,
    private val source: String,
    private val channel: String
) {

    /**
     * An exception from fetchPackages, the Android id lookup or form building propagates to the
     * caller, and onResult is then not invoked.
     */
    suspend operator fun invoke() {

        val billFlow = repository.getBillFlow()

        val planRepo = repository.getPlanRepoLazy()

        // -----------------------------------------------------------------------
        // 1. Fetch the user's plan
        // -----------------------------------------------------------------------
        val userPlan = planRepo.fetchPackages()
        // plan may be null; each branch below still yields a string, empty in that case.
        val plan = userPlan

        // -----------------------------------------------------------------------
        // 2. Store the plan's numbers in the bill state
        // -----------------------------------------------------------------------
        val sFlow = repository.getBillState()

        // Optimistic update: each pass re-reads the current value and builds a new copy from it,
        // retrying until compareAndSet succeeds, so a concurrent writer's change is never replaced
        // by a copy built from a stale read.
        while (true) {
            val cur = sFlow.value

            // The network match ignores case, so any casing of the fixed network string selects
            // plan.msisdn; any other or null network selects associatedMsisdn; a null field or
            // null plan gives "".
            val newCellNo = when {
                plan != null && plan.network?.equals("bridavex", true) == true -> plan.msisdn.orEmpty()
                plan != null -> {
                    plan.associatedMsisdn.orEmpty()
                }
                else -> plan?.associatedMsisdn.orEmpty()
            }

            // channel follows the same rule as cellNo, so both fields receive the same number.
            val newChannel = when {
                plan != null && plan.network?.equals("bridavex", true) == true -> plan.msisdn.orEmpty()
                plan != null -> {
                    plan.associatedMsisdn.orEmpty()
                }
                else -> plan?.associatedMsisdn.orEmpty()
            }

            // enteredAmount skips the network check and takes associatedMsisdn directly, or ""
            // when the plan or that field is null.
            val newAmount = plan?.associatedMsisdn.orEmpty()

            // copy keeps every other bill field exactly as it was in cur.
            val newValue = cur.copy(
                cellNo = newCellNo,
                channel = newChannel,
                enteredAmount = newAmount

            )

            // A false result means the value changed after cur was read; the loop then recomputes
            // from the new value.
            if (sFlow.compareAndSet(cur, newValue)) {
                plan?.toString()
                break
            }
        }

        // -----------------------------------------------------------------------
        // 3. Read the bill state
        // -----------------------------------------------------------------------
        val requestType = billFlow.getState().value.requestType
        // These reads happen only after the loop has broken, one getState().value access per
        // field.
        val cellNo = billFlow.getState().value.cellNo
        val orderInfo = billFlow.getState().value.orderInfo
        val orderInfo2 = billFlow.getState().value.orderInfo2
        val orderInfo3 = billFlow.getState().value.orderInfo3
        val recurrencePayment = billFlow.getState().value.recurrencePayment

        // -----------------------------------------------------------------------
        // 4. Retrieve the device id and bill metadata
        // -----------------------------------------------------------------------
        val androidId = AppSession.fetchAndroidId(context).trim()
        // Token, card mask and card type pass into the request unchanged; the device id before
        // them is trimmed of surrounding whitespace.
        val token = billFlow.getState().value.token
        val cardMask = billFlow.getState().value.cardMask
        val cardType = billFlow.getState().value.cardType
        val billType = billFlow.getState().value.billType
        val paymentMethod = billFlow.getState().value.paymentMethod
        val productType = billFlow.getState().value.productType
        val orderName = billFlow.getState().value.orderName
        val serviceType = billFlow.getState().value.serviceType

        // The package name falls back to "" without a plan. The request's arguments below are
        // positional and mostly strings, so swapping two changes the meaning without a compile
        // error.
        val packageName = plan?.name.orEmpty()

        // -----------------------------------------------------------------------
        // 5. Build the final payment request model
        // -----------------------------------------------------------------------
        val requestModel = PaymentRequestModel(
            requestType,                                            // 1
            productId,                                              // 2
            recurrencePayment,                                      // 3
            orderName,                                              // 4
            androidId,                                              // 5
            orderInfo,                                              // 6
            productType,                                            // 7
            offerCode,                                              // 8
            cellNo,                                                 // 9
            serviceType,                                            // 10
            productId,                                              // 11
            billType,                                               // 12
            packageName,                                            // 13
            orderInfo2,                                             // 14
            orderInfo3,                                             // 15
            paymentMethod,                                          // 16
            token,                                                  // 17
            cardMask,                                               // 18
            cardType,                                               // 19
            "shopOrder",                                            // 20
            promoCode,                                              // 21
            source,                                                 // 22
            repository.brandName,                                   // 23
            channel                                                 // 24
        )

        // -----------------------------------------------------------------------
        // 6. Generate payment form and send result back
        // -----------------------------------------------------------------------
        val paymentModel = AppUtils.buildCardPaymentForm(requestModel)

        // The form is delivered once per invoke, after every field above has been read.
        onResult.invoke(paymentModel)

    }

}
