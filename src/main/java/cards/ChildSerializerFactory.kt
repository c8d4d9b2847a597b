package cards

import dashboard.usage.ptcl.UsageTabsResponseSerializer
import ixsavex.response.OfferInnerResponseItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import subscription.dto.CategoryResponseSerializer
import subscription.dto.IncentiveDetailsResponseSerializer

// The built OfferInnerResponseItem carries its generated serializer (ixsavex/response/OfferInnerResponseItemSerializer.kt stays out).
private val OfferInnerResponseItemSerializer get() = OfferInnerResponseItem.serializer()

/**
 * The list serializers of the subscription DTOs' lazy child slots, chosen by kind: 3 incentiveDetails, 4 category,
 * 5 usageDetails, 6 vasOffers and 7 boltons. Every list element is nullable.
 */
class ChildSerializerFactory(private val kind: Int) : () -> KSerializer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = when (kind) {
        3 -> ListSerializer(IncentiveDetailsResponseSerializer.nullable)
        4 -> ListSerializer(CategoryResponseSerializer.nullable)
        5 -> ListSerializer(UsageTabsResponseSerializer.nullable)
        6, 7 -> ListSerializer(OfferInnerResponseItemSerializer.nullable)
        else -> throw IllegalArgumentException("kind $kind")
    } as KSerializer<Any>
}
