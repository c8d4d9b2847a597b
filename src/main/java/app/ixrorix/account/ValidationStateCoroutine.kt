package app.ixrorix.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home.IxrorixAccountViewModel

// Hides the loader, then either starts the OTP timer and shows the sheet, or hides the sheet
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ValidationStateCoroutine(
    loadingState: MutableState<Boolean>,
    isIssueFlow: Boolean,
    sheetState: SheetState,
    viewModel: Lazy<IxrorixAccountViewModel>,
    retryCounter: MutableIntState,
    resultState: MutableState<Boolean>
) {
    loadingState.value = false // Hide loader

    if (isIssueFlow) {
        // Falls back to 56 when the countdown is absent or not a whole number, such as "30.5".
        retryCounter.intValue =
            viewModel.value.otpTransferData?.countdownTimeSec?.toIntOrNull() ?: 56 // Start OTP timer
        // show suspends until the sheet is expanded, so the flag is set after the animation.
        sheetState.show()
        resultState.value = true
    } else {
        sheetState.hide()
        resultState.value = false
    }
}
