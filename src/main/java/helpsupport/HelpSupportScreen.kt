/*
 * Renders a help screen that loads FAQs for a given type and shows them under a search field, a
 * horizontal row of category chips and a vertical list of questions. HelpAndSupportScreen starts
 * the fetch and hosts FaqsSection. FaqsSection collects the view model's FAQ map and keeps the
 * selected category, its index, the expanded question and the search text in remembered state.
 * Those state holders are handed to the category and question item builders, so both lists share
 * one selection. CardItem and ColorSchemeCard draw pill-shaped, ripple-free chips, and the second
 * takes its colours from a carousel item.
 */
package helpsupport

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import colorutils.colorFromHex
import components.AppText
import components.AppTextField
import di.inject
import dimens.scaledDp
import dimens.scaledSp
import faqlist.faqCategoryItems
import faqlist.faqQuestionItems
import icons.SearchIcon
import ripple.NoRippleConfiguration
import spacer.VerticalSpacer
import theme.AppColors
import toolbar.ScreenTopBar
import app.language.LocalizedLabels as Translations
import viewmodel.HelpAndSupportViewModel

@Composable
fun FaqsSection(modifier: Modifier, helpAndSupportViewModel: HelpAndSupportViewModel, translations: Translations) {
    // Remembered across recompositions; the index and the name of the selected category are kept
    // as separate holders and both go to the category row.
    val selectedCategoryIndex = remember { mutableIntStateOf(0) }
    // Seeded from the view model only on first composition, so a later change to selectedFaqIndex
    // is not picked up here.
    val expandedFaqIndex = remember { mutableIntStateOf(helpAndSupportViewModel.selectedFaqIndex) }
    val selectedCategory = remember { mutableStateOf("") }
    val faqs = helpAndSupportViewModel.faqs.collectAsState().value
    // Nothing is drawn while the map is null or empty, so the search bar and lists appear only
    // once FAQs have arrived.
    if (!faqs.isNullOrEmpty()) {
        // The map keys serve as the category names, in the map's iteration order.
        val categories = helpAndSupportViewModel.faqs.collectAsState().value?.keys
        // The first category is selected only while no category has been selected yet
        if (selectedCategory.value.isEmpty()) {
            // For example, keys Billing and Account give Billing. The map is non-empty in this
            // branch, so a first key exists. Once a name is set it is not reset here, even if a
            // later map lacks it.
            selectedCategory.value = categories?.elementAtOrNull(0) ?: ""
        }
        // Declared inside the non-empty branch, so the query is remembered only while FAQs are
        // shown and starts empty again if the branch is left and re-entered.
        val searchQuery = remember { mutableStateOf("") }
        Column(modifier = modifier) {
            VerticalSpacer(20)
            // Each text change replaces the query, which the question list receives as a state
            // holder.
            FaqSearchBar(translations = translations, search = { searchQuery.value = it })
            VerticalSpacer(20)
            LazyRow(
                modifier = Modifier.background(Color.White),
                state = rememberLazyListState(),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(15))
            ) {
                // Gets the mutable holders rather than plain values, so the row and the question
                // list below work on the same selection and expanded-question state.
                faqCategoryItems(categories, selectedCategoryIndex, expandedFaqIndex, selectedCategory)
            }
            LazyColumn {
                faqQuestionItems(faqs, selectedCategory, searchQuery, expandedFaqIndex)
            }
        }
    }
}

