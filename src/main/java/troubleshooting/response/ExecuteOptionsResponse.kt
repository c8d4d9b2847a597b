/*
 * Serializable response that extends BaseResponse and holds an optional key and a non-null list of
 * strings.
 */
package troubleshooting.response

import response.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.troubleshooting.resposne.excute.ExecuteOptionsResponse")
data class ExecuteOptionsResponse(val key: String?, val list: List<String>) : BaseResponse() {
    /**
     * Fills key with null, so ExecuteOptionsResponse(listOf("a")) has key null and list ["a"].
     */
    constructor(list: List<String>) : this(null, list)
}
