/*
 * Waits half a second, then sends a request linking a new number, built with the view model's
 * avatar, trimmed nickname and a screen name defaulting to "addNumber", and feeds the results to
 * ProfileAddResultCollector branch 0.
 */
package app.profile.flow

import app.analytics4.SessionClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import telmeto.LinkedNewNumberModel
import ui2.showLoading
import kotlin.jvm.internal.Ref

suspend fun addProfileRequest(
    viewModel: AddNewNumberViewModel,
    number: String,
    screenName: String?,
    isSuccess: Ref.BooleanRef,
    message: Ref.ObjectRef<String>,
) {
    delay(500L)

    val request = LinkedNewNumberModel(
        number,
        viewModel.avatar,
        viewModel.nickname.trim().toString(),
        (screenName ?: "addNumber"),
    )

    // isSuccess and message are each passed twice, so the collector's add-flow check and snackbar
    // text read the very values it has just written from the response.
    viewModel.accountRepository.value.addNewLink(request)
        .onStart {
            // Marks a pending request and shows the loader
            SessionClock.lastActive = System.currentTimeMillis()
            SessionClock.count++
            showLoading()
        }
        .collect(
            ProfileAddResultCollector(
                0,
                isSuccess,
                message,
                isSuccess,
                message,
                viewModel,
            ),
        )
}
