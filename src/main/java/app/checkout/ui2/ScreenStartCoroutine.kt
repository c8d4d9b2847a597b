package app.checkout.ui2

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenStartCoroutine(private val viewModel: CheckoutViewModel)
{
    suspend operator fun invoke()
    {
        // Returns once the job is launched; fetchData runs on the IO dispatcher and is not
        // awaited.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.fetchData()
        }
    }
}
