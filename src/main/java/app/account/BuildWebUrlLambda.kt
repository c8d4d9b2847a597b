/*
 * Builds a web URL for the current secondary number and passes it to the callback. When the
 * repository returns a profile for that number, a template read from preferences has its
 * placeholders filled from session values, the device id and encrypted text. When no profile is
 * found, the repository's own buildWebUrl result is passed on instead.
 */
package app.account

import app.lambda.DispatchFunction
import app.remote2.AppSession
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope
import navigation.savable.UserProfileDetails

internal class BuildWebUrlLambda(var scope: CoroutineScope, var repository: AccountManager, var callback: DispatchFunction) {

    suspend operator fun invoke() {
        val account = this@BuildWebUrlLambda.repository.getAccount(AppSession.secondaryMsisdn) as UserProfileDetails?
        if (account != null) {
            // A null profile name becomes an empty string before it is encrypted into the URL.
            var name = account.name ?: ""
            // Each replace works on the result of the previous one, and any placeholder missing
            // from the stored template leaves the text unchanged.
            var webUrl = this@BuildWebUrlLambda.repository.prefs.getString("webUrl", "")
                .replace("{primaryMSISDN}", AppSession.primaryMsisdn)
                .replace("{countryCodePrimaryMSISDN}", AppUtils.toCountryCodeNumber(AppSession.primaryMsisdn))
                .replace("{secondaryMSISDN}", AppSession.secondaryMsisdn)
                .replace("{countryCodeSecondaryMSISDN}", AppUtils.toCountryCodeNumber(AppSession.secondaryMsisdn))
                .replace("{deviceId}", AppSession.fetchAndroidId(this@BuildWebUrlLambda.repository.context))
                .replace("{channel}", "Android")
                .replace("{fcmId}", AppSession.fcmId)
                .replace("replaceIT", AccountManager.encryptRequestBody(""))

            // Only this exact literal credentials fragment is swapped for the encrypted name; a
            // template without it comes through unchanged.
            webUrl = webUrl.replace(
                "UserId={UserId}&Password={Password}&FirstName={FirstName}&LastName={LastName}&Phone={Phone}",
                AccountManager.encryptRequestBody(name)
            )
            this@BuildWebUrlLambda.callback.invoke(webUrl)
        }else{
            // With no profile for the secondary number, the repository builds the URL itself.
            this@BuildWebUrlLambda.callback.invoke(this@BuildWebUrlLambda.repository.buildWebUrl())
        }
    }
}
