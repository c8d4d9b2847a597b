package domain

import work.space.superapp.data.remote.dto.shop.DevicesQuestionItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DevicesQuestionListResponse: the fields it overrides. */
abstract class DevicesQuestionList : BaseEntity() {
    abstract val questionnaire: List<DevicesQuestionItemResponse?>
}
