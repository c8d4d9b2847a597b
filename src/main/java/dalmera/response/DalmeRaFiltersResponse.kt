/*
 * Declares a serializable response holding years, fiscal year and identifier strings and two
 * untyped month lists. A companion array lazily supplies the list serializers, which
 * DalmeRaFiltersResponseSerializer reads by element index.
 */
package dalmera.response

import app.checkout2.NavigationAction
import app.response.BaseTaxFiltersResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DalmeRaFiltersResponseSerializer::class)
data class DalmeRaFiltersResponse(
    @JvmField val years: String?,
    @JvmField val fiscalYears: String?,
    @JvmField val identifier: String?,
    @JvmField val months: List<*>?,
    @JvmField val monthsListFinal: List<*>?,
) : BaseTaxFiltersResponse() {
    /**
     * Slots 0 to 2 stay null because the string properties need no lookup. PUBLICATION mode may
     * run an initializer more than once under contention, but it publishes only one value.
     */
    companion object {

        // Serializers of the list properties, indexed like the descriptor's elements.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, NavigationAction(15) as () -> KSerializer<*>),
            lazy(LazyThreadSafetyMode.PUBLICATION, NavigationAction(16) as () -> KSerializer<*>)
        )

    }
}
