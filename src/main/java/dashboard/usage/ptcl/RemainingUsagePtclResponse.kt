/*
 * Holds the remaining-usage payload: a title, a list of UsageTabsResponse tabs, a
 * BalanceDetailsResponse, a package name, a speed value and a loyalty flag string.
 * RemainingUsagePtclResponseSerializer decodes it through the bitMask constructor. That
 * constructor rejects input lacking any of the six keys, even though each value may itself be
 * null.
 */
package dashboard.usage.ptcl

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.LazyThreadSafetyMode
import model.PlanState

@Serializable
data class RemainingUsagePtclResponse(
    @SerialName("usageTitle")
    val usageTitle: String?,
    @SerialName("usageTabs")
    val usageTabsEntity: List<UsageTabsResponse>?,
    @SerialName("balanceDetails")
    val balanceDetails: BalanceDetailsResponse?,
    @SerialName("packageName")
    val packageName: String?,
    @SerialName("speedValue")
    val speedValue: String?,
    @SerialName("isLoyaltyPoints")
    val isLoyaltyPoints: String?
) : PlanState() {

    // All six fields are required; bitMask marks the ones that were read
    @OptIn(InternalSerializationApi::class)
    constructor(
        bitMask: Int,
        usageTitle: String?,
        usageTabsEntity: List<UsageTabsResponse>?,
        balanceDetails: BalanceDetailsResponse?,
        packageName: String?,
        speedValue: String?,
        isLoyaltyPoints: String?
    ) : this(usageTitle, usageTabsEntity, balanceDetails, packageName, speedValue, isLoyaltyPoints) {
        // 0x3f is 63, the low six bits. If packageName (bit 8) is absent, bitMask is 55 and the
        // check throws.
        if (63 != (bitMask and 0x3f)) {
            throwMissingFieldException(bitMask, 63, RemainingUsagePtclResponseSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Indexed by element. Only index 1 has an entry: a lazily built list serializer that the
         * serializer object reads with !!.
         */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            lazy(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(UsageTabsResponse.serializer()) as KSerializer<Any> },
            null,
            null,
            null,
            null
        )
    }
}
