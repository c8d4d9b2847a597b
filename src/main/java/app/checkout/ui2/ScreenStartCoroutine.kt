package app.checkout.ui2

import app.sync.CheckoutViewModel
import app.sync.SwipeRequestLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenStartCoroutine(private val viewModel: CheckoutViewModel)
{
    suspend operator fun invoke()
    {
        // Returns once the job is launched; the franchise list load runs on the IO dispatcher and
        // is not awaited.
        CoroutineScope(Dispatchers.IO).launch {
            SwipeRequestLauncher(viewModel)(this)
        }
    }
}
