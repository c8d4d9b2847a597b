/*
 * Abstract broadband checkout response built on BaseEntity. Every field is a nullable string,
 * including installationCharges, so callers must null-check and parse amounts themselves.
 */
package work.space.superapp.domain.models.shop.response.checkout

import work.space.superapp.domain.models.base.BaseEntity

abstract class BroadBandCheckoutEntity : BaseEntity() {
    abstract val category: String?
    abstract val installationCharges: String?
    abstract val orderId: String?
    abstract val packageName: String?
    abstract val paymentMode: String?

}
