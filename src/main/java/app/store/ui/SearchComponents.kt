/*
 * Builds the store locator's search row: a search bar that takes the free width, followed by two
 * square filter buttons. Each keystroke updates the shared text state and calls the search
 * callback. The buttons pass true or false to toggleNetworkFilter and take their colors from the
 * view model's two selection flows. The button contents and the search icon are top-level
 * composable values passed in as content slots.
 */
package app.store.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.store.ui.StoreSearchIcon as UiContentLambda
import app.layout.arrangement.Dimens
import app.store.ui.StoreLogoSlot as ContentSlot
import store.locator.StoreLocatorViewModel
import store.locator.toggleNetworkFilter
import app.language.LocalizedLabels
import app.theme.AppColors
import app.forms.TextComposables
import spacing.HorizontalSpacer
import androidx.compose.ui.graphics.Color
import w1.*

@Composable
fun StoreLocatorSection(
    searchText: MutableState<String>, storeLocatorViewModel: StoreLocatorViewModel, search: (String) -> Unit,
) {
    // These are collected as state so that a change in either flag recomposes the row and recolors
    // the matching button.
    val firstOperatorSelected = storeLocatorViewModel.isFirstNetworkSelected.collectAsState()
    val secondOperatorSelected = storeLocatorViewModel.isSecondNetworkSelected.collectAsState()
    // The search placeholder below is read from labels by its key.
    val labels = ha.b_2.x(LocalizedLabels::class.java)

    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(17)),
        horizontalArrangement = Arrangement.Center,
    ) {
        // A weight of 1 gives the search bar all the width left after the spacers and the two
        // fixed-size buttons.
        Row(modifier = Modifier.weight(1f)) {
            SearchBar(
                searchText,
                labels.value.getString("STORE_LOCATOR_SCREEN_lbl_search_by_name_location"),
                search
            )
        }

        HorizontalSpacer(8)

        // The first button passes true to toggleNetworkFilter. Its border and content use the
        // primary color while isFirstNetworkSelected holds true and the inactive color otherwise,
        // and zero content padding leaves the whole button to its slot.
        TextComposables.OutlinedButton(
            modifier = Modifier.size(Dimens.scaledDp(38)),
            text = "brand_alpha",
            onClick = { storeLocatorViewModel.toggleNetworkFilter(true) },
            cornerRadius = Dimens.scaledDp(10),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = Dimens.scaledDp(3)),
            contentPadding = PaddingValues(Dimens.scaledDp(0)),
            borderColor = if (firstOperatorSelected.value) AppColors.primary else AppColors.inactive,
            contentColor = if (firstOperatorSelected.value) AppColors.primary else AppColors.inactive,
            content = storeLocatorComposable,
        )
        HorizontalSpacer(8)
        // This mirrors the first button, using false and isSecondNetworkSelected, with
        // searchFieldComposable as its content.
        TextComposables.OutlinedButton(
            modifier = Modifier.size(Dimens.scaledDp(38)),
            text = "brand_beta",
            onClick = { storeLocatorViewModel.toggleNetworkFilter(false) },
            cornerRadius = Dimens.scaledDp(10),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = Dimens.scaledDp(3)),
            contentPadding = PaddingValues(Dimens.scaledDp(0)),
            borderColor = if (secondOperatorSelected.value) AppColors.primary else AppColors.inactive,
            contentColor = if (secondOperatorSelected.value) AppColors.primary else AppColors.inactive,
            content = searchFieldComposable,
        )
    }
}

@Composable
fun SearchBar(searchText: MutableState<String>, s: String?, search: (String) -> Unit) {

    val shape = RoundedCornerShape(10.dp)

    // Clipping first keeps everything inside the rounded corners, and the 1.dp border is drawn
    // over the background.
    Row(
        modifier = Modifier
            .clip(shape)
            .height(Dimens.scaledDp(42))
            .fillMaxWidth()
            .background(AppColors.searchBackground, RoundedCornerShape(10.dp))
            .border(BorderStroke(1.dp, AppColors.searchBorder), RoundedCornerShape(10.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each change writes the text to searchText before calling search, so the shown text and
        // the query stay in step. The field is single-line and transparent over the row
        // background.
        TextComposables.SearchField(
            modifier = Modifier,
            label = s,
            value = searchText.value,
            maxLines = 1,
            textColor = AppColors.primary,
            fontSize = MaterialTheme.typography.bodySmall.copy(fontSize = Dimens.scaledSp(10)).fontSize,
            containerColor = Color.Transparent,
            onValueChange = {
                searchText.value = it
                search(it)
            },
            minLines = 1,
            onFocusChanged = {},
            onKeyboardAction = {},
            leadingIcon = searchBarComposable,
            imeAction = 2,
        )
    }
}

/**
 * Top-level vals are created once and reused by every composition. This one holds ContentSlot(8)
 * and fills the second filter button.
 */
val searchFieldComposable = k1.b_2(ContentSlot(8), false, 1517511171)

/**
 * Holds ContentSlot(7), the first filter button's content.
 */
val storeLocatorComposable = k1.b_2(ContentSlot(7), false, 62002330)

/**
 * Holds UiContentLambda(2), used as the search field's leading icon.
 */
val searchBarComposable = k1.b_2(UiContentLambda(2), false, 1582698309)
