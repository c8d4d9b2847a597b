/*
 * Hands the semantics receiver to u_2.f with one text from a video detail item. Mode 0 passes the
 * title and every other mode passes the tutorialId, with null turned into an empty string.
 */
package app.contact

import app.helpsupport.videodetail.VideoDetailItem
import w2.u_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLabelSetter(
    val contactDetails: VideoDetailItem,
    val mode: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> {
                u_2.f(semantics, contactDetails.title ?: "")
            }
            else -> {
                u_2.f(semantics, contactDetails.tutorialId ?: "")
            }
        }
    }
}
