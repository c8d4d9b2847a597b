/*
 * Serializable model of a card status change reply, with nullable fields that override the
 * CardStatusResponseBase members.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import common.CardStatusResponseBase
import work.space.superapp.data.remote.dto.daily_reward.response.DaysListResponse

/**
 * Its data payload reuses the daily reward DaysListResponse type.
 */
@Serializable
data class ChangeCardStatusResponse(
    override val status: String?,
    override val data: DaysListResponse?
) : CardStatusResponseBase()
