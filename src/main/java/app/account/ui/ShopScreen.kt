/*
 * Builds the shop's device screen and its handset search with Jetpack Compose. NewDevicesScreen
 * gets a CheckoutViewModel from Koin, asks it once for all devices, and passes the collected list,
 * the filters, the labels and the cart count to ShopTopBar and NewDevicesContent inside a
 * Scaffold. SearchFilterBar only draws a search field and a filter icon, and reports edits and
 * clicks to its caller. HandsetSearchSection connects that bar to the view model: each edit goes
 * to handSetSearchData, the query comes back from searchQueryForHandset, and a results card
 * appears while the query is not empty.
 */
package app.account.ui

import app.analytics4.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.sync.CheckoutViewModel
import app.config2.HorizontalSpacer
import dimens.scaledDp
import app.language.LocalizedLabels
import work.space.superapp.presentation.routes.HomeGraph.ShopDevicesViewAllScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import theme.ScreenBackground
import app.theme.ColorTokens.inputBorder as SearchBorder
import app.theme.ColorTokens.inputText as SearchText

import com.telmetec.R

/**
 * Top-level public value holding the route string of ShopDevicesViewAllScreen, read once when this
 * file's class is first loaded.
 */
val TAG = ShopDevicesViewAllScreen.route()

@Composable
fun NewDevicesScreen(
    onDeviceDetailScreen: (Any?) -> Unit = {}
) {

    val scope = rememberCoroutineScope()
    // koinViewModel scopes the instance to the nearest ViewModelStoreOwner, so other composables
    // under the same owner, such as HandsetSearchSection, get this same view model and its state.
    val checkoutViewModel = koinViewModel<CheckoutViewModel>()
    // inject returns a Lazy, so the LocalizedLabels instance is resolved only when .value is first
    // read on the next lines.
    val labels = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val welcomeText = labels.value.getLabel("SHOP_SCREEN_lbl_welcome_to_shop")
    val viewAllText = labels.value.getLabel("SHOP_SCREEN_btn_view_all")
    // The no-argument collectAsState needs a StateFlow, so it has a current value right away and
    // recomposes this screen on each new emission.
    val devicesList = checkoutViewModel.allDevicesList.collectAsState().value
    // LaunchedEffect keyed on Unit runs once when the screen enters composition, not on
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) { checkoutViewModel.getAllDevices() }
    LaunchedEffect(Unit) { AnalyticsTracker.trackScreen("Get New Devices Screen") }
    val selectedFilters = checkoutViewModel.selectedFilters
    // Null when the cart value or its list is null. Otherwise it is the item count, for example a
    // list of three items gives 3.
    val totalCartItems = checkoutViewModel.cartItems.value?.list?.size

    Scaffold(
        topBar = { ShopTopBar(welcomeText, checkoutViewModel, totalCartItems) },
        containerColor = ScreenBackground
    ) { paddingValues ->
        NewDevicesContent(
            paddingValues,
            labels,
            devicesList,
            selectedFilters,
            viewAllText,
            scope,
            checkoutViewModel
        )
    }
}

@Composable
fun SearchFilterBar(
    modifier: Modifier,
    onFilterClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    query: String,
) {
    val labels = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field is controlled: it shows only the query passed in. If onQueryChange does not
        // lead to a new query value, typed text does not appear. weight(1f) gives it the width
        // left after the spacer and the 40-unit icon.
        TextField(
            value = query,
            onValueChange = { onQueryChange(it) },
            modifier = Modifier
                .height(scaledDp(43))
                .weight(1f)
                .border(1.dp, SearchBorder, RoundedCornerShape(scaledDp(8))),
            textStyle = TextStyle(
                color = SearchText,
                fontFamily = MaterialTheme.typography.bodyMedium.fontFamily
            ),
            placeholder = { SearchPlaceholder(labels) },
            leadingIcon = { SearchLeadingIcon(labels) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            shape = RoundedCornerShape(scaledDp(10)),
            colors = TextFieldDefaults.colors(
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        HorizontalSpacer(width = 10)

        // Uses the same 43 scaled height as the text field, so both line up in the centred row.
        // Only a click on this image calls onFilterClick.
        Image(
            painter = painterResource(R.drawable.shop_filter_ic),
            contentDescription = "filter",
            modifier = Modifier
                .height(scaledDp(43))
                .width(scaledDp(40))
                .clickable { onFilterClick() },
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun HandsetSearchSection(modifier: Modifier) {
    val checkoutViewModel = koinViewModel<CheckoutViewModel>()
    val query = checkoutViewModel.searchQueryForHandset.collectAsState().value
    // Despite its name, this holds the searched devices list that is passed to SearchResultsList.
    val filters = checkoutViewModel.searchedDevicesList.collectAsState().value

    val labels = KoinJavaComponent.inject<LocalizedLabels>(LocalizedLabels::class.java)
    val scope = rememberCoroutineScope()

    // onFilterClick is empty here, so the filter icon does nothing in this section.
    SearchFilterBar(
        modifier = modifier,
        onFilterClick = {},
        onQueryChange = checkoutViewModel::handSetSearchData,
        query = query
    )

    // Results card is shown only while a search query is entered
    if (query.isNotEmpty()) {
        val elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp)
        val colors = CardDefaults.elevatedCardColors(containerColor = ScreenBackground)
        val shape = RoundedCornerShape(10.dp)
        // Modifier order matters: the outer 70 vertical padding comes before the white background,
        // and the height cap of 200 scaled applies inside it. The inner 10 top and bottom padding
        // then insets the content within that cap.
        ElevatedCard(
            modifier = Modifier
                .padding(vertical = scaledDp(70))
                .fillMaxWidth()
                .background(Color.White)
                .heightIn(max = scaledDp(200))
                .padding(top = scaledDp(10), bottom = scaledDp(10)),
            shape = shape,
            colors = colors,
            elevation = elevation
        ) {
            SearchResultsList(filters, scope, checkoutViewModel, labels)
        }
    }
}
