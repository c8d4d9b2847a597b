/*
 * Serializable DTO whose nullable item list overrides the list property declared by
 * model.FrequentTransition.
 */
package work.space.superapp.data.remote.dto.dashboard.response.frequenttransition

import kotlinx.serialization.Serializable
import model.FrequentTransition

@Serializable
data class FrequentTransitionResponse(
    override val list: List<FrequentTransitionItemResponse>?
) : model.FrequentTransition()
