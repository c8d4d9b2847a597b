/*
 * Decodes an interstitial ad setting into the InterstitialAdBase contract, keeping isEnabled and
 * id as nullable strings so explicit JSON nulls decode.
 */
package work.space.superapp.data.remote.dto.ad_mob

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.InterstitialAdBase

@Serializable
data class InterstitialAdResponse(
    @SerialName("isEnabled")
    override val isEnabled: String?,
    override val id: String?,
) : InterstitialAdBase()
