/*
 * Serializable time filter whose nullable start, end and time list fill the TimeFilterEntity
 * properties.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import models.TimeFilterEntity

@Serializable
data class TimeFilterResponse(
    override val startData: String?,
    override val endData: String?,
    override val timeList: List<String>?
) : TimeFilterEntity()
