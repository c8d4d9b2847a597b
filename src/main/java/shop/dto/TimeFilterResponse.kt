/*
 * Carries start and end values and a list of times, all kept as unparsed nullable strings, typed
 * as a BaseTimeFilter.
 */
package shop.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import oz.BaseTimeFilter

@Serializable
@SerialName("work.space.superapp.data.remote.dto.shop.TimeFilterResponse")
data class TimeFilterResponse(

	@SerialName("startData")
	val startData: String?,

	@SerialName("endData")
	val endData: String?,

	@SerialName("timeList")
	val timeList: List<String?>?,

	) : BaseTimeFilter()
