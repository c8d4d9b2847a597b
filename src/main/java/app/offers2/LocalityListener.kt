/*
 * Receives geocoding results and routes the first address's locality to one of two view models
 * chosen by kind. Kind 0 goes to an ErrorResponse; any other kind goes to a RewardsViewModel.
 */
package app.offers2

import android.location.Address
import android.location.Geocoder
import app.model.RewardsViewModel

class LocalityListener(private val target: Any, private val kind: Int) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        when (kind) {
            0 -> {
                val vm = target as ErrorResponse
                val locality = addresses.firstOrNull()?.locality
                val current  = vm.currentCityFlow()
                // Retries compareAndSet until the write lands, storing an empty string when no
                // locality was found.
                do { val c = current.value } while (!current.compareAndSet(c, locality ?: ""))
                vm.onLocalityResolved()
            }
            else -> {
                val vm = target as RewardsViewModel
                addresses.firstOrNull()?.locality?.let {
                    vm.cityName = addresses.firstOrNull()?.locality.toString()
                }
                // Refreshes with the existing cityName even when no locality came back.
                vm.refreshForCity(vm.cityName)
            }
        }
    }
}
