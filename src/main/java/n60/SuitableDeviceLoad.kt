package n60

import app.sync.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * R8's suspend lambda `a_2` (written from its one caller, the suitable-device result's LaunchedEffect,
 * SuitableDeviceResultPage): it captures only the view model and loads the devices the result lists, the getdevices
 * request (CheckoutViewModel.getAllDevices, as the devices' listing loads them; *guess*: no file gives the result's own
 * request). The second constructor argument is the compiled form's continuation (null).
 */
class a_2(private val viewModel: CheckoutViewModel, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getAllDevices()
    }
}
