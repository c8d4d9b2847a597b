/*
 * Shows one service's widget items as a row of tappable image cards under a heading. It observes
 * the view model's widget lists and picks the widget whose id equals the service id. It orders
 * that widget's items and builds one card per item. Tapping a card copies that item's navigation
 * fields into a DeeplinkAction and passes it to DeeplinkHandler.
 */
package work.space.superapp.presentation.activities.user.vas.services

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import o.CarouselView
import o.DeeplinkAction
import o.DeeplinkHandler
import o.ServiceViewModel
import o.ServiceInfo
import o.WidgetItem
import coil3.compose.rememberAsyncImagePainter

import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.presentation.widgets.carousel.AutoSlidingCarouselData
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.startPadding
import work.space.superapp.theme.white

@Composable
fun ServiceBanner(
    viewModel: ServiceViewModel,
    service: ServiceInfo
) {
    // Collecting as state recomposes the banner each time the widgets flow emits. Sort orders are
    // strings parsed to integers, and null or non-numeric values count as 0. For example, "3", "x"
    // and "10" come out as 10, 3, then x. sortedByDescending is stable, so items with equal values
    // keep their incoming order.
    val widgets = viewModel.widgets.collectAsState().value
    // Items of the matching widget, highest sort order first
    val widgetList: List<WidgetItem>? = widgets?.find { it.widgetId == service.id }
        ?.widgetDataList?.sortedByDescending { it.sortOrder?.toIntOrNull() ?: 0 }
    // The page count comes from a lambda, so it tracks the current list size. It is 0 when no
    // widget matches.
    val pagerState = rememberPagerState { widgetList?.size ?: 0 }

    // When no widget matches or its item list is empty, nothing is drawn, not even the heading.
    if (widgetList != null && widgetList.isNotEmpty()){
        Column(
            modifier = Modifier
                .background(color = white)
                .padding(vertical = 20.sdp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading text comes from the service, not the widget. It uses the same
            // startPadding() value that is passed to the carousel data.
            CustomText(
                service.widgetHeading ?: "", MaterialTheme.typography.headlineMedium.copy(fontSize = 18.ssp),
                modifier = Modifier
                    .padding(horizontal = startPadding())
            )
            Spacer(10)
            // The pager state and widgetList.size both feed the carousel. The content lambda reads
            // items with widgetList.get on the index it receives, so that index must stay below
            // the list size.
            CarouselView(
                state = pagerState,
                data = AutoSlidingCarouselData(
                    itemsCount = widgetList.size,
                    startPadding = startPadding(),
                    endPadding = 54.sdp
                ),
                content = {
                    val widgetItem = widgetList.get(it)

                    Card(
                        onClick = {
                              DeeplinkHandler.invoke(DeeplinkAction(
                                    redirectionType = widgetItem?.redirectionType,
                                    zeroRated = widgetItem?.isZeroRated,
                                    navigationTitle = widgetItem?.pageTitle,
                                    deepLinkUrl = widgetItem?.deeplinkUrl,
                                    title = widgetItem?.title,
                                    deeplinkIdentifier = widgetItem?.deeplinkIdentifier,
                                    dialerCode = widgetItem?.dialerCode,
                                    deeplinkParams = widgetItem?.deeplinkParams
                                ))
                        },
                        modifier = Modifier
                            .padding(end = 8.sdp)
                    ){
                        // Coil loads the item's mainImage asynchronously. FillBounds stretches it
                        // to the fixed 117 by 237 sdp box without keeping its aspect ratio.
                        Image(
                            painter = rememberAsyncImagePainter(widgetItem?.mainImage),
                            contentDescription = "mainImage",
                            modifier = Modifier
                                .height(117.sdp)
                                .width(237.sdp),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            )
        }
    }
}
