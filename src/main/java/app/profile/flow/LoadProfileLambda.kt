/*
 * Sends a request built from the view model's login id and feeds its results to
 * ProfileAddResultCollector branch 1, which opens AddNewNumberOtpScreen on a "200" code with data,
 * or shows the response message.
 */
package app.profile.flow

import app.otp4.GenerateOtpRequestModel
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.onStart
import ui2.showLoading
import kotlin.jvm.internal.Ref

suspend fun loadProfile(
    viewModel: AddNewNumberViewModel,
) {
    // Starts empty; the collector overwrites it with the response description, or with an empty
    // string again when that description is null.
    val message = Ref.ObjectRef<String>()
    message.element = ""
    val isSuccess = Ref.BooleanRef()
    val searchController = viewModel.searchController.value
    val request = GenerateOtpRequestModel(12, "addNumber", viewModel.loginIdLazy.value, null)

    searchController.search(request)
        .onStart {
            // Marks a pending request and shows the loader
            SessionClock.lastActive = System.currentTimeMillis()
            SessionClock.count++
            showLoading()
        }
        .collect(
            ProfileAddResultCollector(
                1,
                isSuccess,
                message,
                isSuccess,
                message,
                viewModel,
            ),
        )
}
