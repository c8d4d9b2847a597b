/*
 * Wraps a nullable list of offer detail entities as a GetOfferEntity by overriding its list.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import work.space.superapp.domain.models.packages.response.GetOfferEntity
import work.space.superapp.domain.models.packages.response.OfferDetailItemEntity

data class IxsaVexResponse(
	override val list: List<OfferDetailItemEntity>?,
) : GetOfferEntity()
