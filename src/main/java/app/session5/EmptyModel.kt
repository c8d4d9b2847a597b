package app.session5

import app.empty.AmountListRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/**
 * A data class needs at least one constructor parameter, and this private field meets that
 * requirement.
 */
data class EmptyModel(
    private val empty: String = ""
) : BaseRequestModel() {

    /**
     * This method is used to convert Empty model class to domain request object
     */
    override fun toRequestModel(): AmountListRequest {
        // Every call returns a new AmountListRequest built from none of this model's fields.
        return AmountListRequest()
    }
}
