/*
 * Serializable holder for a nullable link, supplied as the overridden LinkSource property.
 */
package work.space.superapp.data.remote.dto.daily_reward.response

import kotlinx.serialization.Serializable
import base.LinkSource

@Serializable
data class GoogleResponse(
    override val link: String?
) : LinkSource()
