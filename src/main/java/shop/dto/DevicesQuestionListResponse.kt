/*
 * Serializable BaseResponse carrying a questionnaire list whose DevicesQuestionItemResponse
 * entries may each be null, under an explicit serial name.
 */
package shop.dto

import response.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.shop.DevicesQuestionListResponse")
data class DevicesQuestionListResponse(
    val questionnaire: List<DevicesQuestionItemResponse?>
) : BaseResponse()
