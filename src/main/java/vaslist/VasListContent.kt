package vaslist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics4.ClickToRouteModel
import app.analytics4.ClickToRouteNavigator
import app.carousel2.GetCarousalInnerListResponse
import app.carousel2.GetCarousalItemListResponse
import app.language.LocalizedLabels
import app.subscription.VasListingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The VAS main screen's list (VasComposables.showVasContent: `VasListContent(viewModel, searchText, vasList, scope,
 * labels)`), written from its caller, no file holds it: each service of the loaded carousels whose title holds the
 * search text, one row each (title, description); a tap routes it as the view model's onItemClick routes a tile.
 */
class VasListContent(
    private val viewModel: VasListingViewModel,
    private val searchText: String?,
    private val data: List<*>?,
    private val scope: CoroutineScope,
    private val translations: LocalizedLabels
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val services = data.orEmpty().flatMap { (it as GetCarousalInnerListResponse?)?.widgetDataList.orEmpty() }
            .filter { searchText.isNullOrBlank() || it.title.orEmpty().contains(searchText, ignoreCase = true) }
        val list = p1 as LazyListScope
        services.forEach { service ->
            list.item {
                Column(
                    Modifier.fillMaxWidth().clickable { route(service) }.padding(16.dp, 10.dp).testTag("vas_${service.title}")
                ) {
                    Text(service.title.orEmpty())
                    Text(service.description.orEmpty())
                }
            }
        }
    }

    /** As the view model's onItemClick routes a tile: redirection type "10" opens the offer it names (showOption). */
    private fun route(service: GetCarousalItemListResponse) {
        viewModel.selectedDeeplink = service.deeplinkIdentifier ?: ""
        viewModel.pageType = service.title ?: ""
        if (service.redirectionType == "10") {
            viewModel.packService.value.showOption(service.deeplinkIdentifier ?: "", service.title ?: "")
            return
        }
        ClickToRouteNavigator.routeClick(
            ClickToRouteModel(
                service.redirectionType, service.isZeroRated, service.pageTitle, service.webUrl, service.title,
                service.deeplinkIdentifier, service.dialerCode, service.deeplinkParams
            )
        )
    }
}
