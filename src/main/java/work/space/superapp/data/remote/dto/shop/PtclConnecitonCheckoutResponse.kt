/*
 * Serializable checkout response carrying order id, category, package name, payment mode and
 * status, each nullable, exposed as a LinksComposables subtype.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import o.LinksComposables

@Serializable
data class PtclConnecitonCheckoutResponse(
    override val orderId: String?,
    override val category: String?,
    override val packageName: String?,
    override val paymentMode: String?,
    override val orderStatus: String?
) : LinksComposables()
