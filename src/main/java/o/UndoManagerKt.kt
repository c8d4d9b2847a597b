package o

import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.TotalDetailsResponse

/** Domain side of OffersResponse: the fields it overrides. */
interface UndoManagerKt {
    val totalDetails: TotalDetailsResponse?
    val label: String?
}
