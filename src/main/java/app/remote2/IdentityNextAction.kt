package app.remote2

import app.contactinfo.FormStateHolder
import app.contactinfo.ProfileUpdateHandler
import app.search.SplashFetchWorker
import app.verification.CnicVerificationModel
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen

/**
 * The identity form's Next (IdentificationForm.identificationForm): CallbackAction's tag 7, moved whole, as that
 * file's other tags stay out of the build (README "Files not in the build").
 */
class IdentityNextAction(
    val first: Any?,
    val second: Any?
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any = run {
            val formState = first as FormStateHolder
            val data = second as OtpDataForDetailsScreen

            val address = formState.addressTextState
            val city = formState.cityTextState
            val nameValid = formState.nameValid
            // Same retry pattern as CallbackAction's tag 1. The value passed is true when the city text is shorter
            // than 15 characters or V0 holds for it.
            do {
                val current = nameValid.value
            } while (!nameValid.compareAndSet(current, city.value.length < 15 || ao.k_2.V0(city.value)))

            // This second check runs only when the network name matches, ignoring case. Otherwise
            // dobValid keeps its previous value.
            if (AppSession.getNetwork().equals("PTCL", ignoreCase = true)) {
                val dob = formState.dobValid
                do {
                    val current = dob.value
                } while (!dob.compareAndSet(current, ao.k_2.V0(address.value)))
            }

            // The update request starts only when neither state flag is set.
            val isInvalid = formState.nameValidState.value || formState.dobValidState.value
            if (!isInvalid) {
                val searchController = formState.sessionManager.value
                val update = CnicVerificationModel(cnic = city.value, accountId = address.value)
                val handler = ProfileUpdateHandler(formState, data, 0)
                yp.CoroutineLauncher.launch(null) {
                    SplashFetchWorker(searchController, update, handler)()
                }
            }
            Unit
    }
}
