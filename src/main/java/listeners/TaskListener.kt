package listeners

import app.sync.CheckoutViewModel
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.net.FetchPlaceResponse

/**
 * Written from its caller (IxviVanCallbacks kind 1, kind 18): a picked address prediction's place,
 * fetched with only its LOCATION, becomes the checkout's picked location as a current location does.
 */
class TaskListener(private val viewModel: CheckoutViewModel, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        val location = (result as FetchPlaceResponse).place.location ?: return
        viewModel.onLocationPicked(viewModel.application, location, true)
    }
}
