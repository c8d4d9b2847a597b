/*
 * Holds one video entry as ten nullable strings; the Serializable annotation hands encoding and
 * decoding to VideoDetailItemSerializer rather than a generated serializer.
 */
package app.helpsupport.videodetail

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = VideoDetailItemSerializer::class)
data class VideoDetailItem(
    val image: String?,
    val videoPath: String?,
    val videoCategory: String?,
    val description: String?,
    val title: String?,
    val storeId: String?,
    val isFeatured: String?,
    val tutorialId: String?,
    val sortOrder: String?,
    val androidCategoryIcon: String?,
) : BaseDetailItem()
