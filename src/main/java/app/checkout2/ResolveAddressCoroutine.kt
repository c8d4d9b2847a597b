/*
 * Reverse-geocodes one coordinate pair to at most one address. It writes that address's locality
 * and thoroughfare into a copy of the checkout data and saves the copy through the view model.
 */
package app.checkout2

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.checkout.model.PtclConnectionCheckOutData
import app.sync.CheckoutViewModel
import java.util.Locale

class ResolveAddressCoroutine(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double,
    private val viewModel: CheckoutViewModel,
    private val checkoutInfo: PtclConnectionCheckOutData
) {
    fun resolve() {
        var address: Address? = null
        try {
            val addressList =
                Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            if (addressList != null) {
                address = addressList.firstOrNull()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A failed or empty lookup leaves address null, so the save still happens, with area empty
        // and flatNo "N/A".
        val area = address?.locality ?: ""
        val flatNo = address?.thoroughfare ?: "N/A"

        viewModel.saveConnectData(checkoutInfo.copy(selectedCity = area, selectedArea = flatNo))
    }
}
