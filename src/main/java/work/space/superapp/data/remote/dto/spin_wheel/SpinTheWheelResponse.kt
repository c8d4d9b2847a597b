/*
 * Holds one spin-the-wheel payload decoded from JSON: thirteen nullable properties overriding
 * SpinWheelResponseBase, including the list of SpinWheelChildResponse entries, plus five optional
 * trailing strings. Every value, including flags and timers, is kept as a raw string for callers
 * to interpret.
 */
package work.space.superapp.data.remote.dto.spin_wheel

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import o.SpinWheelResponseBase

@Serializable
data class SpinTheWheelResponse(
    @SerializedName("identifier")
    override val identifier: String?,
    @SerializedName("todayClaimedStatus")
    override val todayClaimedStatus: String?,
    @SerializedName("type")
    override val type: String?,
    @SerializedName("model")
    override val model: List<SpinWheelChildResponse>?,
    @SerializedName("adVideo")
    override val adVideo: String?,
    @SerializedName("adIdentifier")
    override val adIdentifier: String?,
    @SerializedName("adImage")
    override val adImage: String?,
    @SerializedName("adImageTimer")
    override val adImageTimer: String?,
    @SerializedName("localAdIdentifier")
    override val localAdIdentifier: String?,
    @SerializedName("googleLink")
    override val googleLink: String?,
    @SerializedName("isCompaign")
    override val isCompaign: String?,
    @SerializedName("backgroundImage")
    override val backgroundImage: String?,
    @SerializedName("arcColor")
    override val arcColor: String?,
    // The spin-wheel screen's config that app.spinwheel.RewardsScreen reads (no file declares them).
    val title: String? = null,
    val backgroundUrl: String? = null,
    val mediaType: String? = null,
    val imageBackground: String? = null,
    val imageUrl: String? = null
) : SpinWheelResponseBase()
