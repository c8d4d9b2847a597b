/*
 * Mutable offer summary of title, id and offerType, each with a default.
 */
package work.space.superapp.domain.models.packages

data class AllOfferModel(
    var title: String? = null,
    var id: Int? = 0,
    var offerType:String=""
)
