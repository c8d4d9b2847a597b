/*
 * Wraps one nullable results object holding the saving data as a serializable detail item.
 */
package loyaltypoints

import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

@Serializable
public data class HistoryAndSavingResponse(public val results: HistoryAndSavingEntityDataResponse?) : BaseDetailItem() {
	public companion object
}
