/*
 * Builds one home-screen widget section from the home view model's balance flow. The entry whose
 * widgetId matches the given item supplies a data list, which is sorted by sortOrder and grouped
 * by a trimmed, lowercased vasType key. The first item of each group becomes a clickable tab, and
 * tapping a tab stores that group's key. The items of the selected group then show as cards that
 * open their deeplink through the view model. The selection is remembered across recompositions
 * and falls back to the first group whenever its key is no longer present.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import app.carousel2.GetCarousalInnerListResponse
import app.home.HomeViewModel
import app.layout.arrangement.scaledDp
import app.reorder2.ReorderableItem
import spacing.VerticalSpacer
import app.theme.SectionBackgroundColor
import components.AppText
import org.koin.compose.koinInject

@Composable
fun renderPageListItem(
	item: ReorderableItem
) {
	// Selected category key in trimmed, lowercased form; null means nothing is selected yet.
	val state = remember { mutableStateOf<String?>(null) }


	val requestState = remember { mutableIntStateOf(0) }

	val viewModel =
		koinInject<HomeViewModel>()

	// First item of every category group, shown as the category tabs
	val categories = ArrayList<CarousalItem>()

	val views = viewModel.balanceFlow.collectAsState()
	val currentBalance = views.value

	// The result is null when the flow has no value or no entry matches; then no categories are
	// built and nothing renders.
	val ctx = (currentBalance?.find { (it as GetCarousalInnerListResponse).widgetId == item.widgetId }
		as GetCarousalInnerListResponse?)?.widgetDataList

	val removeCharacterAt = ctx?.sortedBy {
		it.sortOrder
	}


	if (removeCharacterAt != null) {


		// groupBy keeps the order in which keys are first seen, so the tabs follow sortOrder. For
		// example, sortOrder 1 "Data", 2 "SMS", 3 " data" gives keys "data" and "sms", with "data"
		// holding two items.
		val groupBytwoItems = removeCharacterAt
			.groupBy {
				it.vasType?.trim()?.lowercase() ?: ""
			}

		if (groupBytwoItems.any()) {

			// Fall back to the first category when none or an unknown one is selected
			if (state.value == null || groupBytwoItems.keys.contains(state.value)
					.not()
			) {

				// The first key belongs to the item with the lowest sortOrder.
				state.value = groupBytwoItems.keys
					.first()


				requestState.intValue = 0
			}

			for (group in groupBytwoItems.values) {
				categories.add(group[0])
			}
		}

	}


	if (categories.isNotEmpty()) {
		Column {
			VerticalSpacer(20)
			AppText(
				item.header?.title ?: "",
				MaterialTheme.typography.headlineMedium,
				Modifier.padding(horizontal = scaledDp(17))
			)
			VerticalSpacer(10)
			Column(
				modifier = Modifier
					.background(SectionBackgroundColor, RectangleShape)
					.fillMaxWidth()
			) {
				VerticalSpacer(20)
				LazyRow(
					state = rememberLazyListState(),
					horizontalArrangement = Arrangement.spacedBy(scaledDp(15))
				) {
					// The label shows the group's first item's raw vasType, while the stored key
					// uses the same normalisation as the grouping, so the two always match.
					itemsIndexed(categories) { index, category ->
						Text(
							text = category.vasType.orEmpty(),
							modifier = Modifier.clickable {
								requestState.intValue = index
								state.value = category.vasType?.trim()?.lowercase() ?: ""
							}
						)
					}
				}
				VerticalSpacer(20)
				// Items of the selected category
				val selectedItems = removeCharacterAt
					?.groupBy {
						// This repeats the tab grouping rule, so the selected key finds its group.
						// A null vasType falls into the "" group.
						it.vasType?.trim()?.lowercase() ?: ""
					}
					?.get(state.value.orEmpty().lowercase())
				renderItemsSection(selectedItems)
				VerticalSpacer(20)
			}
		}
	}

}



@Composable
fun renderCarouselItem(
	item: CarousalItem
) {
	val const =
		koinInject<HomeViewModel>()

	// Tapping the card passes its deeplinkUrl to the view model.
	Card(
		onClick = {
			const.openOffer(item.deeplinkUrl)
		},
		modifier = Modifier
			.width(scaledDp(100))
			.height(scaledDp(100)),
		shape = RoundedCornerShape(
			scaledDp(7)
		),
	) {
		Text(text = item.vasType.orEmpty())
	}

}

@Composable
fun renderItemsSection(
	rewardsList: List<CarousalItem>?
) {

	LazyRow(
		state = rememberLazyListState()
	) {
		// A null list renders an empty row.
		items(rewardsList.orEmpty()) {
			renderCarouselItem(it)
		}
	}

}
