/*
 * Compose UI for choosing a device, built so that state flows one way. DeviceFilterScreen shows a
 * full-height bottom sheet that holds DeviceFilterContent, but only while the caller passes
 * showSheet as true. FilterBar is a controlled search field with a filter icon beside it.
 * QuestionsSection lists tappable answer cards and highlights one choice. SearchScreen connects
 * the search bar to CheckoutViewModel's query and results flows. Text edits and taps go up through
 * callbacks or into the view model, and the new values come back as parameters or as collected
 * flow state.
 */
package app.devicefilter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.sync.CheckoutViewModel
import com.telmetec.R
import components.AppText
import dimens.scaledDp
import filter.DeviceFilterData
import app.analytics4.AnalyticsTracker as AnalyticsLogger
import org.koin.androidx.compose.koinViewModel
import spacing.AppSpacer
import app.theme.ColorTokens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceFilterScreen(
    filterData: DeviceFilterData,
    showSheet: Boolean,
    onSearch: (String) -> Unit,
    onSelect: (String) -> Unit,
    onFilterChange: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // This is remembered outside the if, so the step index keeps its value while the sheet is
    // hidden and reopened, as long as DeviceFilterScreen itself stays composed. It is handed to
    // DeviceFilterContent as a mutable holder.
    val currentStep = remember { mutableIntStateOf(0) }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while the caller passes showSheet = true, so closing it means the
    // caller must change that flag.
    if(showSheet) {
        // Runs once each time showSheet turns true, so one opening logs the screen name once.
        LaunchedEffect(Unit) {
            AnalyticsLogger.logScreen("Choose Suitable Device Screen")
        }
        // Dismissing by swipe or by a tap outside calls onSearch with an empty string. onDismiss
        // is not called here and is only passed on to the content. No drag handle is drawn, the
        // corners are square, and statusBarsPadding keeps the sheet below the status bar.
        ModalBottomSheet(
            onDismissRequest = { onSearch("") },
            modifier = Modifier.fillMaxWidth().statusBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Color.White,
            dragHandle = null,
        ) {
            DeviceFilterContent(
                filterData = filterData,
                onFilterChange = onFilterChange,
                onSearch = onSearch,
                onDismiss = onDismiss,
                onSelect = onSelect,
                currentStep = currentStep,
            )
        }
    }
}


/**
 * The bar is stateless: the field shows verticalSearchData and reports each edit through
 * onQueryChange, so the visible text changes only once the caller passes the new value back in.
 */
@Composable
fun FilterBar(
    modifier: Modifier,
    onFilterClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    verticalSearchData: String,
){
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all the width left after the 10-unit spacer and the 40-unit
        // icon. The field's own borders are transparent, so only the 1 dp border from the modifier
        // is visible.
        OutlinedTextField(
            value = verticalSearchData,
            onValueChange = { onQueryChange(it) },
            modifier = Modifier
                .height(40.scaledDp)
                .weight(1f)
                .border(1.dp, ColorTokens.inputBorder, RoundedCornerShape(8.scaledDp)),
            textStyle = TextStyle(
                color = ColorTokens.inputText,
                fontStyle = MaterialTheme.typography.bodyMedium.fontStyle
            ),
            placeholder = { Text("Search Device") },
            leadingIcon = {
                Icon(Icons.Default.Search, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            shape = RoundedCornerShape(10.scaledDp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
            ),
        )
        AppSpacer(width = 10)
        // The icon is the only tap target that triggers onFilterClick. FillBounds stretches the
        // drawable to fill the 40 by 40 box.
        Image(
            painter = painterResource(R.drawable.shop_filter_ic),
            contentDescription = "filter",
            modifier = Modifier
                .height(40.scaledDp)
                .width(40.scaledDp)
                .clickable(onClick = { onFilterClick() }),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * The section emits its items straight into the caller's layout, with no container of its own. The
 * subtitle comes first, then the title, then one card per question.
 */
@Composable
fun QuestionsSection(
    title: String,
    questions: List<String>,
    subtitle: String,
    onSelect: (String) -> Unit
) {
    AppText(
        text = subtitle,
        style = MaterialTheme.typography.bodyMedium
    )
    // Index of the tapped question, -1 while nothing is selected
    val selectedIndex = remember { mutableIntStateOf(-1) }
    AppSpacer(height = 20)
    AppText(
        text = title,
        style = MaterialTheme.typography.bodyMedium
    )
    AppSpacer(height = 18)
    // Selection is kept by position, not by text. If the third card is tapped, selectedIndex
    // becomes 2 and that card takes the highlight color at 40% alpha while the others use
    // cardBackground. If a new list arrives, slot 2 stays highlighted.
    questions.forEachIndexed { index, question ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.scaledDp)
                    .height(64.scaledDp),
                colors = CardDefaults.cardColors(
                    containerColor = if (selectedIndex.intValue == index) ColorTokens.highlight.copy(alpha = 0.4f) else ColorTokens.cardBackground
                ),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            // The index is set before onSelect runs, so the tapped card shows as
                            // highlighted on the next recomposition. Tapping the same card again
                            // calls onSelect again.
                            selectedIndex.intValue = index
                            onSelect(question)
                        }
                        .padding(10.dp)
                ) {
                    AppText(
                        text = question,
                        style = MaterialTheme.typography.bodyMedium,
                        color = ColorTokens.accent
                    )
                }
            }
    }
}
/**
 * Gets CheckoutViewModel from Koin, shows its searchQuery as the field text, and lists its
 * searchResults in a card under the bar.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
) {
    val viewModel = koinViewModel<CheckoutViewModel>()
    val questions = viewModel.searchQuery.collectAsState().value
    val listOfQuestions = viewModel.searchResults.collectAsState().value
    val scope = rememberCoroutineScope()
    // Edits go straight to viewModel.verticalSearchData, and the field shows them once searchQuery
    // emits. FilterBar receives a bare Modifier, so the modifier parameter styles only the results
    // card.
    FilterBar(
        modifier = Modifier,
        onFilterClick = {

        },
        onQueryChange = viewModel::verticalSearchData,
        verticalSearchData = questions,
    )
    // An empty query hides the results card entirely, whatever searchResults holds.
    if (questions.isNotEmpty()) {
        // Modifier order matters here. The 40-unit vertical padding sits outside the white
        // background. heightIn caps the card at 200 units before the inner 10 + 10 padding, which
        // leaves at most 180 for results; these scroll inside the LazyColumn built by
        // SearchResultsContent. The content object is invoked with the card's ColumnScope as its
        // argument.
        ElevatedCard(
            modifier = modifier
                .padding(vertical = 40.scaledDp)
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .heightIn(max = 200.scaledDp)
                .padding(bottom = 10.scaledDp, top = 10.scaledDp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.elevatedCardColors(containerColor = ColorTokens.searchBackground),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp),
            content = { SearchResultsContent(listOfQuestions, scope, viewModel, 1)(this) },
        )
    }
}
