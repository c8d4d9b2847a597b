/*
 * Issues an updateProfile search request for the parent's loginId and collects the response with
 * ApiResponseHandler, showing the loader when the flow starts.
 */
package app.timing2

import app.dashboard.api.ApiResponseHandler
import app.otp4.GenerateOtpRequestModel
import kotlinx.coroutines.flow.onStart

class UpdateProfileLambda(
    private val parent: FilterViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Mutable boxes let the handler write back a message and a flag; the message starts empty,
        // the flag false, and each box is passed twice.
        val errorMessage = kotlin.jvm.internal.Ref.ObjectRef<String>()
        errorMessage.element = ""

        val onErrorNotNull = kotlin.jvm.internal.Ref.BooleanRef()

        // Only loginId comes from the parent; the operation name is fixed.
        val request = GenerateOtpRequestModel(
            "updateProfile",
            parent.loginId,
            null
        )

        val call = parent.searchLazy.value.search(request)

        call.onStart(
            StartMarkLambda()
        ).collect(
            ApiResponseHandler(onErrorNotNull, errorMessage, onErrorNotNull, errorMessage, parent)
        )
    }
}
