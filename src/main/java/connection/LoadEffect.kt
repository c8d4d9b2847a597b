package connection

import app.shop.ShopViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The SIM number screen's start effect (ComposeScreens.shopConnectionScreen, declared in no file): the numbers on sale
 * for the screen's filter are asked once the screen opens.
 */
class LoadEffect(private val viewModel: ShopViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.searchNumbers()
}
