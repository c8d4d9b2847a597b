/*
 * Request model whose toRequestModel always builds a new EmptyRequest; the conversion never reads
 * the empty field.
 */
package work.space.superapp.domain.models.empty

import work.space.superapp.data.remote.dto.empty.EmptyRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class EmptyModel(
    val empty: String = ""
) : BaseRequestModel() {
    override fun toRequestModel(): EmptyRequest {
        return EmptyRequest()
    }
}
