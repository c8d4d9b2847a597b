/*
 * Parses a JSON "configurations" object into a string map exposed through ConfigurationsSource.
 */
package work.space.superapp.data.remote.dto.splash.translations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shared.ConfigurationsSource

@Serializable
data class TranslationsResponse(

    @SerialName("configurations")
    override val configurations: Map<String?, String?>?,
):ConfigurationsSource()
