/*
 * Holds the spin-wheel payload: twelve nullable strings plus a nullable list of child tiles.
 * SpinTheWheelResponseSerializer reads and writes it, and takes its list serializer from this
 * companion's childSerializers array.
 */
package spinwheel2

import analytics.AnalyticsEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SpinTheWheelResponse(
    val identifier: String?,
    val todayClaimedStatus: String?,
    val type: String?,
    val model: List<SpinWheelChildResponse>?,
    val adVideo: String?,
    val adIdentifier: String?,
    val adImage: String?,
    val adImageTimer: String?,
    val localAdIdentifier: String?,
    val googleLink: String?,
    val isCompaign: String?,
    val backgroundImage: String?,
    val arcColor: String?
) : AnalyticsEvent() {
    /**
     * The array is indexed by element position, so it keeps 13 slots in constructor order. Only
     * slot 3 is non-null, and moving the model property would break the !! lookups in the
     * serializer.
     */
    public companion object {
        // Per-element serializers; only the model list needs one created lazily
        @JvmField
        public val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SpinWheelChildResponseSerializer) },
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }
}
