/*
 * Response entity exposing a nullable list of offer detail items.
 */
package work.space.superapp.domain.models.packages.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class GetOfferEntity : BaseEntity() {
    abstract val list: List<OfferDetailItemEntity>?
}
