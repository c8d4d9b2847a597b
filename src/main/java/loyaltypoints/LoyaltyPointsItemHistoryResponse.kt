/*
 * Holds a nullable date and an untyped nullable points list; its companion fills lazy slot 1,
 * which LoyaltyPointsItemHistoryResponseSerializer reads for the list.
 */
package loyaltypoints

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import loyalty.BaseLoyaltyItem

@Serializable(with = LoyaltyPointsItemHistoryResponseSerializer::class)
public data class LoyaltyPointsItemHistoryResponse(public val date: String?, public val pointsData: List<*>?) : BaseLoyaltyItem() {
	public companion object {
		public val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls(2)
		 init {
			this.childSerializers[1] = lazy(LazyThreadSafetyMode.PUBLICATION, LazySerializerProvider(5))
		}
	}
}
