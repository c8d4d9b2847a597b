/*
 * Response entity holding a nullable list of saved card items.
 */
package work.space.superapp.domain.models.payment.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class SavedCardsListEntity : BaseEntity() {
    abstract val list: List<SavedCardItemEntity>?
}
