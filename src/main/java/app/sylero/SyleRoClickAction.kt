package app.sylero

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import caltetia.ProvisionResponse

/**
 * Click on the icon of the PIN card (kind 0) or the PUK card (kind 1): copies that value as plain text,
 * the same way as UiHelpers.copyToClipboard. A null response copies an empty string.
 */
class SyleRoClickAction(
    private val activity: Activity,
    private val response: ProvisionResponse?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val text = (if (kind == 0) response?.pin else response?.puk) ?: ""
        try {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
