/*
 * Serializable DTO for a broadband checkout reply, exposing its order, category, package and
 * payment details to domain code as a BroadBandCheckoutEntity.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.shop.response.checkout.BroadBandCheckoutEntity

/**
 * Installation charges are held as a String, so callers must parse them before doing arithmetic.
 */
@Serializable
data class BroadBandCheckoutResponse(override val orderId : String?,
                                     override val category : String?,
                                     override val packageName : String?,
                                     override val installationCharges : String?,
                                     override val paymentMode : String?
) : BroadBandCheckoutEntity()
