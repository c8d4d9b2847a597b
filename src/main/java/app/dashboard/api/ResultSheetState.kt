package app.dashboard.api

import app.model.orders.ManageFavouriteListResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The favourites sheet's state as ApiResponseHandler case 0 uses it (written from that caller): the list the last
 * answer carried and the callback told the sheet's result.
 */
class ResultSheetState(var onResult: (Boolean) -> Unit = {}) {
    val favourites = MutableStateFlow<ManageFavouriteListResponse?>(null)
}

/** Keeps an answer's favourites list in the sheet's state. */
class FavoritesUpdateLambda(
    private val state: ResultSheetState,
    private val response: ManageFavouriteListResponse?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.favourites.value = response
    }
}
