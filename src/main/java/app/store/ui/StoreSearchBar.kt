package app.store.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import store.locator.StoreLocatorViewModel

/**
 * The name the first commit's StoreLocatorScreen calls, declared in no file: its search row is SearchComponents'
 * StoreLocatorSection (the same parameters: the search field, then the two network buttons).
 */
@Composable
fun StoreSearchBar(searchText: MutableState<String>, storeLocatorViewModel: StoreLocatorViewModel, search: (String) -> Unit) =
    StoreLocatorSection(searchText, storeLocatorViewModel, search)
