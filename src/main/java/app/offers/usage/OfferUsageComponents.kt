/*
 * Composable building blocks for an offer screen that reads its state from OfferViewModel.
 * renderUsageItem maps a list item's identifier to one of the view model's counters, shows that
 * value beside the item's icon and title, and feeds it to a slider whose callbacks report changes
 * back to the view model and the item. renderUsageSummary shows those same counters again as a row
 * of stat columns built by renderStatRow. renderHeader and renderCustomOffer draw a card header
 * and a name field tied to the same view model. These functions change view model state while they
 * compose, so visibility can change as items are drawn.
 */
package app.offers.usage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import app.forms.AppTextFieldWithPrefix
import app.forms.LifecycleAwareStyle
import app.forms.ValidationPatterns
import app.language.LocalizedLabels
import app.calvivo.screen.MyobListItem
import app.calvivo.screen.OfferViewModel
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import app.ui.components.LoadingIndicator
import app.util4.AppHelpers

@Composable
fun renderHeader(viewModel: OfferViewModel, translations: LocalizedLabels) {
    // Both values are collected on every composition, but isVisible is only used inside the card,
    // which is passed down to OfferHeaderContent.
    val isVisible = viewModel.isVisible.collectAsState().value
    val showError = viewModel.showError.collectAsState().value

    // The card and its content are composed only while showError is true; when it is false this
    // function emits nothing.
    if (showError) {
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = AppHelpers.sdpToDp(12)),
            colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(1F),
            shape = RectangleShape
        ) {
            OfferHeaderContent(viewModel = viewModel, translations = translations, isVisible = isVisible)
        }
    }
}

@Composable
fun renderUsageItem(item: MyobListItem, viewModel: OfferViewModel) {
    val key = item.identifier
    val barPrices = item.valueList

    // Each known identifier picks its own counter as the selected index. For example, an item with
    // identifier "data" while countO holds 3 gives selectedIdx 3. Any other identifier gives 0 and
    // leaves visibility alone.
    val selectedIdx = when (key) {
        "offnet" -> {
            // setVisible runs during composition, so it runs again on every recomposition of the
            // item. "validity" sets it to true and the other five keys set it to false. When
            // several items are drawn, whichever item composes last decides the value.
            viewModel.setVisible(visible = false)
            // collectAsState is called inside a when branch, so the state this item subscribes to
            // depends on its identifier. Keeping each item's identifier stable across
            // recompositions keeps that subscription the same.
            viewModel.countN.collectAsState().value
        }
        "data" -> {
            viewModel.setVisible(visible = false)
            viewModel.countO.collectAsState().value
        }
        "social" -> {
            viewModel.setVisible(visible = false)
            viewModel.countP.collectAsState().value
        }
        "onnet" -> {
            viewModel.setVisible(visible = false)
            viewModel.countM.collectAsState().value
        }
        "sms" -> {
            viewModel.setVisible(visible = false)
            viewModel.countQ.collectAsState().value
        }
        "validity" -> {
            viewModel.setVisible(visible = true)
            viewModel.secondCount.collectAsState().value
        }
        else -> 0
    }

    Column(
        modifier = Modifier.padding(
            horizontal = AppHelpers.sdpToDp(15),
            vertical = AppHelpers.sdpToDp(10)
        )
    ) {
        // SpaceBetween pushes the icon and title group to the start and the selected value to the
        // far end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(1F),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // contentDescription is null, so the icon carries no spoken label of its own.
                Image(
                    painter = painterResource(item.image),
                    contentDescription = null,
                    modifier = Modifier.size(AppHelpers.sdpToDp(18))
                )

                LoadingIndicator(size = 5)

                LifecycleAwareStyle(
                    text = item.title,
                    textStyle = MaterialTheme.typography.headlineSmall,
                    textColor = ColorTokens.title
                )
            }

            // The selected value is always laid out left to right.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The item is handed over whole together with the index chosen above; what is
                // shown for that index is decided in SelectedUsageValue.
                SelectedUsageValue(selectedIndex = selectedIdx, item = item)
            }
        }

        // The slider is drawn only when valueList is non-null and non-empty and its first entry is
        // non-null. Otherwise the item shows just its header row.
        barPrices?.let { prices ->
            if (prices.isNotEmpty() && prices[0] != null) {
                // Only the "validity" item passes its own unit to the slider; every other key
                // passes an empty string.
                val usageUnit = if (key == "validity") item.unit else ""

                // Arguments are positional. The first lambda calls viewModel.onSplitSelected()
                // with no index. The second passes the slider's updated index to the item's own
                // onSplitSelected together with the view model, so the item decides which counter
                // to change.
                DataSlider.renderSlider(
                    prices,
                    selectedIdx,
                    usageUnit,
                    { viewModel.onSplitSelected() },
                    { updatedIndex ->
                        item.onSplitSelected(viewModel, updatedIndex)
                    },
                    currentComposer, 0
                )
            }
        }
    }
}

/**
 * Stacks title, value and unit centered in one column, with LoadingIndicator calls of sizes 8, 4,
 * 3 and 9 placed around and between the texts.
 */
