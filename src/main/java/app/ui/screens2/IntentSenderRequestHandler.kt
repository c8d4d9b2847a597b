package app.ui.screens2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * The location dialog's prompt handler (RewardTask modes 1, 7, 8, 9), declared nowhere, written from its calls:
 * launches the settings prompt on the screen's launcher. [kind] is the caller's index (0 to 3).
 */
class IntentSenderRequestHandler(
    private val launcher: ActivityResultLauncher<IntentSenderRequest>,
    private val kind: Int,
) : (IntentSenderRequest) -> Unit {
    override fun invoke(request: IntentSenderRequest) {
        launcher.launch(request)
    }
}
