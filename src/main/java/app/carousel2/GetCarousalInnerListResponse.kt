/*
 * Holds one carousel widget: a nullable list of item entries and a nullable widget id. The
 * deserializer passes a presence mask to the secondary constructor, which rejects input lacking
 * either element, and the serializer object reads the companion's lazy list serializer by index.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.carousel2

import app.base.first.FirstBaseNode
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

@Serializable
data class GetCarousalInnerListResponse(
    val widgetDataList: List<CarousalItem>?,
    val widgetId: String?
):FirstBaseNode() {

    // Used by the deserializer: both elements are required
    constructor(seen: Int, widgetId: String?, widgetDataList: List<CarousalItem>?) : this(widgetDataList, widgetId) {
        // Bit 1 marks widgetDataList and bit 2 marks widgetId. A mask of 1 gives 1 and 3 = 1,
        // which is not 3, so the constructor throws.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, serializer().descriptor)
        }
    }

    companion object {
       val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
           lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(CarousalItem.serializer())
           }
           , null )
    }
}
