/*
 * Renders an address search field with a scrolling card of suggestions beneath it, all backed by
 * IxviVanViewModel. The view model owns the state: the query text, the suggestion list and an
 * activation flag. This composable only reads that state and calls the view model's update
 * methods. Typing pushes the new text and opens the dropdown. Tapping a suggestion closes the
 * dropdown and clears focus, then writes that suggestion back as the query and asks the view model
 * for the place's coordinates by its placeId.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ixvivan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ir.kaaveh.sdpcompose.sdp

import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent

import o.IxviVanViewModel
import o.SearchBar

import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.startPadding
import work.space.superapp.theme.white

/**
 * Address search bar with a dropdown of place suggestions from IxviVanViewModel.
 */
@Composable
fun PlaceSearchIxviVan() {
    // Delegated Koin injection resolves Translations lazily, on the first read, which is the
    // placeholder lookup below.
    val translations: Translations by KoinJavaComponent.inject(Translations::class.java)
    val viewModel: IxviVanViewModel = koinViewModel<IxviVanViewModel>()
    val searchText by viewModel.searchText.collectAsStateWithLifecycle()
    // The list is read through .value once per composition, so each recomposition renders the
    // latest suggestions that were collected.
    val list = viewModel.placeList.collectAsStateWithLifecycle().value
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    // Only the holder is kept here; its .value is read inside the dropdown condition below.
    val isActive = viewModel.activate

    // Every callback except onQueryChange sets the active flag to false. Only
    // onRemoveDataFromSearch also wipes the search data through clearSearchData.
    SearchBar(
        modifier = Modifier
            .fillMaxWidth()
            .background(white, shape = RoundedCornerShape(10.sdp)),
        placeholder = translations.getString("SHOP_SCREEN_lbl_enter_address"),
        placeholderColor = mainGrayColor,
        query = searchText,
        leadingIcon = R.drawable.search_icon,
        trailingIcon = R.drawable.ptcl_cross_ic,
        shouldShowTrailingIcon = searchText.isNotEmpty(),
        onQueryChange = { text ->
            viewModel.updateMapSearch(text)
            viewModel.updateActiveState( true)

        },
        onActiveChange = { viewModel.updateActiveState(false)
        },
        onRemoveDataFromSearch = {
            viewModel.clearSearchData()
            viewModel.updateActiveState( false)
        },
        onCloseIconClicked = { viewModel.updateActiveState( false)
        },

        )
    // The dropdown needs both non-empty text and an active flag. For example, after a suggestion
    // is picked, the query holds its text but the flag is false, so the card stays hidden until
    // the user types again.
    if (searchText.isNotEmpty()) {
        if (isActive.value) {
            val elevatedCardElevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 10.dp
            )

            val elevatedCardColors = CardDefaults.elevatedCardColors(
                containerColor = white
            )

            val elevatedCardShape = RoundedCornerShape(
                10.dp
            )

            // The height is capped at 200.sdp, so longer suggestion lists scroll inside the
            // LazyColumn instead of growing the card.
            ElevatedCard(
                colors = elevatedCardColors,
                elevation = elevatedCardElevation,
                modifier = Modifier
                    .offset(y = 4.sdp)
                    .fillMaxWidth()
                    .background(Color.White)
                    .heightIn(max = 200.sdp)
                    .padding(bottom = 10.sdp),
                shape = elevatedCardShape
            ) {
                LazyColumn {
                    // The index is ignored. Each row shows the item's primary text, converted with
                    // toString.
                    itemsIndexed(list) { _, item ->
                        CustomText(item.getPrimaryText(null).toString(),
                            textStyle = MaterialTheme.typography.bodySmall,
                            textAlignment = TextAlign.Start,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = startPadding(), vertical = 8.sdp)
                                .clickable {
                                    // The launched block closes the dropdown and drops focus.
                                    // invokeOnCompletion runs only after that block has finished.
                                    // It then calls updateMapSearch directly, not onQueryChange,
                                    // so the flag is not set back to true and the dropdown stays
                                    // closed while coordinates are requested.
                                    coroutineScope
                                        .launch {
                                            viewModel.updateActiveState(false)
                                            focusManager.clearFocus()
                                        }
                                        .invokeOnCompletion {
                                            viewModel.updateMapSearch(item.getPrimaryText(null).toString())
                                            viewModel.getPlaceLatLong(item.placeId)
                                        }
                                })
                    }
                    // This trailing item is always added to the column. It renders text only while
                    // the list is empty, so an empty result set shows a single "no result found"
                    // row.
                    item {
                        if (list.isEmpty()) {
                            CustomText(
                                "no result found",
                                textStyle = MaterialTheme.typography.bodySmall,
                                textAlignment = TextAlign.Start,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = startPadding(), vertical = 8.sdp)
                            )
                        }
                    }
                }
            }
        }
    }
}
