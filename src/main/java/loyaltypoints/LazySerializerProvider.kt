package loyaltypoints

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The list serializers of the loyalty responses' lazy slots, chosen by kind: 0 is the list of
 * LoyaltyOffersResponse (offers), 2-4 of LoyaltyPointsDataItemHistory (earned, expired, reedemed), 5 the history's pointsData list.
 */
class LazySerializerProvider(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        0 -> ListSerializer(LoyaltyOffersResponseSerializer)
        2, 3, 4 -> ListSerializer(LoyaltyPointsDataItemHistorySerializer as KSerializer<LoyaltyPointsDataItemHistory>)
        5 -> ListSerializer(LoyaltyPointsDataItemHistoryResponse.serializer())
        else -> throw IllegalArgumentException("kind $kind")
    }
}
