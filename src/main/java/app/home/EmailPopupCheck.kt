/*
 * After a one-second wait, fetches packages and acts only when their msisdn matches the primary
 * session number and the stored showEmailPopup value parses as true. Non-guests with verifiedEmail
 * "0" who are not registered get the verify-email sheet; every other case calls getDataRepo.
 */
package app.home

import app.remote2.AppSession
import appstate.AppUtils

class EmailPopupCheck(private val app: DashboardViewModel) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(1000)
        app.couponRepo.value.fetchPackages()?.let { data ->
            if (data.msisdn != null && data.msisdn == AppSession.primaryMsisdn && app.sessionService.value.getLocalString(
                    "showEmailPopup", "false"
                ).toBoolean()
            ) {
                if (!AppSession.isGuest.toBoolean()) {
                    if (data.verifiedEmail == "0" && !AppUtils.isRegistered) app.showHideVerifyEmailSheet?.invoke(true)
                    else app.getDataRepo()
                } else {
                    app.getDataRepo()
                }
            }
        }
    }
}
