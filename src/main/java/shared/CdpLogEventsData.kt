package shared

import app.analytics4.CdpEventsData
import kotlinx.coroutines.flow.MutableStateFlow

/** The CDP event fields (profile id, connectivity...) that analytics events carry, held as one state. */
class CdpLogEventsData {
    private val cdpState = MutableStateFlow(CdpEventsData("", "", "", "", "", "", ""))

    fun getCdpState(): MutableStateFlow<CdpEventsData> = cdpState
}
