/*
 * Carries one spin-wheel entry from JSON, keeping all seven fields as nullable strings and
 * exposing them through the SpinWheelChild base type.
 */
package work.space.superapp.data.remote.dto.spin_wheel

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as JsonKey
import o.SpinWheelChild

/**
 * Gson matches keys through JsonKey, the alias of SerializedName, while kotlinx matches property
 * names; both currently agree, so a renamed property must keep its key.
 */
@Serializable
data class SpinWheelChildResponse(
    @JsonKey(value = "value") override val value: kotlin.String?,
    @JsonKey(value = "price") override val price: kotlin.String?,
    @JsonKey(value = "rewardType") override val rewardType: kotlin.String?,
    @JsonKey(value = "apId") override val apId: kotlin.String?,
    @JsonKey(value = "incentiveValue") override val incentiveValue: kotlin.String?,
    @JsonKey(value = "emoji") override val emoji: kotlin.String?,
    @JsonKey(value = "tileColor") override val tileColor: kotlin.String?
) : SpinWheelChild()
