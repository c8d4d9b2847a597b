/*
 * Carries a nullable list of carousel entries and is encoded by CarousalListSerializer instead of
 * a plugin-generated serializer.
 */
package app.carousel2

import app.base.first.SecondBaseNode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CarousalListSerializer::class)
data class GetCarousalListResponse(
    val genericCarousalList: List<GetCarousalInnerListResponse>?
) : SecondBaseNode(){
    companion object {
        /**
         * Entry 0 matches descriptor element 0, and PUBLICATION mode publishes only one
         * serializer.
         */
        val childSerializers: Array<Lazy<KSerializer<List<GetCarousalInnerListResponse>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GetCarousalInnerListResponse.serializer()) })
    }
}
