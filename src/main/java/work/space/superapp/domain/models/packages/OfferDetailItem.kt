/*
 * Mutable, nullable type, unit and value strings, each defaulting to null.
 */
package work.space.superapp.domain.models.packages

data class OfferDetailItem(
    var type: String? = null,
    var unit: String? = null,
    var value: String? = null,
)
