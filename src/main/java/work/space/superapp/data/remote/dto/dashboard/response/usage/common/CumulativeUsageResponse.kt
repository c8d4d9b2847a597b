/*
 * Serializable usage record that overrides the fields of UsageResponseBase and turns a missing or
 * blank remaining value into a "--" placeholder.
 */
package work.space.superapp.data.remote.dto.dashboard.response.usage.common

import kotlinx.serialization.Serializable
import o.UsageResponseBase

@Serializable
data class CumulativeUsageResponse(
    override val total: String?,
    override val isUnlimited: String?,
    override val remainingUnit: String?,
    override val type: String?,
    override val title: String?,
    val remaining: String?,
    override val totalUnit: String?,
    override val sortOrder: String?,
    override val tvInstalmentLabel: String?,
    override val tvInstalmentCount: String?,
    override val totalLimit: String? = null,
    override val limitUnit: String? = null,
) : UsageResponseBase() {
    /**
     * Examples: null or "  " gives "--", while "5" is returned unchanged.
     */
    override fun remaining(): String = when {
        remaining?.isBlank() == true -> "--"
        // Null reaches this branch because the safe call above gives null rather than true.
        remaining == null -> "--"
        else -> remaining
    }
}
