/*
 * Carries six nullable fields, a cumulative usage list, a title, balance details and three
 * strings, as a Feature subclass.
 */
package app.serial.beta

import app.codec3.BalanceDetailsEntityResponse
import app.codec3.CumulativeUsageResponse as CumulativeUsageBridavexResponse
import app.codec3.CumulativeUsageResponseSerializer as CumulativeUsageBridavexResponseSerializer
import dashboard.Feature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class RemainingUsageBridavexResponse(
    val cumulativeUsageEntity: List<CumulativeUsageBridavexResponse>?,
    val usageTitle: String?,
    val balanceDetailsEntity: BalanceDetailsEntityResponse?,
    val packageName: String?,
    val uAdvanceThresholdLimit: String?,
    val isLoyaltyPoints: String?,
) : Feature() {
    /**
     * Only index 0, the cumulative usage list, has a serializer here; indices 1 to 5 stay null
     * because the serializer names fixed ones for them.
     */
    companion object {
        /**
         * Lazily created serializers for the properties that need one; null for the others.
         */
        internal val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CumulativeUsageBridavexResponseSerializer) },
            null,
            null,
            null,
            null,
            null,
        )
    }

    /**
     * RemainingUsageBridavexResponseSerializer neither writes nor reads type, so a decoded object
     * always has an empty string here.
     */
    override val type: String = ""
}
