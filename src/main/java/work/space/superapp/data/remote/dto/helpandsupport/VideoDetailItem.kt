/*
 * Holds one video entry as a serializable data class whose ten nullable String properties override
 * those declared by BaseVideoItem.
 */
package work.space.superapp.data.remote.dto.helpandsupport

import kotlinx.serialization.Serializable
import model.BaseVideoItem

/**
 * Every field is a nullable String, so JSON nulls decode without error, and isFeatured and
 * sortOrder must be parsed before use as flags or numbers.
 */
@Serializable
data class VideoDetailItem(
    override val image: String?,
    override val videoPath: String?,
    override val videoCategory: String?,
    override val description: String?,
    override val title: String?,
    override val storeId: String?,
    override val isFeatured: String?,
    override val tutorialId: String?,
    override val sortOrder: String?,
    override val androidCategoryIcon: String?,

    ) : BaseVideoItem()
