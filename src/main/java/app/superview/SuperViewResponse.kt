/*
 * Response wrapper holding a nullable list of user entries; its companion lazily caches the list
 * serializer used by SuperViewResponseSerializer.
 */
package app.superview

import response.BaseResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SuperViewResponse(
    val list: List<SuperViewUserResponse>?
) : BaseResponse() {
    companion object {
        val childSerializers = arrayOf(kotlin.lazy(LazyThreadSafetyMode.PUBLICATION, {
            ListSerializer(SuperViewUserResponse.serializer())
        }))
    }
}
