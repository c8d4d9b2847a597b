package connection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import app.shop.ShopViewModel
import app.util4.AppHelpers
import localization.Translations
import shopmodel.ConnectionDetails
import shopmodel.ShopScreenState
import shopresult.ConnectionResult

/**
 * The SIM number screen's content (ComposeScreens.shopConnectionScreen's Scaffold body, declared in no file), written
 * from its call: the digits the number should include and where they stand (BuySimSelectedData's types), the category
 * (its sheet opens through [sheetVisible]), the numbers of the search's answer (a pick becomes the chosen [number],
 * [category] and [price]), and the chosen number.
 */
class ConnectionContent(
    private val sheetVisible: MutableState<Boolean>,
    private val price: String,
    private val category: String,
    private val number: String,
    private val translations: Lazy<Translations>,
    private val viewModel: ShopViewModel,
    private val result: ConnectionResult,
    private val details: ConnectionDetails,
    private val state: ShopScreenState,
    private val isLoading: Boolean,
    private val isSubmitted: Boolean,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runtime.compose(composer) {
        val filter = viewModel.buySimState.collectAsState().value
        Column(Modifier.padding(padding).padding(horizontal = AppHelpers.scaledDp(17))) {
            Text(translations.value.getString("SHOP_CONNECTION_SCREEN_lbl_number_should_include"))
            OutlinedTextField(
                value = filter.enteredNumber,
                onValueChange = { digits ->
                    if (digits.all { it.isDigit() }) viewModel.updateNumberFilter(digits, filter.apiNumberIndex)
                },
                modifier = Modifier.fillMaxWidth().testTag("simNumberDigits"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            Row(horizontalArrangement = Arrangement.spacedBy(AppHelpers.scaledDp(6))) {
                filter.listOfType.forEach { type ->
                    FilterChip(
                        selected = type.id == filter.apiNumberIndex,
                        onClick = { viewModel.updateNumberFilter(filter.enteredNumber, type.id) },
                        label = { Text(type.label) },
                        modifier = Modifier.testTag("simNumberType_" + type.id)
                    )
                }
            }
            Text(
                translations.value.getString("SHOP_CONNECTION_SCREEN_lbl_choose_category") + ": " + filter.selectedCateGory,
                modifier = Modifier.clickable { sheetVisible.value = true }.padding(vertical = AppHelpers.scaledDp(8))
                    .testTag("simCategory")
            )
            if (isLoading) CircularProgressIndicator()
            if (!isLoading && result.numbers.isEmpty()) {
                Text(result.error ?: translations.value.getString("SHOP_CONNECTION_SCREEN_no_result_found"))
            }
            LazyColumn(Modifier.weight(1f, fill = false)) {
                items(result.numbers) { item ->
                    val discounted = item.isDiscounted == true && !item.discountedPrice.isNullOrBlank()
                    Row(
                        Modifier.fillMaxWidth().clickable { viewModel.selectNumber(item) }
                            .padding(vertical = AppHelpers.scaledDp(8)).testTag("simNumber_" + item.msisdn),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            item.msisdn.orEmpty(),
                            fontWeight = if (item.msisdn == number) FontWeight.Bold else FontWeight.Normal
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(AppHelpers.scaledDp(6))) {
                            if (discounted) {
                                Text(item.actualPrice.orEmpty(), textDecoration = TextDecoration.LineThrough)
                                Text(item.discountedPrice.orEmpty())
                            } else {
                                Text(item.actualPrice.orEmpty())
                            }
                            item.discountLblText?.takeIf { it.isNotBlank() }?.let { Text(it) }
                        }
                    }
                }
            }
            if (number.isNotEmpty()) {
                Text(
                    translations.value.getString("SHOP_CONNECTION_SCREEN_lbl_selected_number") + ": " + number + " (" +
                        category + ", " + price + ")",
                    modifier = Modifier.testTag("simSelectedNumber")
                )
            }
        }
    }
}
