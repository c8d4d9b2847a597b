package sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import localization.Translations
import org.koin.java.KoinJavaComponent

/**
 * The SIM number screen's sheet (ComposeScreens.shopConnectionScreen, declared in no file): the number categories
 * (BuySimSelectedData.listOFCateGory); a pick searches that category and the sheet closes through [onDismiss].
 */
object ConfirmSheet {
    @JvmStatic
    fun confirmSheet(changed: Int, composer: Composer, onDismiss: Function1<*, *>, show: Boolean) = runtime.compose(composer) {
        @Suppress("UNCHECKED_CAST")
        val dismiss = onDismiss as (Any?) -> Unit
        if (show) {
            val viewModel = org.koin.androidx.compose.koinViewModel<CheckoutViewModel>()
            val labels = KoinJavaComponent.get<Translations>(Translations::class.java)
            val filter = viewModel.buySimState.collectAsState().value
            ModalBottomSheet(onDismissRequest = { dismiss(null) }) {
                Column(Modifier.padding(AppHelpers.scaledDp(17))) {
                    Text(labels.getString("SHOP_CONNECTION_SCREEN_lbl_choose_category"))
                    filter.listOFCateGory.forEach { category ->
                        Text(
                            category.label,
                            modifier = Modifier.fillMaxWidth().clickable {
                                viewModel.selectNumberCategory(category)
                                dismiss(null)
                            }.padding(vertical = AppHelpers.scaledDp(8)).testTag("simCategory_" + category.id)
                        )
                    }
                }
            }
        }
    }
}
