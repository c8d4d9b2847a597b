/*
 * Serializable deeplink payload holding one msisdn under a fixed serial name.
 */
package deeplink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.domain.models.deeplink.DeeplinkModel")
data class DeeplinkModel(val msisdn: String)
