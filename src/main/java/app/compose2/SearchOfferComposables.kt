/*
 * Builds the search screen for offers and the two headers it can use. SearchOfferScreen keeps the
 * typed query in its own state. SearchBar reports each text change through searchOffer, which
 * writes the query, and its close button through onOfferCrossClick, which resets the query to
 * empty. A blank query shows the recent searches, and any other query filters the loaded search
 * items by name. SearchBar itself only switches between a title row and an input row through a
 * remembered flag, and it handles focus and the keyboard when the input row appears.
 */
package app.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.telmetec.R
import app.config2.HorizontalSpacer
import kotlinx.coroutines.launch
import app.remote.ImageLink
import app.theme.ColorTokens.DividerColor
import app.theme.ColorTokens.primaryText as PrimaryTextColor
import app.forms.AppText
import components.AppTextField
import app.util4.scaledDp
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import di.lazyInject
import org.koin.androidx.compose.koinViewModel

//This is for close button icon
val closeIconContent: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = null)
}

//This screen header shows the title centered and a button on the right
@Composable
fun ScreenHeader(title: String?, onBackButtonClick: () -> Unit) {
    // Box children are drawn on top of each other, so the title, which fills the full width and is
    // centred, lies under the button placed at the end.
    Column {
        Box(
            modifier = Modifier
                .background(Color.White)
                .height(scaledDp(50))
                .fillMaxWidth()
        )
        {
            AppText(
                title.orEmpty(),
                MaterialTheme.typography.bodyLarge,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                PrimaryTextColor
            )

            // The click only forwards to onBackButtonClick, and the header holds no state of its
            // own.
            IconButton(
                onClick = {
                    onBackButtonClick()
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = scaledDp(15), bottom = scaledDp(5), top = scaledDp(0))
                    .size(scaledDp(30))
                    .semantics { role = Role.Button }
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        // The divider sits below the 50-unit box as the second child of the column, not inside it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.7.dp,
            color = DividerColor
        )
    }
}

//Search bar to search offers over here
@Composable
fun SearchBar(
    title: String?,
    onBackButtonClick: () -> Unit,
    searchOffer: (String) -> Unit,
    onOfferCrossClick: () -> Unit
) {
    // showSearch picks which of the two rows the box draws. It starts false, so the bar shows the
    // title row whenever it first enters composition.
    val showSearch = remember { mutableStateOf(false) }
    // unit is the FocusRequester attached to the text field. requestFocus only works while that
    // field is composed, which is why it is called from the else branch.
    val unit = remember { FocusRequester() }
    // The controller can be null when no software keyboard is available, hence the safe call on
    // show.
    val keyboard = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    Column {
        Box(
            modifier = Modifier
                .background(Color.White)
                .height(scaledDp(50))
                .fillMaxWidth()
        ) {

            // In title mode the back button sits at the start, the title in the centre and the
            // search button at the end, all layered in the same box.
            if (!showSearch.value) {
                IconButton(
                    onClick = {
                        onBackButtonClick()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = scaledDp(15), bottom = scaledDp(5), top = scaledDp(5))
                        .size(scaledDp(30))
                        .semantics { role = Role.Button }
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }

                AppText(
                    title.orEmpty(),
                    MaterialTheme.typography.bodyLarge,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    PrimaryTextColor
                )

                // Opens the search field, focuses it and shows the keyboard
                IconButton(
                    onClick = {
                        coroutineScope.launch {
                            // The flag is set so the next composition shows the text field that
                            // unit is attached to; that branch then requests focus and shows the
                            // keyboard.
                            showSearch.value = true
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = scaledDp(15), bottom = scaledDp(5), top = scaledDp(5))
                        .size(scaledDp(30))
                        .semantics { role = Role.Button }
                        .testTag("searchOpen")
                ) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            } else {
                // Runs after the text field below is composed, so unit is attached. Focus is
                // requested before the keyboard is shown.
                LaunchedEffect(Unit) {
                    unit.requestFocus()
                    keyboard?.show()
                }
                Row(
                    modifier = Modifier.padding(start = scaledDp(15), bottom = scaledDp(5), top = scaledDp(5)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spacers give 14 units on each side of the search icon, between the
                    // padding and the text field.
                    HorizontalSpacer(14)
                    ImageLink(
                        "ImageLink", "",
                        Modifier.size(scaledDp(18)),
                        painterResource(R.drawable.search_icon_for_bundles)
                    )
                    HorizontalSpacer(14)

                    // Each edit goes to searchOffer unchanged. In SearchOfferScreen that replaces
                    // the query, so typing sim filters on sim. Done and focus changes do nothing.
                    AppTextField(
                        modifier = Modifier
                            .focusRequester(unit)
                            .weight(1f)
                            .testTag("searchInput"),
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                        containerColor = Color.Transparent,
                        onValueChange = {
                            searchOffer(it)
                        },
                        onImeAction = { },
                        onFocusChanged = { }
                    )

                    // The caller is told to clear before the flag goes back to false, which
                    // removes the input row and brings back the title row. Opening the search
                    // again composes the else branch anew, so its LaunchedEffect runs again and
                    // focus is requested again.
                    IconButton(
                        onClick = {
                            onOfferCrossClick()
                            showSearch.value = false
                        },
                        modifier = Modifier
                            .size(scaledDp(40))
                            .semantics { role = Role.Button },
                        content = closeIconContent
                    )
                }
            }

        }
        // The 0.5 dp light gray line under the bar is drawn with a Canvas rect across the full
        // width.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
        ) {
            drawRect(color = Color.LightGray)
        }
    }
}

/**
 * The search route (HomeGraph.Search): the search bar over the recent searches the query matches
 * or, once something is typed, the services and offers whose names contain it. A result opens what
 * it points to (HomeViewModel2.openSearchResult).
 */
@Composable
fun SearchOfferScreen(viewModel: HomeViewModel2 = koinViewModel()) {
    // The labels come through the lazyInject delegate and are used only to look up the bar title
    // by its key.
    val labels: LocalizedLabels by lazyInject<LocalizedLabels>()
    // The query lives in composition here, not in the view model, so it starts empty each time the
    // screen enters composition.
    val query = remember { mutableStateOf("") }
    // The effect is keyed on Unit, so typing recomposes the screen without loading the items
    // again. It runs once per entry into composition.
    LaunchedEffect(Unit) { viewModel.loadSearchItems() }
    // This reads the current list, and every new emission of searchItems recomposes the screen and
    // filters it again.
    val entries = viewModel.searchItems.collectAsState().value
    // Blank means empty or only whitespace, so a query of two spaces still shows the recent
    // searches. Otherwise the test is a case-insensitive substring match: sim keeps SIM Swap and
    // Resim but not Data.
    val shown = if (query.value.isBlank()) viewModel.settingsRepo.value.recentSearches.toList()
    else entries.filter { it.searchName.contains(query.value, ignoreCase = true) }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // Back pops the nav host, typing sets the query, and the cross resets the query to empty,
        // which brings the recent searches back.
        SearchBar(
            labels.getLabel("COMMON_SCREEN_lbl_search_menu"),
            { viewModel.navHost.value.popBackStackTo() },
            { query.value = it },
            { query.value = "" }
        )
        // The searchResults and searchResult tags let UI tests find the list and its rows.
        LazyColumn(Modifier.fillMaxWidth().testTag("searchResults")) {
            // distinctBy keeps the first item for each searchName. Two entries named Roaming
            // therefore give one row, and clicking it opens the first of them.
            items(shown.distinctBy { it.searchName }) { result ->
                AppText(
                    result.searchName,
                    MaterialTheme.typography.bodyMedium,
                    Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.openSearchResult(result) }
                        .padding(horizontal = scaledDp(17), vertical = scaledDp(12))
                        .testTag("searchResult"),
                    PrimaryTextColor
                )
                // A divider follows every row, including the last one.
                HorizontalDivider(thickness = 0.7.dp, color = DividerColor)
            }
        }
    }
}
