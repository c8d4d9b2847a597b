/*
 * Builds a connection checkout request from the given product fields and sends it through the
 * order repository. The reply is collected by an OtpResponseHandler. SendOfferStartLambda runs as
 * the start action before any value arrives. The three refs are mutable holders shared with the
 * caller, and firstRef fills two of the handler's arguments.
 */
package app.sync

import app.cart.ProductData
import app.leads.ConnectionCheckoutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

class SendOfferDataLambda(
    private val viewModel: CheckoutViewModel,
    private val productId: String,
    private val title: String,
    private val description: String,
    private val price: String,
    private val currency: String,
    private val imageUrl: String,
    private val category: String,
    private val offerType: String,
    private val filter: ProductData,
    private val firstRef: Ref.ObjectRef<Any?>,
    private val secondRef: Ref.ObjectRef<Any?>,
    private val thirdRef: Ref.ObjectRef<Any?>,
    private val tag: String,
    private val source: String,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val repo = viewModel.getOrderRepository()
        // image, checkoutUrl and offerId are always sent empty; of the image fields, only imageUrl
        // comes from the constructor.
        val request = ConnectionCheckoutModel(
            productId = productId,
            title = title,
            description = description,
            price = price,
            currency = currency,
            image = "",
            imageUrl = imageUrl,
            category = category,
            checkoutUrl = "",
            offerId = "",
            offerType = offerType,
            filter = filter,
        )

        // collect suspends until the flow completes, so this invocation returns only after every
        // reply has gone through the handler. An exception from the request or the handler
        // propagates out of invoke.
        repo.checkoutConnection(request)
            .onStart(SendOfferStartLambda())
            .collect(
                OtpResponseHandler(
                    firstRef,
                    secondRef,
                    viewModel,
                    thirdRef,
                    firstRef,
                    tag,
                    source,
                    token,
                )
            )
    }
}
