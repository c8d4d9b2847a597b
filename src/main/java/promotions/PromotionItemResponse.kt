/*
 * Holds twenty nullable, mutable string properties for one promotion. All of them default to null,
 * which gives the class a no-argument constructor. PromotionItemResponseSerializer relies on both
 * facts: it creates an empty instance and then assigns each property after decoding.
 */
package promotions

import kotlinx.serialization.Serializable

@Serializable(with = PromotionItemResponseSerializer::class)
data class PromotionItemResponse(
    var isZeroRated: String? = null,

    var smallImage: String? = null,

    var vasType: String? = null,

    var pageTitle: String? = null,

    var redirectionType: String? = null,

    var description: String? = null,

    var deeplinkUrl: String? = null,

    var title: String? = null,

    var priority: String? = null,

    var vasLabel: String? = null,

    var deeplinkIdentifier: String? = null,

    var mainImage: String? = null,

    var webUrl: String? = null,

    var pageDescription: String? = null,

    var partnerId: String? = null,

    var deeplinkParams: String? = null,

    var dialerCode: String? = null,

    var buttonText: String? = null,

    var sortOrder: String? = null,

    var validity: String? = null
) {
    companion object
}