@Composable
fun renderStatRow(title: String, value: String?, unit: String) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingIndicator(size = 8)

        LifecycleAwareStyle(
            text = title,
            textStyle = MaterialTheme.typography.bodySmall.copy(
                fontSize = AppHelpers.sspToSp(10)
            ),
            modifier = Modifier.wrapContentWidth(),
            textColor = ColorTokens.hint,
            textAlign = TextAlign.Center
        )

        LoadingIndicator(size = 4)

        // A null value is shown as empty text, so the column keeps its layout.
        LifecycleAwareStyle(
            text = value ?: "",
            textStyle = MaterialTheme.typography.headlineSmall.copy(
                fontSize = AppHelpers.sspToSp(12)
            ),
            modifier = Modifier.wrapContentWidth(),
            textColor = ColorTokens.title,
            textAlign = TextAlign.Center
        )

        LoadingIndicator(size = 3)

        LifecycleAwareStyle(
            text = unit,
            textStyle = MaterialTheme.typography.bodySmall.copy(
                fontSize = AppHelpers.sspToSp(10)
            ),
            modifier = Modifier.wrapContentWidth(),
            textColor = ColorTokens.hint,
            textAlign = TextAlign.Center
        )

        LoadingIndicator(size = 9)
    }
}

@Composable
fun renderCustomOffer(translations: LocalizedLabels, viewModel: OfferViewModel) {
    // Draws the field caption above the input, using a label looked up through translations.
    LifecycleAwareStyle(
        text = translations.getLabel("MYOB_SCREEN_lbl_offer_name"),
        textStyle = MaterialTheme.typography.bodySmall
    )
    LoadingIndicator(size = 10)
    val fieldModifier = Modifier
        .fillMaxWidth(1F)
        .semantics(mergeDescendants = false) { }
    val labelText = translations.getLabel("MYOB_SCREEN_text_custom_offer")
    // The field has no local state. It shows whatever numberFlow currently holds, and each edit
    // goes to onNumberChanged, so the view model owns the text.
    val value = viewModel.numberFlow.collectAsState().value
    val namePattern = ValidationPatterns.namePattern
    // The field gets a 20 character limit and ValidationPatterns.namePattern as its validation
    // pattern. The focus and IME action callbacks are empty.
    AppTextFieldWithPrefix(
        modifier = fieldModifier,
        labelText = labelText,
        textValue = value,
        maxCharacters = 20,
        borderdColor = ColorTokens.primary,
        textColor = ColorTokens.title,
        onValueChanged = { viewModel.onNumberChanged(it) },
        onFocusChanged = { },
        onImeAction = { },
        validationPattern = namePattern,
        keyboardType = KeyboardType.Text
    )
}

@Composable
fun renderUsageSummary(viewModel: OfferViewModel) {
    // Labels are obtained through lazyInject and read with .value at each getLabel call below.
    val lazyLabels = ComposeScreens.lazyInject(LocalizedLabels::class.java)

    // SpaceEvenly spreads the five stat columns and the four dividers across the full width.
    Row(
        modifier = Modifier
            .background(ColorTokens.screenBackground)
            .fillMaxWidth(1F),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Result is unused; the social count is collected again for the last stat.
        viewModel.countP.collectAsState().value.toString()
        // Each counter shown here is one that renderUsageItem uses as a slider index, so the
        // summary follows slider changes.
        renderStatRow(
            title = lazyLabels.value.getLabel("COMMON_SCREEN_lbl_data"),
            value = viewModel.countO.collectAsState().value.toString(),
            unit = lazyLabels.value.getLabel("COMMON_SCREEN_lbl_gbs")
        )
        VerticalDivider(modifier = Modifier.size(AppHelpers.sdpToDp(1), AppHelpers.sdpToDp(12)))
        renderStatRow(
            title = lazyLabels.value.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_On_net"),
            value = viewModel.countM.collectAsState().value.toString(),
            unit = lazyLabels.value.getLabel("USAGE_SUMMARY_SCREEN_lbl_Mins")
        )
        VerticalDivider(modifier = Modifier.size(AppHelpers.sdpToDp(1), AppHelpers.sdpToDp(12)))
        renderStatRow(
            title = lazyLabels.value.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Off_net"),
            value = viewModel.countN.collectAsState().value.toString(),
            unit = lazyLabels.value.getLabel("USAGE_SUMMARY_SCREEN_lbl_Mins")
        )
        VerticalDivider(modifier = Modifier.size(AppHelpers.sdpToDp(1), AppHelpers.sdpToDp(12)))
        // The same key "COMMON_SCREEN_lbl_sms" is used for both the title and the unit of this
        // column.
        renderStatRow(
            title = lazyLabels.value.getLabel("COMMON_SCREEN_lbl_sms"),
            value = viewModel.countQ.collectAsState().value.toString(),
            unit = lazyLabels.value.getLabel("COMMON_SCREEN_lbl_sms")
        )
        VerticalDivider(modifier = Modifier.size(AppHelpers.sdpToDp(1), AppHelpers.sdpToDp(12)))
        // Social reuses the gbs unit label that the data column uses.
        renderStatRow(
            title = lazyLabels.value.getLabel("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_social"),
            value = viewModel.countP.collectAsState().value.toString(),
            unit = lazyLabels.value.getLabel("COMMON_SCREEN_lbl_gbs")
        )
    }
}
