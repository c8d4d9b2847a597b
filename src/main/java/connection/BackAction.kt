package connection

import app.navhost.NavHostState
import app.shop.ShopViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import shopmodel.ShopScreenState

/**
 * The SIM number screen's back (ComposeScreens.shopConnectionScreen's BackHandler, declared in no file): the chosen
 * number is let go and the screen before comes back.
 */
class BackAction(
    private val scope: CoroutineScope,
    private val viewModel: ShopViewModel,
    private val state: ShopScreenState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.connectionForm.value = shopmodel.ConnectionDetails()
        KoinJavaComponent.get<NavHostState>(NavHostState::class.java).popBackStackTo()
    }
}
