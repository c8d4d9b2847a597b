/*
 * Hands dashboardRepository.observe a ViewModelCallback made from the view model and 4.
 */
package app.offers2

import app.navigation.ViewModelCallback

internal class ConfigObserver(
    val `$vm`: OffersViewModel2
)  {
    suspend fun run() {
        `$vm`.dashboardRepository.observe(ViewModelCallback(`$vm`, 4))
    }
}
