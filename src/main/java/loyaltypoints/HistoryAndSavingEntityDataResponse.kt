/*
 * Carries a nullable saving total and a nullable list of detail entries, and keeps a companion
 * array of lazily created child serializers.
 */
package loyaltypoints

import customer.CustomerDetails
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HistoryAndSavingEntityDataResponseSerializer::class)
public data class HistoryAndSavingEntityDataResponse(public val totalSaving: Int?, public val detail: List<HistoryAndSavingDetailResponse>?) : CustomerDetails() {
	public companion object {
		public val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls(2)
		 init {
			// Only slot 1, the detail list, gets a serializer; slot 0, for the Int total, stays
			// null.
			this.childSerializers[1] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(HistoryAndSavingDetailResponse.serializer()) }
		}
	}
}
