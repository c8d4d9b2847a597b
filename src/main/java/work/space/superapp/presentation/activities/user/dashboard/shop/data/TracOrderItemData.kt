/*
 * Holds the text for one tracked order, with most values paired with a matching title field, such
 * as the order id and its label; the installation charges also carry a status.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

/**
 * Every field is a nullable String that defaults to an empty string, so callers can leave out any
 * argument, but an explicit null is still accepted.
 */
data class TracOrderItemData(
    val orderTitle: String? = "",
    val orderStatus: String? = "",
    val orderIdTitle: String? = "",
    val orderId: String? = "",
    val orderDateTitle: String? = "",
    val orderDate: String? = "",
    val orderDetailTitle: String? = "",
    val orderPackageTitle: String? = "",
    val orderPackagePrice: String? = "",
    val orderFreedomTitle: String? = "",
    val orderFreedomPrice: String? = "",
    val orderInstallationChargesTitle: String? = "",
    val orderInstallationChargesPrice: String? = "",
    val orderInstallationChargesStatus: String? = "",
    val orderEstimateDeliveryTitle: String? = "",
    val orderEstimateDelivery: String? = ""
)
