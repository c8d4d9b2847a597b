package app.coverage3

import coveragemap.response.CoverageCityResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the response, publishes the cities of the current category and selects the city
 * named by the view model's region (or the first known city when no region is set).
 */
internal class CoverageSelectionUpdate(
    private val response: CoverageCityResponse?,
    private val viewModel: FuelViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model: FuelViewModel = this.viewModel
        // The raw response is stored even when it is null.
        model.regionState.value = this.response
        val mList =
            this.response?.list?.firstOrNull { categoryItem ->
                val key = categoryItem.keyForCategory
                // Categories with a null key never match. With no match, or a null response,
                // categoryCities becomes null.
                key != null && key.equals(
                    model.filter.value.category,
                    ignoreCase = true
                )
            }?.coverageCities
        model.areaState.value = mList
        val cities = model.areaState.value
        model.filter.value.category
        this.response?.list?.size
        cities.toString()
        if (this.viewModel.regionName != "") {
            val selectedFilter: CoverageMap = model.filter.value
            // The city comes from areas, not from the cities just published. With no match, the
            // selected city is null.
            val cityResponse = model.areas.value?.firstOrNull { cityResponse ->
                val city = cityResponse?.city
                city != null && city.equals(this.viewModel.regionName, ignoreCase = true)
            }
            model.updateFilter(selectedFilter.copy(selectedCity = cityResponse))
        } else {
            val selectedFilter2: CoverageMap = model.filter.value
            // When areas is empty or null, the selected city is null.
            model.updateFilter(selectedFilter2.copy(selectedCity = model.areas.value?.firstOrNull()))
        }
    }
}
