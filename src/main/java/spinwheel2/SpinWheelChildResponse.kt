/*
 * Holds one wheel tile as seven nullable strings, read and written by
 * SpinWheelChildResponseSerializer.
 */
package spinwheel2

import kotlinx.serialization.Serializable

@Serializable
public data class SpinWheelChildResponse(
    val value: String?,
    val price: String?,
    val rewardType: String?,
    val apId: String?,
    val incentiveValue: String?,
    val emoji: String?,
    val tileColor: String?
) {
    public companion object;
}
