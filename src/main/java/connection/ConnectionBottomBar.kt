package connection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.navhost.NavHostState
import app.shop.ShopViewModel
import app.util4.AppHelpers
import components.AppButton
import localization.Translations
import org.koin.java.KoinJavaComponent

/**
 * The SIM number screen's bottom bar (declared in no file): continue, on once a number is chosen, sends the number on to
 * the SIM type step (choose_sim_screen).
 */
class ConnectionBottomBar(
    private val viewModel: ShopViewModel,
    private val translations: Lazy<Translations>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runtime.compose(composer) {
        val chosen = viewModel.connectionForm.value
        val label = translations.value.getString("COMMON_SCREEN_btn_continue")
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(AppHelpers.scaledDp(17)).testTag("simNumberContinue"),
            text = label,
            onClick = {
                viewModel.screenState.value = viewModel.screenState.value.copy(submitted = true)
                KoinJavaComponent.get<NavHostState>(NavHostState::class.java)
                    .navigate(app.screens3.ChooseSimConnectionScreen.instance.route.path)
            },
            enabled = chosen.number.isNotEmpty()
        ) { Text(label) }
    }
}