@Composable
fun FaqSearchBar(translations: Translations, search: (String) -> Unit) {
    // Modifier order matters here. The clip uses the full row bounds, but the background and
    // border come after the horizontal padding, so the visible rounded box is inset by 17 scaled
    // dp on each side.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .padding(horizontal = scaledDp(17))
            .height(scaledDp(44))
            .fillMaxWidth()
            .background(AppColors.Background, RoundedCornerShape(6.dp))
            .border(BorderStroke(1.dp, AppColors.Border), RoundedCornerShape(6.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppTextField(
            modifier = Modifier.padding(bottom = scaledDp(1)),
            placeholder = translations.getLabel("FAQs_SCREEN_txt_search_faqs"),
            maxLines = 1,
            textColor = AppColors.HighlightText,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            containerColor = Color.Transparent,
            onValueChange = { search(it) },
            onFocusChanged = {},
            onImeAction = {},
            leadingIcon = { SearchIcon() }
        )
    }
}

@Composable
fun HelpAndSupportScreen(title: String, faqType: String) {
    // Both dependencies come back as Lazy and are resolved through value during composition.
    val helpAndSupportViewModel: Lazy<HelpAndSupportViewModel> = inject(HelpAndSupportViewModel::class.java)
    val translations: Lazy<Translations> = inject(Translations::class.java)
    // A constant key runs the fetch once when the screen enters composition. Later recompositions,
    // including ones with a different faqType, do not fetch again.
    LaunchedEffect(true) {
        helpAndSupportViewModel.value.fetchFaqs(faqType)
    }
    Scaffold(
        topBar = { ScreenTopBar(title = title, viewModel = helpAndSupportViewModel.value) },
        containerColor = AppColors.Background
    ) { paddingValues ->
        FaqsSection(Modifier.padding(paddingValues), helpAndSupportViewModel.value, translations.value)
    }
}

@Composable
fun CardItem(title: String, isSelected: Boolean, cardItemClick: (String) -> Unit) {
    // Selected chips use the accent colour for both border and fill, so only unselected chips show
    // a distinct outline.
    val borderColor = if (isSelected) AppColors.Accent else AppColors.Border
    val backgroundColor = if (isSelected) AppColors.Accent else Color.White
    // A 100 percent corner radius rounds the short sides fully, giving a pill shape.
    val shape = RoundedCornerShape(percent = 100)
    // Taps inside this provider give no ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
        Box(
            modifier = Modifier
                .clip(shape)
                .height(scaledDp(27))
                .wrapContentWidth()
                .border(BorderStroke(1.dp, borderColor), shape)
                .background(backgroundColor, shape)
                .padding(horizontal = 15.dp)
                .clickable { cardItemClick(title) }
        ) {
            AppText(
                text = title,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.align(Alignment.Center),
                color = if (isSelected) AppColors.HighlightText else AppColors.DefaultText
            )
        }
    }
}

@Composable
fun ColorSchemeCard(currentObjectForColorScheme: CarousalItem, title: String, isSelected: Boolean, cardItemClick: (String) -> Unit) {
    // Hex colours from the item, falling back to the theme colours when missing
    val borderColor = if (isSelected) {
        // Hex values are trimmed of surrounding whitespace before conversion, and a null value
        // reaches colorFromHex as null.
        colorFromHex(currentObjectForColorScheme.buttonSelectBorderColor?.trim(), AppColors.Accent)
    } else {
        colorFromHex(currentObjectForColorScheme.buttonUnselectBorderColor?.trim(), AppColors.Border)
    }

    val backgroundColor = if (isSelected) {
        colorFromHex(currentObjectForColorScheme.buttonSelectColor?.trim(), AppColors.Accent)
    } else {
        colorFromHex(currentObjectForColorScheme.buttonUnselectColor?.trim(), Color.White)
    }

    val shape = RoundedCornerShape(percent = 100)
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
        Box(
            modifier = Modifier
                .clip(shape)
                .height(scaledDp(27))
                .wrapContentWidth()
                .border(BorderStroke(1.dp, borderColor), shape)
                .background(backgroundColor, shape)
                .padding(horizontal = 15.dp)
                .clickable { cardItemClick(title) }
        ) {
            val textModifier = Modifier.align(Alignment.Center)
            val textStyle = if (isSelected) {
                // When selected, the text uses the headline style but with its size fixed at 12
                // scaled sp.
                MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(12))
            } else {
                MaterialTheme.typography.bodySmall
            }
            val textColor = if (isSelected) {
                colorFromHex(currentObjectForColorScheme.buttonSelectTextColor?.trim(), AppColors.HighlightText)
            } else {
                colorFromHex(currentObjectForColorScheme.buttonUnselectTextColor?.trim(), AppColors.DefaultText)
            }
            AppText(
                text = title,
                style = textStyle,
                modifier = textModifier,
                color = textColor
            )
        }
    }
}
