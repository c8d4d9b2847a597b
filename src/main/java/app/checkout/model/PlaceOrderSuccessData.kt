/*
 * Holds the order details shown after an order is placed, with a helper that copies them under a
 * new id.
 */
package app.checkout.model

data class PlaceOrderSuccessData(
    val orderId: String? = "",
    val category: String? = "",
    val packageName: String? = "",
    val paymentMode: String? = "",
    val orderStatus: String? = "",
    val source: String? = "others"
) {
    /**
     * This also resets source to "others", whatever the current source is.
     */
    fun withOrderId(orderId: String): PlaceOrderSuccessData =
        copy(source = "others", orderId = orderId)
}
