/*
 * Wraps a nullable list of history items under ResponseBase, with custom serialization.
 */
package data.dto.notification

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import response.BaseResponse as ResponseBase

@Serializable(with = NotificationHistoryResponseSerializer::class)
data class NotificationHistoryResponse(val list : List<NotificationHistoryItemResponse>?): ResponseBase() {
    /**
     * PUBLICATION mode lets racing threads each build the list serializer, but only the first
     * result is kept.
     */
    companion object {
        // property serializers, created on first use
        val childSerializers = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(NotificationHistoryItemResponse.serializer()) })
    }
}
