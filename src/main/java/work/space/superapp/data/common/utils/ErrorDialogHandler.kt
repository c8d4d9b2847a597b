/*
 * Turns a request's error code into user feedback. Every call first logs the code and description.
 * Then, unless showing is off or the payload is neither null nor a BaseEntity, the known codes in
 * ErrorsCodes either call logOut, show a translated snack bar or only log. Any other code shows
 * the server's description, through the error widget when the translated error-codes label
 * contains the code and as a snack bar otherwise.
 */
package work.space.superapp.data.common.utils

import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.domain.models.base.BaseEntity
import work.space.superapp.presentation.common.logOut
import work.space.superapp.presentation.widgets.showError as dontShowProgressMutable
import app.forms.showMessage as showSnackBar

object ErrorDialogHandler {

    /**
     * Resolved through Koin on first use, so a Translations definition must be registered before
     * errorHandle first runs.
     */
    private val translations: Translations by inject(Translations::class.java)


    fun <T> errorHandle(errorCode: String, response: WrappedResponse<T>, showError: Boolean = true) {
        logE(errorCode + " " + showError + " - " + response.request + " " + response.responseDesc, "code_")
        // Fetched even when showError is false; its text decides, by case-insensitive substring
        // match, which unlisted codes go to the error widget instead of a snack bar.
        val lbl = translations.getString("COMMON_SCREEN_error_codes")

        if (showError.not()) return
        // A payload that is neither null nor a BaseEntity stops here with only a log, before the
        // code is checked, so even LOGOUT is ignored for it.
        if ((response.data is BaseEntity || response.data == null).not()) {
            logE(response.request + " not implement the Base Entity", "ErrorsCodes ${ErrorsCodes.PageNotFound}")
            return
        }
        when (errorCode) {
            ErrorsCodes.LOGOUT -> {
                logOut()
                return
            }
            // These codes only reach the missing-description check below
            ErrorsCodes.FailInCatch -> {
            }
            ErrorsCodes.UpdateApplication -> {
            }
            ErrorsCodes.NotVerified -> {
                logE(response.request + " request is not verified", "ErrorsCodes ${ErrorsCodes.PageNotFound}")
                return
            }
            ErrorsCodes.PageNotFound -> {
                logE(translations.getString("pageNotFound"), "ErrorsCodes ${ErrorsCodes.PageNotFound}")
                return
            }
            ErrorsCodes.Success -> return
            ErrorsCodes.FromCache -> {
                logE(response.request + " is from Cache", "Error_Handling")
                return
            }
            ErrorsCodes.ServerError -> {
                showSnackBar(translations.getString("MY_PAYMENT_SCREEN_lbl_went_wrong"))
                return
            }
            ErrorsCodes.TimeIsEmpty -> {
                showSnackBar(translations.getString("COMMON_SCREEN_lbl_something_wrong"))
                logE(response.request + " request Time out", "ErrorsCodes ${ErrorsCodes.PageNotFound}")
                return
            }
            ErrorsCodes.ResponseIsEmpty -> {
                logE(response.request + " response is Empty", "ErrorsCodes ${ErrorsCodes.PageNotFound}")
                return
            }
            ErrorsCodes.NotBaseEntity -> {
                logE(response.request + " not implemented the Base Entity", "ErrorsCodes ${ErrorsCodes.NotBaseEntity}")
                return
            }
            ErrorsCodes.NotJsonFormat -> {
                logE(response.request + " response not in json format", "ErrorsCodes ${ErrorsCodes.PageNotFound}")
                return
            }
            ErrorsCodes.NotBaseModel -> {
                logE(response.request + " not implemented the Base Model", "ErrorsCodes ${ErrorsCodes.NotBaseModel}")
                return
            }
            ErrorsCodes.InternetError -> {
                showSnackBar(translations.getString("Please Check your Internet"))
                return
            }
            else -> {

                logE("Request: ${response.request} Error Code: $errorCode Error Message: ${response.responseDesc}", "Error_Handling")

                val responseDesc = response.responseDesc
                // A null description shows nothing at all for an unlisted code.
                if (responseDesc != null) {
                    // Substring match, so a label text holding 1401 also matches code 401.
                    if (lbl.contains(errorCode, true)) {
                        // The literal string "null" is swapped for the generic translated message,
                        // here and in the snack bar branch below.
                        if (responseDesc != "null") dontShowProgressMutable(responseDesc, errorCode) else
                            dontShowProgressMutable(translations.getString("COMMON_SCREEN_lbl_something_wrong"),
                                                    errorCode)
                    } else {
                        if (responseDesc != "null") showSnackBar(responseDesc) else
                            showSnackBar(translations.getString("COMMON_SCREEN_lbl_something_wrong"))
                    }
                }
                return
            }
        }
        // Only FailInCatch and UpdateApplication reach this point; they show nothing and log only
        // when the description is null.
        if (response.responseDesc == null)
            logE("Null", "ErrorsCodes ${ErrorsCodes.PageNotFound}")
    }

}
