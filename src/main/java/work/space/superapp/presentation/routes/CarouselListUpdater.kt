/*
 * Saves the offer list of the first carousel entry through the screen's dashboard use case.
 */
package work.space.superapp.presentation.routes

import dto.vas.response.PackagesWidgetResponse as CarouselListData

class CarouselListUpdater(
    private val carousalList: CarouselListData?,
    private val screen: work.space.superapp.presentation.routes.MoveRouteScreen
) {
    suspend fun run() {
        // Nothing is saved when the response is null, its list is null or its list is empty.
        val result = carousalList ?: return
        val data = result.listData ?: return
        if (data.isNotEmpty()) {
            val offerViewModel = screen.getDashboardUseCase()
            offerViewModel.saveOffer(data[0]?.offerList)
        }
    }
}
