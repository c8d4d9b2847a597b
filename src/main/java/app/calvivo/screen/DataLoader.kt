/*
 * Loads offers, stamping SessionClock and showing the loader on start, then hiding it on each
 * emitted value.
 */
package app.calvivo.screen

import app.forms.hideLoading
import app.forms.showLoading
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import app.util3.CoreUtils
import app.analytics4.SessionClock
import flows.onStart

suspend fun OfferViewModel.dataLoader() {
    offerRepo.getOffers(environment = Dispatchers.environment(), model = EmptyModel())
        .onStart {
            // Record when the request started and count it
            SessionClock.timestamp = CoreUtils.nowMillis(Unit)
            // Reset to zero by expiryCheck once this stamp ages past 15 seconds.
            SessionClock.count++
            showLoading()
        }
        .collect {
            hideLoading()
        }
}
