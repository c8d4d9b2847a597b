/*
 * Declares a serializable response pairing a years string with an untyped months list.
 * MonthListFilterResponseSerializer takes the months serializer from slot 1 of the companion's
 * lazy array.
 */
package dalmera.response

import app.checkout2.NavigationAction
import app.response.BaseMonthListResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MonthListFilterResponseSerializer::class)
data class MonthListFilterResponse(
    @JvmField val years: String?,
    @JvmField val months: List<*>?,
) : BaseMonthListResponse() {
    /**
     * Slot 0 is null because years is a plain string that needs no lookup.
     */
    companion object {

        // Serializers of the list properties, indexed like the descriptor's elements.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, lazy(LazyThreadSafetyMode.PUBLICATION, NavigationAction(14) as () -> KSerializer<*>)
        )

    }
}
