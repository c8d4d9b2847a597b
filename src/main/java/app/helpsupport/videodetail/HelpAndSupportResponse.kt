/*
 * Holds two nullable lists decoded by HelpAndSupportResponseSerializer. The companion keeps their
 * list serializers lazily built and shared.
 */
package app.helpsupport.videodetail

import response.BaseResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable data class HelpAndSupportResponse(
    val list: List<ListDetailItemResponse>?,
    val tutorialList: List<VideoDetailItem>?
) : BaseResponse() {
    companion object {
        // Element serializers, created on first use
        @JvmField
        val lazySerializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ListDetailItemResponseSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(VideoDetailItemSerializer) }
        )

    }
}
