/*
 * Maps one day's store hours onto StoreTiming: the JSON key "timings" fills timing and "day" fills
 * day, and either may be JSON null.
 */
package work.space.superapp.data.remote.dto.storelocator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.StoreTiming

@Serializable
data class TimeResponse(
    @SerialName("timings")
    override var timing: String?,
    override var day: String?,
) : StoreTiming()
