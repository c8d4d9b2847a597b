package app.store.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.dimens.sdpToDp
import app.language.LocalizedLabels
import theme.AppColors
import components.AppTextField
import di.lazyInject
import icons.SearchIcon
import store.locator.StoreLocatorViewModel

/** The store search field: each change goes to [search] (the store locator filters by it and offers matching cities). */
@Composable
fun StoreSearchBar(searchText: MutableState<String>, storeLocatorViewModel: StoreLocatorViewModel, search: (String) -> Unit) {
    val labels: LocalizedLabels by lazyInject(LocalizedLabels::class.java)
    AppTextField(
        modifier = Modifier.padding(horizontal = 17.sdpToDp()).fillMaxWidth()
            .border(BorderStroke(1.dp, AppColors.searchBorder), RoundedCornerShape(10.dp)).testTag("storeSearch"),
        value = searchText.value,
        placeholder = labels.getLabel("STORE_LOCATOR_SCREEN_lbl_search_by_name_location"),
        textColor = AppColors.primary,
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        containerColor = AppColors.searchBackground,
        onValueChange = {
            searchText.value = it
            search(it)
        },
        leadingIcon = { SearchIcon() },
    )
}
